// 替身 (stand-in) for fj.dropdownmenu.lib.utils.DropdownUtils: prepares the dim mask shown under an open dropdown (hidden at start; a tap on it hides it).
package fj.dropdownmenu.lib.utils;

import android.app.Activity;
import android.view.View;

public class DropdownUtils {
    public static void init(Activity activity, View mask) {
        if (mask == null) return;
        mask.setVisibility(View.GONE);
        mask.setOnClickListener(v -> v.setVisibility(View.GONE));
    }
}
