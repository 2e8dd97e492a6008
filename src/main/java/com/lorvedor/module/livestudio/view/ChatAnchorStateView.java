/*
 * A plain FrameLayout for the chat screen's anchor state block, created from XML through the
 * two-argument constructor that layout inflation calls.
 */
package com.lorvedor.module.livestudio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The anchor state block of the IM chat screen.
 */
public class ChatAnchorStateView extends FrameLayout {

    public ChatAnchorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
