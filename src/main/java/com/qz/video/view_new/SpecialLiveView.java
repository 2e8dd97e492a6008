/*
 * A FrameLayout with the code and inflation constructors; it adds no behaviour, so its children
 * are laid out as in any FrameLayout.
 */
package com.qz.video.view_new;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place on the main page's top bar for a special live room.
 */
public class SpecialLiveView extends FrameLayout {
    public SpecialLiveView(Context context) {
        super(context);
    }

    public SpecialLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
