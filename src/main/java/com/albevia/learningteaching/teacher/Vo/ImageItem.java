package com.albevia.learningteaching.teacher.Vo;

/**
 * 作业图片：与图片选择器的 ImageItem 相同（path、getPath/setPath），以便 ImagePickerAdapter 复用 ImagePickerAdapterToxiang
 */
public class ImageItem extends com.lzy.imagepicker.bean.ImageItem {
}
