/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null" before it
 * is logged.
 */
package com.brivatix.commen.util;

import android.util.Log;

/** Log lines of the app's modules. */
public class AppLogger {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
