/*
 * Builds a dialog from a caller's view and theme, sized exactly and centered.
 */
package com.albevia.learningteaching.teacher.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class CustomDialogFour extends Dialog {
    public CustomDialogFour(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        // Width and height are pixels or the constants MATCH_PARENT (-1) and WRAP_CONTENT (-2).
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
