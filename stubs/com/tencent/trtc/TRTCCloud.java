// Stand-in for the Tencent TRTC SDK (com.tencent.trtc; the served SDK is a native engine that
// cannot run under Robolectric): the room client, with no media and no network. Entering a room
// always succeeds (onEnterRoom is posted to the main thread), custom video frames are dropped,
// remote views stay empty, and no remote user enters.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean inRoom;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.inRoom = false;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        inRoom = true;
        post(() -> listener.onEnterRoom(1));
    }

    public void exitRoom() {
        if (!inRoom) return;
        inRoom = false;
        post(() -> listener.onExitRoom(0));
    }

    public void enableCustomVideoCapture(boolean enable) {
    }

    public void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    private void post(Runnable event) {
        handler.post(() -> {
            if (listener != null) event.run();
        });
    }
}
