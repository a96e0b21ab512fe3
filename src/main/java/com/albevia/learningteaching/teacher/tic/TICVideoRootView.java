/*
 * Adds nothing to FrameLayout; its only constructor takes (context, attrs), as XML inflation
 * supplies.
 */
package com.albevia.learningteaching.teacher.tic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 课堂视频的容器，视频画面加在里面
 */
public class TICVideoRootView extends FrameLayout {

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
