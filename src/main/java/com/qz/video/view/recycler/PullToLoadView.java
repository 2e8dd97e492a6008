/*
 * A FrameLayout with only the inflation constructor; it lays out its children as any FrameLayout
 * does.
 */
package com.qz.video.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The goods list container of the shopping-mall dialog.
 */
public class PullToLoadView extends FrameLayout {

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
