// 替身 (stand-in) for com.tencent.rtmp.TXLiveConstants (LiteAV; the served SDK needs libliteavsdk.so, Android native code): the render constants the player takes.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
}
