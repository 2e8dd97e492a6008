/*
 * Converts dp to pixels by the context's screen density, adding 0.5 before the int cast: 11 dp at
 * density 1.5 is 16.5, which becomes 17.
 */
package com.brivatix.commen.util;

import android.content.Context;

public class DensityUtil {

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
