/*
 * Adds a square back button, 48dp on each side, at the start edge of a FrameLayout title bar.
 * Callers supply its click action.
 */
package com.qz.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.air.combine.R;

/**
 * A screen's title bar with a back button on the left.
 */
public class HeaderBar extends FrameLayout {
    private final ImageView leftButton;

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels at the display density and truncated to an int, so density 2.5
        // gives 120 pixels.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftButton = new ImageView(context);
        // CENTER does no scaling, so the icon keeps its own size in the middle of the 48dp touch
        // area.
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        leftButton.setImageResource(R.drawable.ic_back_black);
        addView(leftButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener. Null leaves the button with no click action.
        leftButton.setOnClickListener(listener);
    }
}
