/*
 * Draws a 2 dp stroked arc after the children, so the ring sits on top of them. setProgress clamps
 * and stores the value, and invalidate triggers the redraw.
 */
package com.qz.video.view_new;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A layout with a progress ring (0-100 %) drawn around its content. */
public class ProgressRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressRelativeLayout(Context context) {
        this(context, null);
    }

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FFDF94"));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Insetting by half the stroke width keeps the whole line inside the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at the top (-90 degrees) and sweeps clockwise: progress 25 gives 90 degrees, and
        // 0 draws nothing.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
    }
}
