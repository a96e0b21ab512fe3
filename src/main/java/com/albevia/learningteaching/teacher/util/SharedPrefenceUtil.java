/*
 * Reads and writes String, int and boolean values in one private preferences file, teacher_config,
 * fetched through the Context on every call. Writes use apply(), which updates memory at once,
 * saves to disk in the background and reports no failure.
 */
package com.albevia.learningteaching.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefenceUtil {
    private static final String FILE_NAME = "teacher_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String read(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int read(Context context, String key, int defValue) {
        // Reading a key saved as another type, such as a String read with this int overload,
        // throws ClassCastException.
        return sp(context).getInt(key, defValue);
    }

    public static boolean read(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void write(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void write(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void write(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
