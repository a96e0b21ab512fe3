/*
 * Passes any list of an ImageItem subtype to the parent adapter by first copying it into a new
 * ArrayList<ImageItem>.
 */
package com.albevia.learningteaching.teacher.Adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择适配器：与 ImagePickerAdapterToxiang 相同（最多 maxImgCount 张，未满时末尾显示添加按钮，点击添加按钮回调 -1）
 */
public class ImagePickerAdapter extends ImagePickerAdapterToxiang {

    public ImagePickerAdapter(Context mContext, List<? extends ImageItem> data, int maxImgCount) {
        super(mContext, new ArrayList<ImageItem>(data), maxImgCount);
    }

    /**
     * Any implementation also satisfies the parent's listener type.
     */
    public interface OnRecyclerViewItemClickListener extends ImagePickerAdapterToxiang.OnRecyclerViewItemClickListener {
    }
}
