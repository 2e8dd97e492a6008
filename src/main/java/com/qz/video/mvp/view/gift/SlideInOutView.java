/*
 * Plays banners one at a time from GiftPool. play() takes the next text and slides the view in
 * from off-screen left and back out. When the slide-out ends it calls itself for the next text,
 * until the pool is empty.
 */
package com.qz.video.mvp.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A banner that slides in from the left, stays two seconds and slides out, once for each banner
 * waiting in {@link GiftPool}, in order.
 */
public class SlideInOutView extends AppCompatTextView {
    /**
     * True from the start of a banner until its slide-out ends. It stops a second play() from
     * taking another banner mid-animation.
     */
    private boolean playing;

    public SlideInOutView(Context context) {
        super(context);
    }

    public SlideInOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the next waiting banner unless one is showing; hides when none is left. */
    public void play() {
        if (playing) {
            return;
        }
        CharSequence banner = GiftPool.INSTANCE.poll();
        if (banner == null) {
            // Hiding on an empty pool is also how the chain of banners ends.
            setVisibility(View.GONE);
            return;
        }
        playing = true;
        setText(banner);
        setVisibility(View.VISIBLE);
        // Shifted one screen width to the left, so the banner starts off-screen.
        setTranslationX(-getResources().getDisplayMetrics().widthPixels);
        // Each banner takes 300 ms to slide in, stays 2000 ms and takes 300 ms to slide out, so
        // the next one starts 2.6 s later.
        animate().translationX(0).setDuration(300).withEndAction(() ->
                animate().translationX(-getResources().getDisplayMetrics().widthPixels).setStartDelay(2000)
                        .setDuration(300).withEndAction(() -> {
                            // Cleared before the call; otherwise play() would return at its guard
                            // and the chain would stop.
                            playing = false;
                            play();
                        }));
    }
}
