/*
 * Returns the absolute path of the shared external storage root.
 */
package com.albevia.learningteaching.teacher.util;

import android.os.Environment;

public class StorageUtil {
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
