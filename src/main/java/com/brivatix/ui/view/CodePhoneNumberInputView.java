package com.brivatix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The country-code and phone-number input of the password log-in screen.
 */
public class CodePhoneNumberInputView extends LinearLayout {

    public CodePhoneNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
