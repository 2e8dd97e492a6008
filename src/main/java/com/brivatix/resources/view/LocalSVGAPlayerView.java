/*
 * An ImageView with only the inflation constructor, so it shows whatever drawable its callers set.
 */
package com.brivatix.resources.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The avatar-frame image of a ranking row.
 */
public class LocalSVGAPlayerView extends ImageView {

    public LocalSVGAPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
