/*
 * Draws one dot per page in a centred row, white for the current page and grey for the rest. Each
 * dot has a cell two dot sizes wide (dotSize is 6dp), which sets both the measured width and the
 * spacing. setPageCount clamps the count at 0 and resets the index when it falls outside.
 * setCurrentPageIndex ignores out-of-range values, so whenever pages exist the current index stays
 * below the count.
 */
package com.qz.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A row of dots, one per page, the current page's dot white. */
public class PageIndicateView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private int pageCount;
    private int currentPageIndex;

    public PageIndicateView(Context context) {
        this(context, null);
    }

    public PageIndicateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dotSize = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setPageCount(int pageCount) {
        // A negative count becomes 0, which measures 0 wide and draws nothing.
        this.pageCount = Math.max(0, pageCount);
        if (currentPageIndex >= this.pageCount) {
            currentPageIndex = 0;
        }
        // requestLayout is needed because the width depends on the count, and invalidate redraws
        // the dots.
        requestLayout();
        invalidate();
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        if (currentPageIndex >= 0 && currentPageIndex < pageCount) {
            this.currentPageIndex = currentPageIndex;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 pages at density 2 (dotSize 12) ask for 120 pixels wide and 12 tall,
        // subject to the parent's measure specs.
        int width = (int) (pageCount * dotSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the row, then moves to the middle of the first cell. A 200-pixel view with a
        // 120-pixel row gives 40 + 12 = 52, and later dot centres follow every 24 pixels.
        float start = (getWidth() - pageCount * dotSize * 2) / 2f + dotSize;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPageIndex ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(start + i * dotSize * 2, getHeight() / 2f, dotSize / 2, paint);
        }
    }
}
