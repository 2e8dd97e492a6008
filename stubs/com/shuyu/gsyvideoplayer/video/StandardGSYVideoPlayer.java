// Stand-in for GSYVideoPlayer (com.shuyu:gsyvideoplayer, not served by the registry): the player
// view. It plays the url given to setUp with android.media.MediaPlayer onto a TextureView that
// fills it, and reports to the VideoAllCallBack set on it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout {

    private Surface surface;
    private MediaPlayer mediaPlayer;
    private String url;
    private VideoAllCallBack videoAllCallBack;
    private boolean paused;
    private boolean prepared;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the video to play. This stand-in keeps no cache and shows no title, so cacheWithPlay
     * and title are not used.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
    }

    /** Starts the video set by setUp, from the beginning, stopping any other playing video. */
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        releasePlayer();
        final String playUrl = url;
        if (TextUtils.isEmpty(playUrl)) {
            onError(playUrl);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        player.setOnPreparedListener(mp -> {
            if (surface != null) {
                mp.setSurface(surface);
            }
            prepared = true;
            if (!paused) {
                mp.start();
            }
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(playUrl);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(playUrl);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onError(playUrl);
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(playUrl));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError(playUrl);
        }
    }

    /** Pauses the video; one still preparing starts only on onVideoResume. */
    public void onVideoPause() {
        paused = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        paused = false;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /**
     * Stops and releases the playing video, if any, and reports onComplete. Called through
     * GSYVideoManager.releaseAllVideos(), which has already dropped this player as the current one.
     */
    public void release() {
        if (releasePlayer() && videoAllCallBack != null) {
            videoAllCallBack.onComplete(url);
        }
    }

    /** Releases the media player without reporting; false if there was none. */
    private boolean releasePlayer() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return false;
        }
        mediaPlayer = null;
        player.release();
        return true;
    }

    private void onError(String playUrl) {
        releasePlayer();
        GSYVideoManager.clearCurrent(this);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(playUrl);
        }
    }
}
