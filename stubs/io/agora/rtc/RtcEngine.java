// Stand-in for the Agora RTC 3.x SDK (io.agora.rtc; the served SDK is a native engine that cannot
// run under Robolectric): the engine, with no media and no network. Joining always succeeds
// (onJoinChannelSuccess is posted to the main thread), a custom video source is driven as the
// engine would drive it (frames handed to it are dropped), and push/render/mute calls are accepted.
// Remote users exist only through the stand-in-only calls
// standInRemoteUserJoined/standInRemoteUserOffline, which tests use to play the other side;
// standInTranscoding shows tests the push layout last set.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine instance;
    private static int nextUid = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;
    private final IVideoFrameConsumer consumer =
            (textureId, format, width, height, rotation, timestamp, matrix) -> {
            };
    private IVideoSource videoSource;
    private String channel;
    private LiveTranscoding transcoding;

    private RtcEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** One engine at a time: creating another destroys the previous one. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        destroy();
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setVideoSource(IVideoSource source) {
        videoSource = source;
        return 0;
    }

    /** A zero uid gets one assigned by the engine. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) return -17;
        channel = channelName;
        int uid = optionalUid != 0 ? optionalUid : nextUid++;
        if (videoSource != null && videoSource.onInitialize(consumer)) {
            videoSource.onStart();
        }
        handler.post(() -> eventHandler.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        if (videoSource != null) {
            videoSource.onStop();
            videoSource.onDispose();
        }
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        this.transcoding = transcoding;
        return 0;
    }

    /** Stand-in only: the push layout last set on the current engine. */
    public static LiveTranscoding standInTranscoding() {
        return instance == null ? null : instance.transcoding;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    /** Stand-in only: a remote user joins the channel the engine is in (tests play the peer). */
    public static void standInRemoteUserJoined(int uid) {
        RtcEngine engine = instance;
        if (engine != null && engine.channel != null) {
            engine.handler.post(() -> engine.eventHandler.onUserJoined(uid, 0));
        }
    }

    /** Stand-in only: a remote user leaves the channel the engine is in. */
    public static void standInRemoteUserOffline(int uid, int reason) {
        RtcEngine engine = instance;
        if (engine != null && engine.channel != null) {
            engine.handler.post(() -> engine.eventHandler.onUserOffline(uid, reason));
        }
    }
}
