// 替身 (stand-in) for com.umeng.analytics.MobclickAgent (umsdk common 9.5.6 fails bytecode verification under Robolectric): sends nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Every method here is empty, whereas Umeng's agent records page and session statistics.
 */
public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
