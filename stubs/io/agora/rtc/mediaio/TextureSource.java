// Stand-in for the Agora RTC 3.x SDK (io.agora.rtc; the served SDK is a native engine that cannot
// run under Robolectric): base of a video source that produces GL textures; it turns the engine's
// source calls into capturer hooks and keeps the consumer for the subclass.
package io.agora.rtc.mediaio;

import io.agora.rtc.gl.EglBase;

import java.lang.ref.WeakReference;

public abstract class TextureSource implements IVideoSource {
    protected WeakReference<IVideoFrameConsumer> mConsumer;
    protected int mPixelFormat = MediaIO.PixelFormat.TEXTURE_2D.intValue();

    /** The stand-in engine makes no frames of its own, so context and size are not kept. */
    public TextureSource(EglBase.Context sharedContext, int width, int height) {
    }

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        mConsumer = new WeakReference<>(consumer);
        return onCapturerOpened();
    }

    @Override
    public boolean onStart() {
        return onCapturerStarted();
    }

    @Override
    public void onStop() {
        onCapturerStopped();
    }

    @Override
    public void onDispose() {
        mConsumer = null;
        onCapturerClosed();
    }

    protected abstract boolean onCapturerOpened();

    protected abstract boolean onCapturerStarted();

    protected abstract void onCapturerStopped();

    protected abstract void onCapturerClosed();
}
