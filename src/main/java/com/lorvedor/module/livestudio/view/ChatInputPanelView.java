/*
 * A plain LinearLayout for the chat input panel, created from XML through the two-argument
 * constructor that inflation uses.
 */
package com.lorvedor.module.livestudio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The input panel of the IM chat screen.
 */
public class ChatInputPanelView extends LinearLayout {

    public ChatInputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
