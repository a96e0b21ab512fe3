/*
 * A HorizontalScrollView with only the XML-inflation constructor; all scrolling behaviour comes
 * from the superclass.
 */
package com.albevia.learningteaching.teacher.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动的列表容器（MyFragment 只绑定它）
 */
public class HorizontalListView extends HorizontalScrollView {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
