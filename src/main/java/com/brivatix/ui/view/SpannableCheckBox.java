/*
 * An app compat check box with no behaviour of its own; its only constructor takes attributes, so
 * it is made from a layout.
 */
package com.brivatix.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The agreement check box of the log-in screens.
 */
public class SpannableCheckBox extends AppCompatCheckBox {

    public SpannableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
