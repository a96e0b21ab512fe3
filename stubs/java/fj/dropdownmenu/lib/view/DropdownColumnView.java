// 替身 (stand-in) for fj.dropdownmenu.lib.view.DropdownColumnView: the list column of a dropdown (a plain ListView here; the tree only injects it).
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DropdownColumnView extends ListView {
    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
