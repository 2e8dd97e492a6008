/*
 * Converts dp to pixels by screen density, unrounded: 11 dp at density 1.5 gives 16.5.
 */
package com.brivatix.commen.util;

import android.content.Context;

public class DensityUtils {

    /** Converts dp to pixels. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
