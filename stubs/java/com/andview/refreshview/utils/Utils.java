// 替身 (stand-in) for com.andview.refreshview.utils.Utils: the screen width in pixels.
package com.andview.refreshview.utils;

import android.content.Context;

public class Utils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
