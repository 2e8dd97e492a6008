/*
 * Draws two overlays after the circular image from CircleImageView: a stroked ring and a filled
 * mark. Both depend on fields set through setters that call invalidate, so a change shows on the
 * next draw. The overlays use getRadius, so they follow the same circle the image is clipped to.
 */
package com.qz.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round user avatar with an optional coloured ring and, for a certified (vip) user, a mark at
 * its lower right.
 */
public class MyUserPhoto extends CircleImageView {

    private static final int VIP_MARK_COLOR = Color.parseColor("#FFC31D");

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor;
    private int isVip;

    public MyUserPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The ring is 2dp wide, for example 6 pixels at density 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        vipPaint.setColor(VIP_MARK_COLOR);
    }

    /**
     * 1 shows the vip mark, any other value hides it.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
        invalidate();
    }

    /**
     * Draws a ring of this colour round the avatar; 0 draws none.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, clipped by the parent, and the overlays are then drawn on top
        // after that clip is restored.
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getRadius();
        if (borderColor != 0) {
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so shrinking the radius by half the stroke width
            // keeps the whole ring inside the avatar's edge. With radius 60 and stroke 6, the
            // circle is drawn at radius 57.
            float half = borderPaint.getStrokeWidth() / 2f;
            canvas.drawCircle(cx, cy, radius - half, borderPaint);
        }
        if (isVip == 1) {
            // The mark is a quarter of the radius, placed so it touches the right and bottom edges
            // of the circle's bounding square. Radius 40 gives a mark of radius 10 centred at (cx
            // + 30, cy + 30).
            float markRadius = radius / 4f;
            canvas.drawCircle(cx + radius - markRadius, cy + radius - markRadius, markRadius,
                    vipPaint);
        }
    }
}
