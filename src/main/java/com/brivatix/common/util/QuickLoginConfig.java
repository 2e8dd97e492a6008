/*
 * Supplies the one-tap log-in key as a fixed value returned by a static method.
 */
package com.brivatix.common.util;

/** Settings of the one-tap (carrier number) log-in service. */
public class QuickLoginConfig {

    /**
     * The key the one-tap service issues to each build of the app; this build has none of its
     * own, so the service is asked with an empty key.
     */
    public static String getAuthKey() {
        return "";
    }
}
