/*
 * Computes the video folder path once, when the class is first loaded, from the network client's
 * context; the folder itself is not created here.
 */
package com.brivatix.common.util;

import android.content.Context;
import android.os.Environment;

import com.lorvedor.sdk.network.EVBaseNetworkClient;

import java.io.File;

/** Where the app keeps its files. */
public class StoragePaths {
    /** Recorded videos: the app's movies folder on external storage (internal if there is none). */
    public static String videoDir = videoDir(EVBaseNetworkClient.getContext());

    private static String videoDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        return dir.getAbsolutePath();
    }
}
