/*
 * A plain SurfaceView with the code and XML constructors; the XML one lets layouts inflate it. It
 * adds no behaviour of its own.
 */
package com.qz.video.mvp.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface a room's frame-by-frame gift animations are drawn on. */
public class FrameSurfaceView extends SurfaceView {
    public FrameSurfaceView(Context context) {
        super(context);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
