/*
 * Holds the state of one camera preview in a lazily created shared instance: a view and its
 * surface size, the camera side, a paused flag and two optional frame targets. Callers set each
 * piece through its own setter. init() puts the camera back to the front and clears the pause
 * flag. release() drops the view, both targets and the size, but leaves the camera side and pause
 * flag as they were, so only the next init() restores those two.
 */
package com.qz.video.live.rtmp;

import android.view.View;

import com.qz.video.live.engine.frame.VideoFrameListener;

import io.agora.rtc.mediaio.IVideoFrameConsumer;

/**
 * The anchor's local camera preview: the view it renders into, which camera is used, and where
 * its rendered frames go (an RTC engine's frame consumer, or a frame listener). One for the app.
 */
public class RtmpPlayerManager {
    private static RtmpPlayerManager instance;

    private View view;
    private int width;
    private int height;
    private boolean frontCamera = true;
    private boolean paused;
    private IVideoFrameConsumer frameConsumer;
    private VideoFrameListener frameListener;

    /**
     * The method is synchronized so that two threads calling it at the same moment cannot each
     * create their own instance.
     */
    public static synchronized RtmpPlayerManager getInstance() {
        if (instance == null) {
            instance = new RtmpPlayerManager();
        }
        return instance;
    }

    /** Starts a preview with the front camera. */
    public void init() {
        frontCamera = true;
        paused = false;
    }

    /** The preview renders through GL (a GLSurfaceView). */
    public boolean usesGlSurface() {
        return true;
    }

    public void attachView(View view) {
        this.view = view;
    }

    /** The size of the surface the preview is drawn on. */
    public void updateSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * This toggles rather than sets, so two calls in a row return to the camera that was in use
     * before.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setFrameConsumer(IVideoFrameConsumer consumer) {
        frameConsumer = consumer;
    }

    public void setFrameListener(VideoFrameListener listener) {
        frameListener = listener;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /** Ends the preview: the view and the frame targets are let go. */
    public void release() {
        view = null;
        frameConsumer = null;
        frameListener = null;
        width = 0;
        height = 0;
    }
}
