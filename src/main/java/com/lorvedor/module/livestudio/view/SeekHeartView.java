/*
 * Adds nothing to View; its one constructor is the two-argument form that layout inflation calls.
 */
package com.lorvedor.module.livestudio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The heart view of the IM chat screen.
 */
public class SeekHeartView extends View {

    public SeekHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
