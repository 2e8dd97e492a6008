/*
 * Each instance has exactly one engine, chosen by trtcMode in the constructor. The other field
 * stays null, and every method guards on the field it needs, so calls meant for the other engine
 * do nothing. Each engine's listener translates its events and forwards them to every registered
 * callback, and connected follows joins and leaves. For TRTC the call order matters: setClientRole
 * and joinRoom must come before joinChannel, which reads both; Agora applies the role at once.
 */
package com.qz.video.live.engine;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;

import com.furo.bridge.utils.AppLocalConfig;
import com.qz.video.utils.TokenSplitter;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.TextureSource;
import io.agora.rtc.video.VideoCanvas;

/**
 * The RTC room of a 1-to-1 chat over one of two engines: Agora (join a channel with a token, CDN
 * push with a transcoding layout, a custom texture source) or TRTC (join a numeric room with a user
 * sign, custom texture frames). Both engines' events reach the registered {@link LiveRoomCallback}s
 * in one form. After {@link #destroy()} every call does nothing.
 */
public class LiveRtcEngine {
    /** The role that sends video; anything else only watches. */
    public static final int ROLE_BROADCASTER = 0;

    private final boolean trtcMode;
    /**
     * Copy-on-write, so a callback can register or unregister during dispatch without disturbing
     * the loop over the current list.
     */
    private final List<LiveRoomCallback> callbacks = new CopyOnWriteArrayList<>();
    private RtcEngine agora;
    private TRTCCloud trtc;
    private int role = ROLE_BROADCASTER;
    /**
     * Read only by TRTC; it stays 0 until joinRoom sets it.
     */
    private long roomId;
    private long localUid;
    private boolean connected;
    /**
     * The one CDN address startPush recorded; stopPush and leave act only on it.
     */
    private String pushUrl;

    public LiveRtcEngine(Context context, boolean trtcMode) {
        this.trtcMode = trtcMode;
        if (trtcMode) {
            trtc = TRTCCloud.sharedInstance(context.getApplicationContext());
            trtc.setListener(new TRTCCloudListener() {
                @Override
                public void onEnterRoom(long result) {
                    // TRTC reports success as elapsed milliseconds above 0 and failure as a
                    // negative code; 0 is treated as failure here too.
                    if (result > 0) {
                        connected = true;
                        for (LiveRoomCallback c : callbacks) {
                            // The room id is passed as the channel name, and result becomes the
                            // elapsed time.
                            c.onJoinChannelSuccess(String.valueOf(roomId), localUid, (int) result);
                        }
                    } else {
                        for (LiveRoomCallback c : callbacks) {
                            c.onNetworkError();
                        }
                    }
                }

                @Override
                public void onExitRoom(int reason) {
                    // Only the flag changes; no callback hears of the exit.
                    connected = false;
                }

                @Override
                public void onRemoteUserEnterRoom(String userId) {
                    for (LiveRoomCallback c : callbacks) {
                        // TRTC ids are strings, so each is parsed into the numeric uid the
                        // callbacks take.
                        c.onUserJoined(TokenSplitter.parseInt(userId, 0), 0);
                    }
                }

                @Override
                public void onRemoteUserLeaveRoom(String userId, int reason) {
                    for (LiveRoomCallback c : callbacks) {
                        c.onUserLeft(TokenSplitter.parseInt(userId, 0), reason);
                    }
                }
            });
        } else {
            // The engine's app id comes with its configuration; the engines used here need none.
            agora = RtcEngine.create(context.getApplicationContext(), "", new IRtcEngineEventHandler() {
                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    connected = true;
                    for (LiveRoomCallback c : callbacks) {
                        // Agora uids are unsigned 32-bit values held in an int, and masking
                        // recovers them; for example, -1 becomes 4294967295.
                        c.onJoinChannelSuccess(channel, uid & 0xFFFFFFFFL, elapsed);
                    }
                }

                @Override
                public void onUserJoined(int uid, int elapsed) {
                    for (LiveRoomCallback c : callbacks) {
                        c.onUserJoined(uid & 0xFFFFFFFFL, elapsed);
                    }
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    for (LiveRoomCallback c : callbacks) {
                        // Each listener gets the departure twice: first as the raw int, then
                        // masked through onUserLeft.
                        c.onUserOffline(uid, reason);
                        c.onUserLeft(uid & 0xFFFFFFFFL, reason);
                    }
                }
            });
        }
    }

    public boolean isTrtcMode() {
        return trtcMode;
    }

    /** Whether this side is in the room (joined and not left). */
    public boolean isConnected() {
        return connected;
    }

    public void registerListener(LiveRoomCallback callback) {
        // Adding a listener that is already present is ignored, so each listener hears an event
        // once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterListener(LiveRoomCallback callback) {
        callbacks.remove(callback);
    }

    /** {@link #ROLE_BROADCASTER} sends video; any other role only watches. */
    public void setClientRole(int role) {
        this.role = role;
        if (agora != null) {
            // Agora's role constants are 1 for broadcaster and 2 for audience. TRTC only stores
            // the role here for joinChannel to use.
            agora.setClientRole(role == ROLE_BROADCASTER ? 1 : 2);
        }
    }

    /** This side's id in the room: 0 until known, then what the join reported or setLocalUid set. */
    public long getUid() {
        return localUid;
    }

    /**
     * Agora joins never write localUid, so with Agora getUid returns what this method set; TRTC's
     * joinChannel overwrites it.
     */
    public void setLocalUid(long uid) {
        localUid = uid;
    }

    /** TRTC: the room the next joinChannel enters. */
    public void joinRoom(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Agora: joins [channel] with [token] as [uid] (0: the engine picks one). TRTC: enters the room
     * given to joinRoom as the signed-in user, with [token] as the user sign.
     */
    public void joinChannel(String token, String channel, long uid) {
        if (trtc != null) {
            // TRTC ignores the channel and uid arguments: the signed-in user's name is both the
            // user id and, once parsed, the local uid.
            localUid = TokenSplitter.parseInt(AppLocalConfig.getUserName(), 0);
            TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
            params.userId = AppLocalConfig.getUserName();
            params.userSig = token;
            // TRTC takes an int room id, so only the low 32 bits of roomId are used.
            params.roomId = (int) roomId;
            params.role = role == ROLE_BROADCASTER ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
            // Custom capture is enabled only for the sender, whose frames then come through
            // pushVideoFrame.
            trtc.enableCustomVideoCapture(role == ROLE_BROADCASTER);
            trtc.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        } else if (agora != null && agora.joinChannel(token, channel, null, (int) uid) < 0) {
            for (LiveRoomCallback c : callbacks) {
                c.onNetworkError();
            }
        }
    }

    /** Leaves the room; the anchor's CDN push stops with it. */
    public void leave(boolean isAnchor) {
        // Only the anchor stops a push, and only the address startPush recorded.
        if (isAnchor && pushUrl != null) {
            stopPush(pushUrl);
        }
        // Cleared at once rather than waiting for the engine's exit event.
        connected = false;
        if (trtc != null) {
            trtc.exitRoom();
        } else if (agora != null) {
            agora.leaveChannel();
        }
    }

    /** Agora: the source of the local video (custom GL textures). */
    public void setTextureSource(TextureSource source) {
        if (agora != null) {
            agora.setVideoSource(source);
        }
    }

    /** TRTC: sends one frame of the local video. */
    public void pushVideoFrame(TRTCCloudDef.TRTCVideoFrame frame) {
        if (trtc != null) {
            trtc.sendCustomVideoData(frame);
        }
    }

    /** Agora: the layout of the CDN push. */
    public void setTranscoding(LiveTranscoding transcoding) {
        if (agora != null) {
            agora.setLiveTranscoding(transcoding);
        }
    }

    /** Agora: pushes the room, laid out by setTranscoding, to the CDN address [url]. */
    public void startPush(String url) {
        // A null or empty address is ignored and leaves any recorded address in place.
        if (agora != null && url != null && !url.isEmpty()) {
            agora.addPublishStreamUrl(url, true);
            pushUrl = url;
        }
    }

    public void stopPush(String url) {
        // Any address other than the recorded one is ignored.
        if (agora != null && url != null && url.equals(pushUrl)) {
            agora.removePublishStreamUrl(url);
            pushUrl = null;
        }
    }

    /** Shows (state 0) or hides the video of the user [uid]. */
    public void setRemoteVideoState(int uid, int state) {
        if (agora != null) {
            // Any nonzero state mutes the stream; TRTC has no counterpart here.
            agora.muteRemoteVideoStream(uid, state != 0);
        }
    }

    /** Agora: a view to render a remote user into. */
    public SurfaceView createSurfaceView(Activity activity) {
        // A static Agora call, so it runs whichever engine is in use.
        return RtcEngine.CreateRendererView(activity);
    }

    /** Agora: renders the user [uid] into [view]. */
    public void setupRemoteSurfaceView(SurfaceView view, int renderMode, int uid) {
        if (agora != null) {
            agora.setupRemoteVideo(new VideoCanvas(view, renderMode, uid));
        }
    }

    /** TRTC: renders the user [uid] into [view]. */
    public void setupRemoteVideo(TXCloudVideoView view, int uid) {
        if (trtc != null) {
            // The uid is turned back into the string id that TRTC uses.
            trtc.startRemoteView(String.valueOf(uid), view);
        }
    }

    /** Leaves and lets the engine go. */
    public void destroy() {
        // Listeners are dropped first, so nothing reaches them while the engines shut down.
        callbacks.clear();
        if (trtc != null) {
            trtc.exitRoom();
            // The shared TRTC instance is released, so a later sharedInstance call builds a new
            // one.
            TRTCCloud.destroySharedInstance();
            trtc = null;
        }
        if (agora != null) {
            // RtcEngine.destroy is static and releases Agora's single engine.
            RtcEngine.destroy();
            agora = null;
        }
        connected = false;
    }
}
