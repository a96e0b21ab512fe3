// 替身 (stand-in) for com.tencent.rtmp.TXLivePlayConfig (LiteAV; the served SDK needs libliteavsdk.so, Android native code): the player's settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
