/*
 * Reads the display width in pixels from the context's resource DisplayMetrics.
 */
package com.qz.video.utils;

import android.content.Context;

/** Screen measures. */
public class ScreenUtils {
    /** The screen width in pixels, in the current orientation. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
