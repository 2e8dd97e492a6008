/*
 * An AppCompatImageButton with only the inflation constructor; it holds no state and adds no
 * behaviour of its own.
 */
package com.qz.video.view_new;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The password-visibility button of the log-in screens.
 */
public class CheckableImageButton extends AppCompatImageButton {

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
