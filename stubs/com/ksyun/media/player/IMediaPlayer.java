// Stand-in for the KSYun player SDK (com.ksyun.media.player, not served by any registry): the
// player as its callbacks see it.
package com.ksyun.media.player;

public interface IMediaPlayer {
    void start();

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
