/*
 * A RelativeLayout with only the inflation constructor; its children come from the layout that
 * uses it.
 */
package com.brivatix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar of the log-in screens.
 */
public class CustomToolBar extends RelativeLayout {

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
