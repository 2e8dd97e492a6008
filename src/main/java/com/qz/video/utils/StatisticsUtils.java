/*
 * Records events only as debug log lines under the "Statistics" tag. A null event id is logged as
 * "null".
 */
package com.qz.video.utils;

import android.util.Log;

/**
 * Counts user actions by event id. The analytics SDK of this program sends nothing, so the
 * event is logged.
 */
public class StatisticsUtils {
    private static final String TAG = "Statistics";

    public static void onEvent(String eventId) {
        Log.d(TAG, String.valueOf(eventId));
    }
}
