/*
 * Puts one ImageView at the centre of a FrameLayout and lets callers change its drawable, so the
 * icon stays centred whatever size the view is given.
 */
package com.qz.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * The picture a list shows in its place when it has nothing.
 */
public class EmptyView extends FrameLayout {
    private final ImageView iconView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        // Added in the constructor, so the icon is the first child, before any children inflated
        // from XML.
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setEmptyIcon(@DrawableRes int icon) {
        iconView.setImageResource(icon);
    }
}
