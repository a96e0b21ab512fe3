/*
 * An EditText that only passes its context and XML attributes to the superclass constructor.
 */
package com.albevia.learningteaching.teacher.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearableEditText extends EditText {
    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
