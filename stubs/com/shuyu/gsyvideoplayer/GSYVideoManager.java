// Stand-in for GSYVideoPlayer (com.shuyu:gsyvideoplayer, not served by the registry): keeps the
// one player that is playing, so that starting another one or releaseAllVideos() stops it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {

    private static StandardGSYVideoPlayer current;

    private GSYVideoManager() {
    }

    /** Stops and releases the playing video, if any. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }

    /** Pauses the playing video, if any (a screen calls it from its onPause). */
    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Goes on with the paused video, if any; a released one stays released. */
    public static void onResume() {
        if (current != null) {
            current.onVideoResume();
        }
    }

    /** Called by a player as it starts: any other playing video is released first. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != player) {
            releaseAllVideos();
        }
        current = player;
    }

    /** Called by a player once it has released itself. */
    public static void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
