// Stand-in for the Tencent TRTC SDK (com.tencent.trtc; the served SDK is a native engine that
// cannot run under Robolectric): the room callbacks; this stand-in delivers only onEnterRoom and
// onExitRoom. onEnterRoom gets the time taken in ms (> 0 means entered).
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
