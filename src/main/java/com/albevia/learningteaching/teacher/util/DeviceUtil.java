/*
 * Returns the app's own versionName, or "" when the package lookup fails.
 */
package com.albevia.learningteaching.teacher.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {
    public static String getAppVersionName(Context context) {
        try {
            // versionName itself is null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
