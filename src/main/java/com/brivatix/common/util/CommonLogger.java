/*
 * Passes debug messages straight to Log.d, without converting a null msg.
 */
package com.brivatix.common.util;

import android.util.Log;

/** Debug log lines of the common modules. */
public class CommonLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
