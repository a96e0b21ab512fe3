/*
 * Forwards screen resume and pause events to Umeng analytics through MobclickAgent.
 */
package com.albevia.learningteaching.teacher.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticalUtil {
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
