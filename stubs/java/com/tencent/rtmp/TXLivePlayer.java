// 替身 (stand-in) for com.tencent.rtmp.TXLivePlayer: the served LiteAV player decodes in libliteavsdk.so (Android native code the JVM cannot load); this one keeps the play state and writes it to its view's log.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private TXCloudVideoView mView;
    private int mRenderMode, mRenderRotation;
    private String mUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    /** type: 0 RTMP, 1 FLV；返回 0 成功，-1 地址为空或类型不支持 */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url) || type < 0 || type > 1) {
            return -1;
        }
        mUrl = url;
        log("开始播放 " + url + " (type " + type + ", mode " + mRenderMode + ", rotation " + mRenderRotation + ")");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (mUrl != null) {
            log("停止播放 " + mUrl);
        }
        mUrl = null;
        return 0;
    }

    private void log(String line) {
        if (mView != null) {
            mView.appendLog(line);
        }
    }
}
