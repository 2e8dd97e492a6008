/*
 * Draws an ImageSpan's drawable centred on the middle of the text's glyphs instead of resting on
 * the baseline.
 */
package com.qz.video.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/** An image in a line of text, centred on the text's height rather than sat on its baseline. */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Because ascent is negative, y + (descent + ascent) / 2 is the middle of the text, and
        // subtracting half the drawable height centres the image there. With y 100, ascent -30,
        // descent 10 and height 24: 100 - 10 - 12 = 78.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // save and restore undo the translate, so text drawn after the span is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
