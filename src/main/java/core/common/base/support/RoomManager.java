/*
 * Runs each connection on its own daemon thread. The thread connects, sends a join line and reads
 * until the stream ends or fails. Each known message type becomes a listener call posted to the
 * main looper. setActive and release change state under this object's lock. A reader that finds
 * the manager inactive after connecting closes its socket and quits.
 */
package core.common.base.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorvedor.sdk.network.EVBaseNetworkClient;
import com.qz.video.bean.socket.ChatGiftEntity;
import com.qz.video.bean.socket.ChatMessageEntity;
import com.qz.video.bean.socket.InfoUpdate;
import com.qz.video.bean.socket.JoinOk;
import com.qz.video.bean.socket.NewComment;
import com.qz.video.bean.socket.WatchingUserEntity;
import com.qz.video.bean.video.VideoEntity2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The client of a room's chat server: a TCP connection to the room's chat address carrying one
 * JSON object per line ({"type": ..., "data": ...}). While active it is joined to the room as the
 * signed-in user (by session id); what the room sends reaches the {@link RoomListener} on the main
 * thread. With reconnect, a dropped connection is opened again while the manager is active.
 */
public class RoomManager {
    /**
     * Wait between a dropped connection and the next connect attempt.
     */
    private static final long RECONNECT_DELAY_MS = 3000;

    private final VideoEntity2 video;
    private final boolean reconnect;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * These three are read by the reader thread and the main looper outside the lock, hence
     * volatile.
     */
    private volatile RoomListener listener;
    private volatile boolean active;
    private volatile boolean released;
    /**
     * socket and out are guarded by this object's lock. The socket field marks the connection
     * currently owned, so an older reader can tell it was replaced.
     */
    private Socket socket;
    private PrintWriter out;
    /**
     * Set on the main looper when join_ok is handled. A disconnect does not clear them.
     */
    private String roomId;
    private String userId;

    /** What a room sends; override the kinds wanted. */
    public abstract static class RoomListener {
        public void onJoinOk(JoinOk info) {
        }

        public void onComment(NewComment comment) {
        }

        /** A notice from the chat server (e.g. why it refused the join). */
        public void onNotice(String notice) {
        }

        public void onWatchingUsers(List<WatchingUserEntity> users) {
        }

        public void onWatchingLeft(List<WatchingUserEntity> users) {
        }

        public void onGiftList(List<ChatGiftEntity> gifts) {
        }

        public void onMessages(List<ChatMessageEntity> messages) {
        }

        public void onInfoUpdate(InfoUpdate infoUpdate) {
        }
    }

    public RoomManager(Context context, VideoEntity2 video, RoomListener listener, boolean reconnect) {
        this.video = video;
        this.listener = listener;
        this.reconnect = reconnect;
    }

    /** Joins the room (true) or leaves it (false). */
    public synchronized void setActive(boolean active) {
        // A call with the current value does nothing, so each change causes exactly one connect or
        // disconnect. After release nothing can reopen the connection.
        if (released || this.active == active) {
            return;
        }
        this.active = active;
        if (active) {
            connect();
        } else {
            disconnect();
        }
    }

    /** The room this client joined; null before the join is answered. */
    public String getRoomId() {
        return roomId;
    }

    /** This user's id in the room; null before the join is answered. */
    public String getUserId() {
        return userId;
    }

    /** Leaves for good; nothing more reaches the listener. */
    public synchronized void release() {
        // With the listener cleared, events already queued on the main looper are dropped by the
        // null check in dispatch. With released set, no reconnect is scheduled or run.
        released = true;
        active = false;
        listener = null;
        disconnect();
    }

    private void connect() {
        Thread thread = new Thread(this::run, "room-" + video.getVid());
        thread.setDaemon(true);
        thread.start();
    }

    /** Closing the connection leaves the room. */
    private synchronized void disconnect() {
        // Only the socket is closed. The reader's blocking read then fails, and the thread leaves
        // through the cleanup at the end of run.
        out = null;
        closeSocket();
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    private void run() {
        Socket s = new Socket();
        try {
            // Connecting can block up to 10 seconds and happens outside the lock, so setActive and
            // release are not held up meanwhile.
            s.connect(new InetSocketAddress(video.getHcsIp(), video.getHcsPort()), 10_000);
            synchronized (this) {
                // A leave that came during the connect wins: the fresh socket is closed and no
                // join is sent.
                if (!active) {
                    s.close();
                    return;
                }
                socket = s;
                out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
                Map<String, Object> join = new HashMap<>();
                join.put("type", "join");
                join.put("vid", video.getVid());
                join.put("sessionid", EVBaseNetworkClient.getSessionId());
                out.println(gson.toJson(join));
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                // A line that is not a JSON object or has no string type throws. So does a failed
                // parse in dispatch. Either ends the loop just like a dropped connection.
                JsonObject message = JsonParser.parseString(line).getAsJsonObject();
                dispatch(message.get("type").getAsString(), message.get("data"));
            }
        } catch (IOException | RuntimeException ignored) {
            // the connection is gone; see below
        }
        synchronized (this) {
            // Only the thread whose socket is still current clears the fields. If disconnect or a
            // newer connection already took over, they are left alone.
            if (socket == s) {
                closeSocket();
                out = null;
            }
        }
        // Leaving and release both set active false before closing, so only an unintended drop
        // schedules a retry.
        if (reconnect && active && !released) {
            main.postDelayed(() -> {
                synchronized (RoomManager.this) {
                    // Rechecked on the main looper after the delay, since the manager may have
                    // been left, released or already reconnected.
                    if (active && !released && socket == null) {
                        connect();
                    }
                }
            }, RECONNECT_DELAY_MS);
        }
    }

    /**
     * Parses data on the reader thread and hands only the listener call to the main looper.
     * Unknown types are ignored.
     */
    private void dispatch(String type, JsonElement data) {
        Runnable event;
        switch (type) {
            case "join_ok": {
                JoinOk joinOk = gson.fromJson(data, JoinOk.class);
                event = () -> {
                    // Set inside the posted runnable, so roomId and userId change only while a
                    // listener is still attached.
                    roomId = joinOk.getRoomId();
                    userId = joinOk.getUserId();
                    listener.onJoinOk(joinOk);
                };
                break;
            }
            case "comment": {
                NewComment comment = gson.fromJson(data, NewComment.class);
                event = () -> listener.onComment(comment);
                break;
            }
            case "notice": {
                // The notice data must be a JSON string. Anything else throws and drops the
                // connection.
                String notice = data.getAsString();
                event = () -> listener.onNotice(notice);
                break;
            }
            case "watching_users": {
                // The anonymous TypeToken keeps the element type, so Gson builds a list of
                // entities rather than of maps.
                List<WatchingUserEntity> users = gson.fromJson(data, new TypeToken<List<WatchingUserEntity>>() {
                }.getType());
                event = () -> listener.onWatchingUsers(users);
                break;
            }
            case "watching_left": {
                List<WatchingUserEntity> users = gson.fromJson(data, new TypeToken<List<WatchingUserEntity>>() {
                }.getType());
                event = () -> listener.onWatchingLeft(users);
                break;
            }
            case "gifts": {
                List<ChatGiftEntity> gifts = gson.fromJson(data, new TypeToken<List<ChatGiftEntity>>() {
                }.getType());
                event = () -> listener.onGiftList(gifts);
                break;
            }
            case "messages": {
                List<ChatMessageEntity> messages = gson.fromJson(data, new TypeToken<List<ChatMessageEntity>>() {
                }.getType());
                event = () -> listener.onMessages(messages);
                break;
            }
            case "info_update": {
                InfoUpdate info = gson.fromJson(data, InfoUpdate.class);
                event = () -> listener.onInfoUpdate(info);
                break;
            }
            default:
                return;
        }
        main.post(() -> {
            // Checked when the runnable runs, because release may have cleared the listener after
            // the event was queued.
            if (listener != null) {
                event.run();
            }
        });
    }
}
