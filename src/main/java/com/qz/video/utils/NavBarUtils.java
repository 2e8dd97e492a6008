/*
 * Reads the navigation bar height in pixels from the platform dimension resource
 * navigation_bar_height.
 */
package com.qz.video.utils;

import android.content.Context;

/** The height of the system navigation bar. */
public class NavBarUtils {
    public static int getNavBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, so the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
