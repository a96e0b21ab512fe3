/*
 * Contract an Activity implements to expose and control its swipe-to-close layout.
 */
package com.albevia.learningteaching.teacher.View;

public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /** 滑出并关闭当前 Activity */
    void scrollToFinishActivity();
}
