/*
 * Prepares the app's files folder and copies asset files into it by name. init should run before
 * copyFile targets that folder; copyFile streams the asset in 8 KB chunks, overwriting any file
 * already at destPath.
 */
package com.brivatix.common.util;

import android.content.Context;

import com.brivatix.social.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files the app ships in its assets and uses from its files folder: each is copied there once,
 * at start-up, when missing.
 */
public class LocalFileUtils {
    public static final String FIRST_FILE_NAME = "country_codes.json";
    public static final String SECOND_FILE_NAME = "sensitive_words.txt";

    /** Makes sure the files folder exists before anything is copied into it. */
    public static void init() {
        File dir = AppContext.INSTANCE.getApplicationContext().getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Copies the asset of that name to the path; a failed copy leaves no partial file. */
    public static void copyFile(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        // Both streams close when the block ends, even on failure; the output is opened only after
        // the asset has opened.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Writes only the bytes just read: a 20000-byte asset goes out as 8192, 8192 and
                // 3616.
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
        }
    }
}
