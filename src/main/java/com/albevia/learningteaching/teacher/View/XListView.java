/*
 * Tracks the start of each gesture in raw screen coordinates and shows the header hint while row 0
 * is visible and the finger is more than 60 dp below the start. On lift, a visible hint triggers
 * onRefresh. Otherwise, if the last row is visible and the finger ended more than 60 dp above the
 * start, onLoadMore fires. Every event still reaches ListView, so normal scrolling continues.
 */
package com.albevia.learningteaching.teacher.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 在顶部下拉松开后刷新、在底部上拉松开后加载更多的 ListView。
 * 自带一个下拉提示头（占第 0 个位置，不可点击）；加载时调用方自己显示等待框，
 * 所以松开即回调；stopRefresh 收起提示。
 */
public class XListView extends ListView {
    public interface IXListViewListener {
        void onRefresh(XListView xListView);

        void onLoadMore(XListView xListView);
    }

    private IXListViewListener mListener;
    private final TextView mHeaderHint;
    private final int mPullDistance;
    private float mDownY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels; at density 2 a pull must exceed 120 pixels.
        mPullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeaderHint = new TextView(context);
        mHeaderHint.setGravity(Gravity.CENTER);
        mHeaderHint.setText("松开刷新");
        mHeaderHint.setTextColor(Color.parseColor("#999999"));
        mHeaderHint.setPadding(0, mPullDistance / 4, 0, mPullDistance / 4);
        mHeaderHint.setVisibility(GONE);
        // 头部隐藏时由外层 FrameLayout 收成 0 高
        FrameLayout header = new FrameLayout(context);
        header.addView(mHeaderHint, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The header counts in getCount() and in positions, so getLastVisiblePosition() ==
        // getCount() - 1 still means the last data row is on screen.
        addHeaderView(header, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are fixed to the screen, so the distance is not changed by the
                // list scrolling under the finger.
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean pulled = getFirstVisiblePosition() == 0 && ev.getRawY() - mDownY > mPullDistance;
                mHeaderHint.setVisibility(pulled ? VISIBLE : GONE);
                break;
            case MotionEvent.ACTION_UP:
                // Read before stopRefresh hides the hint, because its visibility is the only
                // record that the pull went far enough.
                boolean refresh = mHeaderHint.getVisibility() == VISIBLE;
                stopRefresh();
                if (mListener == null) {
                    break;
                }
                if (refresh) {
                    mListener.onRefresh(this);
                } else if (getLastVisiblePosition() == getCount() - 1 && mDownY - ev.getRawY() > mPullDistance) {
                    mListener.onLoadMore(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRefresh();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void stopRefresh() {
        mHeaderHint.setVisibility(GONE);
    }

    public void stopLoadMore() {
        // 上拉加载没有底部提示，无需复位
    }
}
