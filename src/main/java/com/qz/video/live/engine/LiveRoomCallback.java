/*
 * LiveRtcEngine calls these methods on every registered listener and turns both engines' ids into
 * unsigned longs. onUserOffline alone keeps the engine's raw int, and the engine sends onUserLeft
 * right after it for the same user.
 */
package com.qz.video.live.engine;

/**
 * Events of the RTC room a {@link LiveRtcEngine} is in, delivered on the engine's callback thread
 * (the main thread with the engines used here).
 */
public interface LiveRoomCallback {
    /** This side joined the channel; uid is its id in the channel. */
    void onJoinChannelSuccess(String channel, long uid, int elapsed);

    /** Another user joined. */
    void onUserJoined(long uid, int elapsed);

    /** Another user left the room. */
    void onUserLeft(long uid, int reason);

    /** The engine reported another user offline (the lower-level form of onUserLeft). */
    void onUserOffline(int uid, int reason);

    /** The engine could not reach the room in time. */
    void onNetworkTimeout();

    /** The connection came back after a drop. */
    void onReconnect();

    /** Joining or staying in the room failed. */
    void onNetworkError();

    void onWarning(String msg, int code, int errType);

    /** The audio of the room started playing. */
    void onAudioReady();
}
