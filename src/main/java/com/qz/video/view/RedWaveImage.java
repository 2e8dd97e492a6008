/*
 * Draws a circle of initialRadius at the view's centre and, while an animator runs, one more
 * circle that grows and fades as the animator's fraction goes from 0 to 1, repeating until
 * stopped. start() builds the animator from the current duration and interpolator. Each update
 * stores the fraction and redraws, and onDraw reads it. stop() drops the animator and resets the
 * fraction; onDraw then draws only the base circle.
 */
package com.qz.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * A record button that, once started, sends out waves: circles that grow from the initial radius
 * to the edge of the view and fade, one after another, until stopped.
 */
public class RedWaveImage extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float initialRadius;
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private float fraction;

    public RedWaveImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Calls stop first so two animators never feed the same fraction; a duration or interpolator
     * set later applies only at the next start.
     */
    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wave ends at half the shorter side. In a 200x100 view with initialRadius 20,
        // maxRadius is 50, and at fraction 0.5 the wave has radius 35 and alpha 255 becomes 127.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int alpha = paint.getAlpha();
        if (animator != null) {
            paint.setAlpha((int) (alpha * (1f - fraction)));
            canvas.drawCircle(cx, cy, initialRadius + (maxRadius - initialRadius) * fraction, paint);
            // Restores the alpha so the base circle below is drawn at the paint's full alpha.
            paint.setAlpha(alpha);
        }
        canvas.drawCircle(cx, cy, Math.min(initialRadius, maxRadius), paint);
    }
}
