/*
 * An AppCompatImageButton with only the two-argument inflation constructor, so it behaves as the
 * plain appcompat button.
 */
package com.brivatix.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button of the chat title bar.
 */
public class FuroImageButton extends AppCompatImageButton {

    public FuroImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
