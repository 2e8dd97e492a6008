/*
 * A tab indicator built on the library's line indicator that adds a block mode. In block mode,
 * onDraw takes the rect placed for the line and draws a pill-shaped rounded rectangle of the same
 * width, centred vertically in the bar. The x and y offsets are copied into this class so that
 * block drawing can apply them itself.
 */
package com.furo.bridge.magicindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The main tab bar's indicator. Besides the line modes it has {@link #MODE_BLOCK}: a rounded
 * block lineWidth x lineHeight behind the current title, centred on it, moved right by xOffset
 * and up by yOffset from the middle of the bar.
 */
public class QzIndigator extends LinePagerIndicator {
    public static final int MODE_BLOCK = 5;

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final RectF block = new RectF();
    private boolean blockMode;
    private float xOffset;
    private float yOffset;

    public QzIndigator(Context context) {
        super(context);
        setColors(Color.parseColor("#33FF5382"));
    }

    @Override
    public void setMode(int mode) {
        // Any mode other than MODE_BLOCK turns block drawing off again.
        blockMode = mode == MODE_BLOCK;
        // the block is placed like an exact-width line, then moved to the middle in onDraw
        super.setMode(blockMode ? MODE_EXACTLY : mode);
    }

    @Override
    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
        super.setXOffset(xOffset);
    }

    @Override
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        super.setYOffset(yOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!blockMode) {
            super.onDraw(canvas);
            return;
        }
        RectF line = getLineRect();
        // Example: a bar 40 pixels high, a line rect 24 pixels high and a yOffset of 2 give a top
        // of 6 and a bottom of 30.
        float top = (getHeight() - line.height()) / 2f - yOffset;
        block.set(line.left + xOffset, top, line.right + xOffset, top + line.height());
        // Using half the height as the corner radius makes both ends fully round.
        float radius = block.height() / 2f;
        canvas.drawRoundRect(block, radius, radius, getPaint());
    }
}
