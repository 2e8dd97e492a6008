// Stand-in for the Agora RTC 3.x SDK (io.agora.rtc; the served SDK is a native engine that cannot
// run under Robolectric): the engine's event callbacks that this stand-in delivers (own join,
// remote users joining and going offline).
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
