/*
 * A view that fills its whole area with the login_background colour; it can be built both from
 * code and from a layout.
 */
package com.furo.bridge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.air.combine.R;

/**
 * The background of the log-in screens, placed in their layouts and behind the one-tap log-in
 * page: a plain dark colour under their white texts.
 */
public class LoginBackgroundView extends View {

    public LoginBackgroundView(Context context) {
        super(context);
    }

    public LoginBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is resolved from the view's context on every draw.
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.login_background));
    }
}
