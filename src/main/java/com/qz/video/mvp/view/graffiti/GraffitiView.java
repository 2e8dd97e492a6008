/*
 * Collects a finger drawing as GraffitiPositions. onTouchEvent turns a stroke into points for
 * place(), which caps the count at max and adds the gift's cost to a running total. onDraw paints
 * each position from GraffitiCache. Callers set the gift and the range first, then read getList(),
 * getTotalCost() and getMin(), and call clear() to start over. Placed positions keep their own
 * gift id, so changing the gift mid-drawing mixes gifts on one canvas.
 */
package com.qz.video.mvp.view.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The graffiti canvas: a finger drawing places the current gift along its path, one every
 * {@code granularity} dp, up to {@code max} gifts. A tap that draws nothing counts as a click.
 */
public class GraffitiView extends View {
    private final List<GraffitiPosition> list = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private OnClickListener clickListener;
    private int min;
    private int max = Integer.MAX_VALUE;
    private int granularity = 20;
    private int giftId;
    private int cost;
    private int costType;
    /**
     * A long, so that even Integer.MAX_VALUE gifts at the largest int cost stay within its range.
     */
    private long totalCost;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean drawn;

    public GraffitiView(Context context) {
        this(context, null);
    }

    public GraffitiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The fewest and most gifts of a drawing, and their spacing in dp. */
    public void setRange(int min, int max, int granularity) {
        // Nothing here enforces the minimum; it is only read back through getMin().
        this.min = min;
        // A max of zero or less means no limit. A granularity of zero or less keeps the current
        // spacing, which starts at 20 dp.
        this.max = max > 0 ? max : Integer.MAX_VALUE;
        if (granularity > 0) {
            this.granularity = granularity;
        }
    }

    /** The gift drawn from now on; its picture comes from GraffitiCache. */
    public void setDisplay(String pic, int giftId, int cost) {
        this.giftId = giftId;
        this.cost = cost;
    }

    public void setCostInfo(int cost, int costType) {
        // Replaces the cost that setDisplay() set; only gifts placed after this are charged the
        // new cost.
        this.cost = cost;
        this.costType = costType;
    }

    public void clear() {
        list.clear();
        totalCost = 0;
        invalidate();
    }

    public List<GraffitiPosition> getList() {
        // The live list, not a copy, so it keeps changing while the user draws.
        return list;
    }

    public int getMin() {
        return min;
    }

    public long getTotalCost() {
        return totalCost;
    }

    public int getDrawWidth() {
        return getWidth();
    }

    public int getDrawHeight() {
        return getHeight();
    }

    private void place(float x, float y) {
        // At max, points are dropped with no gift and no cost, and drawn stays as it was. A stroke
        // on a full canvas therefore places nothing, and lifting the finger counts as a click.
        if (list.size() >= max) {
            return;
        }
        list.add(new GraffitiPosition(giftId, (int) x, (int) y));
        totalCost += cost;
        lastX = x;
        lastY = y;
        drawn = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                drawn = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The first gift goes where the finger came down. It is placed only once the
                // finger has moved past the touch slop, so a tap draws nothing.
                if (!drawn && Math.hypot(x - downX, y - downY) > touchSlop) {
                    place(downX, downY);
                }
                // Later gifts need at least granularity dp from the last placed one; with
                // granularity 20 and density 3 that is 60 px. This step adds at most one gift per
                // move event, at that event's point, so a fast stroke spaces gifts wider.
                if (drawn && Math.hypot(x - lastX, y - lastY) >= granularity * density) {
                    place(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that placed nothing is reported as a click on this view.
                if (!drawn && clickListener != null) {
                    clickListener.onClick(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each gift fills a square as wide as the spacing, centred on its point, so neighbours
        // just touch. For example, granularity 20 at density 3 gives 60 px, with half = 30.
        int half = (int) (granularity * density / 2);
        for (GraffitiPosition pos : list) {
            Bitmap bitmap = GraffitiCache.instance.getCache().get(pos.getGiftId());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new Rect(pos.getX() - half, pos.getY() - half,
                        pos.getX() + half, pos.getY() + half), null);
            } else {
                // A gift whose bitmap is not in GraffitiCache shows as a magenta dot of the same
                // size.
                paint.setColor(Color.MAGENTA);
                canvas.drawCircle(pos.getX(), pos.getY(), half, paint);
            }
        }
    }
}
