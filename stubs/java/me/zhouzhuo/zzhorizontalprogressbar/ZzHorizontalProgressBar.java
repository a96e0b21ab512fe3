// 替身 (stand-in) for me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar: a platform horizontal ProgressBar (setMax/setProgress).
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ZzHorizontalProgressBar extends ProgressBar {
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        // Platform bar style, not the library's painting.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
