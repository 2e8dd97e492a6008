/*
 * Two static helpers that act only on the views passed in; they keep no state.
 */
package com.qz.video.view;

import android.app.Activity;
import android.view.View;

/** Keeps a dialog's window in step with its activity's, and shows or hides the gift-receive sign. */
public class SignViewUtils {
    /** Gives the window's decor the activity's system bar flags, then runs {@code onAdapted} if any. */
    public static void adaptWindow(Activity activity, View decorView, Runnable onAdapted) {
        // Copies the flags once, at call time; later changes to the activity's bars are not
        // followed.
        decorView.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        if (onAdapted != null) {
            onAdapted.run();
        }
    }

    /**
     * A null view is ignored; hidden means GONE, so the view also frees its layout space.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
