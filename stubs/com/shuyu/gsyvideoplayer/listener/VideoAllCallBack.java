// Stand-in for GSYVideoPlayer (com.shuyu:gsyvideoplayer, not served by the registry): the
// playback callbacks of a player, the ones the app's code overrides.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback of url has been prepared and has started. */
    void onPrepared(String url, Object... objects);

    /** Playback of url has reached its end by itself. */
    void onAutoComplete(String url, Object... objects);

    /** Playback of url has been stopped and released. */
    void onComplete(String url, Object... objects);

    /** url could not be opened or played. */
    void onPlayError(String url, Object... objects);
}
