/*
 * Logs at debug level; a null message is logged as the text "null".
 */
package com.brivatix.common.util;

import android.util.Log;

/** Debug log lines. */
public class LogHelper {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
