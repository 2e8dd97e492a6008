/*
 * Holds one shared map from gift id to bitmap. The map itself is handed out, so callers fill and
 * read it directly, and GraffitiView draws from it.
 */
package com.qz.video.mvp.view.graffiti;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** The pictures of the graffiti gifts, by gift id, loaded once for the canvas. */
public class GraffitiCache {
    public static final GraffitiCache instance = new GraffitiCache();

    private final Map<Integer, Bitmap> cache = new HashMap<>();

    public Map<Integer, Bitmap> getCache() {
        return cache;
    }
}
