/*
 * attachToActivity moves the decor view's first child into this layout so the whole screen content
 * can slide sideways. A touch that starts within 20 dp of the left edge and moves right past the
 * touch slop is taken from child views. The content then follows the finger, and on release it
 * either finishes the Activity or snaps back.
 */
package com.albevia.learningteaching.teacher.View;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包住 Activity 的窗口内容：从左边缘向右滑超过三分之一宽度即关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {
    private View mContent;
    private boolean mEnable = true;
    private boolean mDragging;
    private float mDownX;
    /**
     * The edge width is 20 dp; the touch slop is the platform's minimum movement before a touch
     * counts as a drag.
     */
    private final int mEdgeSize, mTouchSlop;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        // The child must leave the decor before it can be added here, since a view has only one
        // parent.
        decor.removeView(mContent);
        addView(mContent);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void scrollToFinishActivity() {
        if (mContent != null) {
            mContent.setTranslationX(getWidth());
        }
        // Assumes this layout was created with the Activity as its context, as the helper does.
        Activity activity = (Activity) getContext();
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mContent == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownX < mEdgeSize
                && ev.getX() - mDownX > mTouchSlop) {
            mDragging = true;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent instead of to child
        // views.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || mContent == null) {
            return false;
        }
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子控件接手的按下：只有从左边缘开始才继续跟踪
                mDownX = ev.getX();
                return mDownX < mEdgeSize;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || dx > mTouchSlop;
                if (mDragging) {
                    mContent.setTranslationX(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On a 1080-pixel-wide layout the drag must pass 360 pixels to close; shorter
                // drags snap the content back to 0.
                if (mDragging && dx > getWidth() / 3) {
                    scrollToFinishActivity();
                } else {
                    mContent.setTranslationX(0);
                }
                mDragging = false;
                break;
        }
        return true;
    }
}
