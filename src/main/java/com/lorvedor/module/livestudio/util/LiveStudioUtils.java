/*
 * Holds a check that other screens run before navigating, which blocks them while a 1-to-1 call is
 * being waited for.
 */
package com.lorvedor.module.livestudio.util;

import android.content.Context;

import com.air.combine.R;
import com.qz.video.app.YZBApplication;
import com.qz.video.utils.ToastUtils;

/**
 * Rules of the live studio that other screens follow.
 */
public class LiveStudioUtils {

    /**
     * True, with a toast, while the user waits for a 1-to-1 call: opening another page now would
     * take the user away from it.
     */
    public static boolean shouldIntercept(Context context) {
        // The waiting state is read from the application object, so one state holds across all
        // screens.
        if (YZBApplication.getApp().isSoloWaiting()) {
            ToastUtils.showToast(context, R.string.live_studio_intercept);
            return true;
        }
        return false;
    }
}
