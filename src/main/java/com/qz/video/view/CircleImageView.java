/*
 * Clips the image view's normal drawing to a circle centred in the view. Subclasses get its radius
 * from getRadius, so their overlays can follow the same circle.
 */
package com.qz.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image inside the largest circle that fits its bounds.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it follows size changes. Reusing the field avoids
        // allocating a path in onDraw.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, getRadius(), Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is clipped. restore removes the
        // clip for anything a subclass draws afterwards.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }

    protected float getRadius() {
        // Half the shorter side, so a 100 x 80 view gets radius 40.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
