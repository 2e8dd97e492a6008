/*
 * A numeric edit text capped at six characters that does not draw its text the usual way. Instead,
 * onDraw draws six outlined boxes with one typed digit centred in each. The length filter and
 * number input type set in the constructor keep the text within the boxes that onDraw draws.
 */
package com.furo.bridge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The code input of the SMS-code screen: one box per digit of the code.
 */
public class PasswordView extends AppCompatEditText {
    private static final int LENGTH = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // The background is drawn outside onDraw, so it has to be removed here; onDraw itself
        // never calls the base drawing.
        setBackground(null);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sets an outline width of one density unit, which is 1 dp.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the boxes and the typed digits stand in for the plain text
        float box = getWidth() / (float) LENGTH;
        // On a view 360 pixels wide, each box slot is 60 pixels wide and is inset by 7.5 on both
        // sides; digit i is centred at i * 60 + 30.
        float gap = box / 8;
        // Top and bottom are inset by the stroke width, so the outline is not clipped at the
        // view's edges.
        float edge = paint.getStrokeWidth();
        CharSequence text = getText();
        paint.setTextSize(getTextSize());
        for (int i = 0; i < LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getCurrentHintTextColor());
            canvas.drawRect(i * box + gap, edge, (i + 1) * box - gap, getHeight() - edge, paint);
            if (text != null && i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // Setting the baseline at half the height minus the mean of descent and ascent
                // centres the glyph vertically, because ascent is negative.
                canvas.drawText(text, i, i + 1, i * box + box / 2,
                        getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
