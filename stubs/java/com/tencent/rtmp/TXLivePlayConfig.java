// 替身 (stand-in) for com.tencent.rtmp.TXLivePlayConfig (LiteAV; the served SDK needs libliteavsdk.so, Android native code): the player's settings (this player uses none).
package com.tencent.rtmp;

public class TXLivePlayConfig {
    /**
     * Ignores the flag, unlike LiteAV's config, which stores it.
     */
    public void setEnableMessage(boolean enable) {
    }
}
