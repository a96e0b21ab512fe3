// 替身 (stand-in) for com.kongzue.dialog.v2.WaitDialog: shows one plain Dialog holding the given view (and text); dismiss() closes it.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WaitDialog {
    private static Dialog sDialog;

    public static void show(Context context, String tip, View customView) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        if (customView != null) {
            if (customView.getParent() instanceof ViewGroup) ((ViewGroup) customView.getParent()).removeView(customView);
            box.addView(customView);
        }
        if (!TextUtils.isEmpty(tip)) {
            TextView text = new TextView(context);
            text.setText(tip);
            box.addView(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        sDialog = dialog;
    }

    public static void dismiss() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) { // 所属 Activity 已销毁
            }
        }
    }
}
