// 替身 (stand-in) for fj.dropdownmenu.lib.view.DropdownButton: the header button of a dropdown (a plain TextView here; the tree only declares fields of it).
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DropdownButton extends TextView {
    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
