// Stand-in for the camera-recording kit video.record.camera.kit (outside code on top of the KSYun
// streamer, not served by any registry): owns the preview surface and the streamer; no camera here,
// so the preview calls change nothing.
package video.record.camera.kit;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import com.ksyun.media.streamer.kit.KSYStreamer;

public class CameraRecorder {
    private final KSYStreamer streamer;

    public CameraRecorder(Activity activity, GLSurfaceView surfaceView) {
        streamer = new KSYStreamer(activity);
    }

    public KSYStreamer getStreamer() {
        return streamer;
    }

    public void pausePreview() {
    }

    public void resumePreview() {
    }

    public void release() {
    }
}
