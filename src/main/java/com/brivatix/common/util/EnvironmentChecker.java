/*
 * Reads the FLAG_DEBUGGABLE bit of the application's flags on every isDebug call, so the answer
 * follows the installed build's manifest.
 */
package com.brivatix.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Tells a debug build of the app from a release build. */
public class EnvironmentChecker {
    private final Context context;

    public EnvironmentChecker(Context context) {
        this.context = context;
    }

    public boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
