// 替身 (stand-in) for com.umeng.analytics.MobclickAgent (umsdk common 9.5.6 fails bytecode verification under Robolectric): counts pages and resumes, sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static int pagesStarted;
    public static int pagesEnded;
    public static int resumes;
    public static int pauses;

    public static void onPageStart(String page) {
        pagesStarted++;
    }

    public static void onPageEnd(String page) {
        pagesEnded++;
    }

    public static void onResume(Context context) {
        resumes++;
    }

    public static void onPause(Context context) {
        pauses++;
    }
}
