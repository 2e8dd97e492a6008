/*
 * Keeps at most one solo entity in a lazily created shared instance. getInstance is synchronized,
 * so concurrent first calls all get the same object.
 */
package com.qz.video.live.solo;

import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2;

/** The app's state of the solo in progress; cleared when a connected solo ends. */
public class SoloSessionManager {
    private static SoloSessionManager instance;

    private AnchorAcceptSoloEntity2 current;

    public static synchronized SoloSessionManager getInstance() {
        if (instance == null) {
            instance = new SoloSessionManager();
        }
        return instance;
    }

    public void clear() {
        current = null;
    }
}
