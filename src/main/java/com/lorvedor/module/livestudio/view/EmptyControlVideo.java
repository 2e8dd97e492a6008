/*
 * Makes the player declarable in XML through the two-argument constructor that layout inflation
 * calls; the rest of its behaviour is StandardGSYVideoPlayer's.
 */
package com.lorvedor.module.livestudio.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A video player with no controls of its own: the screen that holds it starts and watches the
 * playback.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
