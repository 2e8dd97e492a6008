// Stand-in for the Agora RTC 3.x SDK (io.agora.rtc; the served SDK is a native engine that cannot
// run under Robolectric): where a custom video source hands its frames to the engine.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation,
                             long timestamp, float[] matrix);
}
