package com.furo.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The background of the log-in screens, placed in their layouts and behind the one-tap log-in
 * page.
 */
public class LoginBackgroundView extends View {

    public LoginBackgroundView(Context context) {
        super(context);
    }

    public LoginBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
