/*
 * Creates the SwipeBackLayout for an Activity and later moves the window content into it.
 * onActivityCreate must run before onPostCreate, or the layout is still null.
 */
package com.albevia.learningteaching.teacher.View;

import android.app.Activity;

public class SwipeBackActivityHelper {
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    /** 内容已设置好后，把窗口内容包进 SwipeBackLayout */
    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
