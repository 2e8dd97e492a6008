// Stand-in for the KSYun streamer SDK (com.ksyun.media.streamer, not served by any registry): no
// camera or encoder here. startRecord makes the target file (empty) so the path exists, and
// answers whether that worked.
package com.ksyun.media.streamer.kit;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class KSYStreamer {
    public KSYStreamer(Context context) {
    }

    public boolean startRecord(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public void stopRecord() {
    }

    public void switchCamera() {
    }
}
