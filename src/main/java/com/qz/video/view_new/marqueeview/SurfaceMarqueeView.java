/*
 * start measures the text with the view's paint and animates translationX from the view's width to
 * minus the text width at a fixed speed. The animation's end action calls the listener, if one is
 * set.
 */
package com.qz.video.view_new.marqueeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One line of text scrolled once from the right edge out to the left; the listener hears the end. */
public class SurfaceMarqueeView extends AppCompatTextView {
    private static final float PX_PER_MS = 0.15f;
    private MarqueeListener listener;

    public interface MarqueeListener {
        void onFinished();
    }

    public SurfaceMarqueeView(Context context) {
        super(context);
    }

    public SurfaceMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMargueeListener(MarqueeListener listener) {
        this.listener = listener;
    }

    /** Scrolls the current text once. */
    public void start() {
        float from = getWidth();
        float to = -getPaint().measureText(getText().toString());
        // A cancelled ViewPropertyAnimator skips its end action, so restarting does not report the
        // old run as finished.
        animate().cancel();
        setTranslationX(from);
        // Duration is distance over speed: width 600 and text 300 px give 900 px, or 6000 ms.
        animate().translationX(to).setDuration((long) ((from - to) / PX_PER_MS)).withEndAction(() -> {
            if (listener != null) {
                listener.onFinished();
            }
        });
    }
}
