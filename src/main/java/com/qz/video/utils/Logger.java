/*
 * Writes debug-level log lines: d always under the fixed tag "Logger", log under the caller's tag,
 * with a null message written as "null".
 */
package com.qz.video.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    /** Logs an event name. */
    public static void d(String event) {
        Log.d(TAG, String.valueOf(event));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
