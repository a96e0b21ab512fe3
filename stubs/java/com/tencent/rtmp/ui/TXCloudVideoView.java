// 替身 (stand-in) for com.tencent.rtmp.ui.TXCloudVideoView: the player's view; the served one renders through libliteavsdk.so (Android native code), this one shows the player's log.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView mLog;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLog = new TextView(context);
        mLog.setVisibility(GONE);
        addView(mLog, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLogMargin(int left, int right, int top, int bottom) {
        ((LayoutParams) mLog.getLayoutParams()).setMargins(left, top, right, bottom);
        mLog.requestLayout();
    }

    public void showLog(boolean show) {
        mLog.setVisibility(show ? VISIBLE : GONE);
    }

    public void appendLog(String line) {
        mLog.append(line + "\n");
    }
}
