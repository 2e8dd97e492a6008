package com.brivatix.common.util;

import android.content.Context;

public class DisplayUtils {

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
