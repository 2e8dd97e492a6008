/*
 * Holds one fixed setting, the main page's default menu, as a constant.
 */
package com.qz.video.utils;

/**
 * Settings of this build.
 */
public class AppUtils {

    /** Whether the main page opens on its third menu; this build opens on the first. */
    public static boolean useMenuThreeAsDefault() {
        return false;
    }
}
