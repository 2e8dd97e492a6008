/*
 * Delegates to DensityUtil.dp2px, widening the int dp to float, so it rounds the same way.
 */
package com.brivatix.common.util;

import android.content.Context;

import com.brivatix.commen.util.DensityUtil;

public class DisplayUtils {

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dp2px(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
