// Stand-in for the KSYun player SDK's video view (com.ksyun.media.player, not served by any
// registry). No decoder here: it shows nothing, the play calls change nothing, and a clip never
// completes, so the completion listener is never called.
package com.ksyun.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

public class KSYTextureView extends FrameLayout implements IMediaPlayer {
    public KSYTextureView(Context context) {
        super(context);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setDataSource(String path) throws IOException {
    }

    public void prepareAsync() {
    }

    @Override
    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }
}
