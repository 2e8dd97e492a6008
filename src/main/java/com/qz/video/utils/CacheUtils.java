/*
 * Empties the internal and external cache folders by deleting their contents depth-first, on the
 * calling thread.
 */
package com.qz.video.utils;

import com.brivatix.social.AppContext;

import java.io.File;

/** The app's cached files (its cache folders, internal and external). */
public class CacheUtils {

    /** Deletes everything under the cache folders, keeping the folders themselves. */
    public static void clearCache() {
        // getExternalCacheDir() returns null when shared storage is unavailable; only the internal
        // folder is cleared then.
        File[] dirs = {AppContext.INSTANCE.getApplicationContext().getCacheDir(),
                AppContext.INSTANCE.getApplicationContext().getExternalCacheDir()};
        for (File dir : dirs) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    /**
     * Children go first because File.delete() fails on a non-empty folder. A failed delete is
     * ignored and leaves that file in place.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
