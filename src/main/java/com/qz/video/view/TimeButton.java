/*
 * startCountdown disables the button and runs a one-second CountDownTimer over COUNTDOWN_MS,
 * writing the remaining seconds on each tick; the timer's finish or stopCountdown re-enables it.
 * The timer field is the only state, and it is null whenever no countdown runs.
 */
package com.qz.video.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.air.combine.R;

/**
 * The "get code" button of SMS forms: {@link #startCountdown()} disables it and counts down the
 * seconds until a new code may be asked for, then it reads "get code" again.
 */
public class TimeButton extends AppCompatButton {
    public static final long COUNTDOWN_MS = 60_000;

    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        stopCountdown();
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59001 ms left reads 60 and 500 ms reads 1.
                setText(getContext().getString(R.string.time_button_countdown, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared first so a later stopCountdown does not cancel a finished timer.
                timer = null;
                setEnabled(true);
                setText(R.string.get_verification);
            }
        }.start();
    }

    /** Ends a countdown at once and enables the button; its text is left to the caller. */
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so ticks stop once the button has left the window.
        stopCountdown();
        super.onDetachedFromWindow();
    }
}
