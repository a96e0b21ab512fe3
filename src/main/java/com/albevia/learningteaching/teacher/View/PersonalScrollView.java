/*
 * While the scroll view is at its top, a downward drag makes the view passed to setZoomView
 * taller, and lifting the finger animates it back to its original height. dispatchTouchEvent sees
 * every event before ScrollView does. On the first move at the top it records the start point and
 * the original height, then it drives setZoom, and replyView runs the rebound. With no zoom view
 * set, touches pass straight to ScrollView.
 */
package com.albevia.learningteaching.teacher.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 顶部下拉时放大头部图片（ZoomView 变高），松开后回弹
 */
public class PersonalScrollView extends ScrollView {
    private View mZoomView;
    /**
     * Original height of the zoom view, read on the first scaling move; while it is 0, setZoom
     * does nothing.
     */
    private int mZoomHeight;
    private float mScaleRatio = 0.5f;   // 下拉距离换算成放大高度的比例
    private float mReplyRatio = 0.5f;   // 回弹时长：每像素毫秒数
    private float mScaleTimes = 2.0f;   // 最多放大到原高度的倍数
    private float mFirstY;
    private boolean mScaling;

    public PersonalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setmScaleRatio(float scaleRatio) {
        mScaleRatio = scaleRatio;
    }

    public void setmReplyRatio(float replyRatio) {
        mReplyRatio = replyRatio;
    }

    public void setmScaleTimes(float scaleTimes) {
        mScaleTimes = scaleTimes;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (!mScaling) {
                        // Scaling only starts when the content is scrolled fully to the top.
                        if (getScrollY() != 0) {
                            break;
                        }
                        if (mZoomHeight <= 0) {
                            mZoomHeight = mZoomView.getHeight();
                        }
                        mFirstY = ev.getY();
                        mScaling = true;
                    }
                    // Example: a 200-pixel drag at ratio 0.5 gives 100; with height 300 and times
                    // 2 the cap is 300, so 100 is used, and an upward drag clamps to 0.
                    int dy = (int) ((ev.getY() - mFirstY) * mScaleRatio);
                    setZoom(Math.max(0, Math.min(dy, (int) (mZoomHeight * (mScaleTimes - 1)))));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mScaling) {
                        mScaling = false;
                        replyView();
                    }
                    break;
            }
        }
        // Events are always passed on, so ScrollView keeps its own scrolling alongside the zoom.
        return super.dispatchTouchEvent(ev);
    }

    private void setZoom(int dy) {
        if (mZoomHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.height = mZoomHeight + dy;
        mZoomView.setLayoutParams(lp);
    }

    private void replyView() {
        int dy = mZoomView.getLayoutParams().height - mZoomHeight;
        if (mZoomHeight <= 0 || dy <= 0) {
            return;
        }
        // Duration grows with the stretch: 100 extra pixels at ratio 0.5 rebound in 50 ms.
        ValueAnimator animator = ValueAnimator.ofInt(dy, 0).setDuration((long) (dy * mReplyRatio));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
