// Stand-in for com.nirvana.tools.core.AppUtils, shipped with the Aliyun phone-number auth SDK
// (vendor AAR not served by any registry).
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
