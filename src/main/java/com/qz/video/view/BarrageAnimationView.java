/*
 * Animates chat barrage messages as text lines that cross the view from right to left and are
 * removed when they finish. Each line takes the next of three rows in turn. The row is kept in
 * nextRow across calls, so consecutive lines stack before wrapping back to the top row.
 */
package com.qz.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qz.video.bean.socket.ChatMessageEntity;

import java.util.List;

/** Barrage lines flying from the right edge to the left, six seconds each, in rows. */
public class BarrageAnimationView extends FrameLayout {
    private static final long FLY_MS = 6000;
    private static final int ROWS = 3;
    /**
     * The row for the next line, from 0 to ROWS - 1. It carries on between addBarrages calls.
     */
    private int nextRow;

    public BarrageAnimationView(Context context) {
        super(context);
    }

    public BarrageAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a line for each barrage; the list may be reused by the caller afterwards. */
    public void addBarrages(List<ChatMessageEntity.BarrageEntity> barrages) {
        // Rows are 28dp apart, so at density 3 the rows sit at 0, 84 and 168 pixels.
        float rowHeight = 28 * getResources().getDisplayMetrics().density;
        for (ChatMessageEntity.BarrageEntity barrage : barrages) {
            TextView line = new TextView(getContext());
            line.setTextColor(Color.WHITE);
            line.setText(barrage.getNickname() + "：" + barrage.getContent());
            line.setTranslationY(rowHeight * nextRow);
            nextRow = (nextRow + 1) % ROWS;
            addView(line, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The line starts one screen width to the right and ends one width to the left, so it
            // is off-screen at both ends when the view spans the screen. Both distances use the
            // screen width, not the view's width.
            line.setTranslationX(getResources().getDisplayMetrics().widthPixels);
            // The end action removes the finished line, so lines do not pile up as children.
            line.animate().translationX(-getResources().getDisplayMetrics().widthPixels).setDuration(FLY_MS)
                    .withEndAction(() -> removeView(line));
        }
    }
}
