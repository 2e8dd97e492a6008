/*
 * Its single method hands over each frame's format, size, rotation, elapsed time and texture id.
 */
package com.qz.video.live.engine.frame;

/** Receives each rendered frame of the local video as a GL texture. */
public interface VideoFrameListener {
    void onFrame(int videoFormat, int width, int height, int rotation, long elapsedTime, int textureId);
}
