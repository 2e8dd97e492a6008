// Stand-in for the Tencent LiteAV SDK's video view (com.tencent.rtmp.ui; the served SDK is a native
// engine that cannot run under Robolectric): the view a local or remote TRTC video is rendered
// into; here it stays empty.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
