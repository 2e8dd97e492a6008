package com.furo.bridge.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The code input of the SMS-code screen.
 */
public class PasswordView extends AppCompatEditText {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
