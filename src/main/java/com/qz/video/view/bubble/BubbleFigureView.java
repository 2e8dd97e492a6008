/*
 * Each showBubble call inflates its own bubble text view and pins it to the bottom. It animates
 * the bubble up by half the container's height while fading it to transparent, then removes it in
 * the end action. Bubbles are independent, so several can be in flight at once.
 */
package com.qz.video.view.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartelor.tree.databinding.TvBubbleFigureViewBinding;

/**
 * Floats a bubble with a gift count ("x3") up over the view; it fades out and is gone after the
 * given time.
 */
public class BubbleFigureView extends FrameLayout {

    public BubbleFigureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a bubble for {@code count} that floats up for {@code durationMs} and is then removed. */
    public void showBubble(int count, int durationMs) {
        final TextView bubble = TvBubbleFigureViewBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
        bubble.setText("x" + count);
        bubble.setGravity(Gravity.CENTER);
        addView(bubble, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Uses the height at call time: a 300 px tall view lifts the bubble 150 px, while before
        // layout, with height 0, the bubble only fades.
        bubble.animate().translationY(-getHeight() / 2f).alpha(0f).setDuration(durationMs)
                .withEndAction(() -> removeView(bubble)).start();
    }

    public void addBubble(int count, int durationMs) {
        showBubble(count, durationMs);
    }
}
