/*
 * Stand-in for the app's chat-room server (not available): a plain TCP server on 127.0.0.1 that
 * speaks one JSON object per line. A client joins a room (the video id) with its session id and
 * gets {"type":"join_ok"} with the room's watchers; the others get "watching_users", and
 * "watching_left" when its connection closes; everyone gets "info_update" with the watcher count
 * and the room's contributions (what the solo's anchor was given since the solo opened), again
 * whenever those change. Anything else a room shows (comments, gifts, messages) is published into
 * it with broadcast(). Started, it tells the solo area its port.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() binds the socket and then runs daemon threads. One thread accepts connections and gives
 * each its own serve() thread, which reads lines and acts only on "join". Another polls every 200
 * ms and resends info_update for any room whose contribution sum differs from the last one sent,
 * which info() stores in riceRolls. Rooms map video ids to copy-on-write member lists, so
 * broadcasts can iterate while members join or leave. join() first leaves any previous room, and a
 * session with no account gets a notice and is closed. When a connection ends, serve() calls
 * leave() and then closes the socket. stop() closes the server and every member and empties rooms.
 */
public final class ChatRoomServer {

    private final State state;
    private final Map<String, List<Member>> rooms = new ConcurrentHashMap<>();
    private final Map<String, Long> riceRolls = new ConcurrentHashMap<>();
    private ServerSocket server;

    private static final class Member {
        final Socket socket;
        final PrintWriter out;
        String room;
        State.Account account;

        Member(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        }

        synchronized void send(String type, Object data) {
            out.println(Api.GSON.toJson(SoloArea.map("type", type, "data", data)));
        }
    }

    /** Knows the signed-in users of [state]'s sessions. */
    public ChatRoomServer(State state) {
        this.state = state;
    }

    /** Serves on 127.0.0.1:port (0: any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "chat-room-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "chat-room-accept");
        accept.setDaemon(true);
        accept.start();
        Thread counts = new Thread(() -> {
            while (!server.isClosed()) {
                for (String vid : rooms.keySet()) {
                    if (riceRolls.getOrDefault(vid, 0L) != riceRoll(vid)) {
                        info(vid);
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "chat-room-counts");
        counts.setDaemon(true);
        counts.start();
        SoloArea.of(state).chatPort = server.getLocalPort();
        return server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        for (List<Member> members : rooms.values()) {
            for (Member m : members) {
                close(m);
            }
        }
        rooms.clear();
    }

    /** Sends a message of [type] to everyone in the room [vid]. */
    public void broadcast(String vid, String type, Object data) {
        for (Member m : rooms.getOrDefault(vid, Collections.emptyList())) {
            m.send(type, data);
        }
    }

    /** The names of the users in the room [vid]. */
    public List<String> members(String vid) {
        List<String> names = new ArrayList<>();
        for (Member m : rooms.getOrDefault(vid, Collections.emptyList())) {
            names.add(m.account.name);
        }
        return names;
    }

    private void serve(Socket socket) {
        Member member = null;
        try {
            member = new Member(socket);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> msg = Api.GSON.fromJson(line, Map.class);
                Object type = msg == null ? null : msg.get("type");
                if ("join".equals(type)) {
                    join(member, String.valueOf(msg.get("vid")), String.valueOf(msg.get("sessionid")));
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // a closed or garbled connection leaves the room
        } finally {
            if (member != null) {
                leave(member);
                close(member);
            }
        }
    }

    private void join(Member member, String vid, String sessionId) {
        State.Account account = state.sessionAccount(sessionId);
        if (account == null) {
            member.send("notice", "请先登录");
            close(member);
            return;
        }
        leave(member);
        member.account = account;
        member.room = vid;
        List<Member> room = rooms.computeIfAbsent(vid, k -> new CopyOnWriteArrayList<>());
        List<Object> watching = new ArrayList<>();
        for (Member m : room) {
            watching.add(watcher(m.account));
        }
        room.add(member);
        member.send("join_ok", SoloArea.map("roomId", vid, "userId", account.name, "watching_list", watching));
        for (Member m : room) {
            if (m != member) {
                m.send("watching_users", Collections.singletonList(watcher(account)));
            }
        }
        info(vid);
    }

    private void leave(Member member) {
        if (member.room == null) {
            return;
        }
        String vid = member.room;
        member.room = null;
        List<Member> room = rooms.get(vid);
        if (room == null || !room.remove(member)) {
            return;
        }
        broadcast(vid, "watching_left", Collections.singletonList(watcher(member.account)));
        info(vid);
    }

    /** Sends the room's counters: its watchers and its contributions. */
    private void info(String vid) {
        long riceRoll = riceRoll(vid);
        riceRolls.put(vid, riceRoll);
        broadcast(vid, "info_update", SoloArea.map("watching_count", rooms.getOrDefault(vid, Collections.emptyList()).size(),
                "riceRoll_count", riceRoll));
    }

    /** The e-coins given to the anchor of the solo whose room is [vid] since the solo opened. */
    private long riceRoll(String vid) {
        SoloArea.SoloState.Solo solo;
        synchronized (state) {
            solo = SoloArea.of(state).byVid(vid);
        }
        long sum = 0;
        for (RanksArea.Contribution c : RanksArea.of(state).contributions.toArray(new RanksArea.Contribution[0])) {
            if (solo != null && c.anchor.equals(solo.anchor) && c.millis >= solo.openedAt) {
                sum += c.ecoin;
            }
        }
        return sum;
    }

    private static Map<String, Object> watcher(State.Account a) {
        return SoloArea.map("name", a.name, "nickname", a.nickname, "logourl", a.logo);
    }

    private static void close(Member m) {
        try {
            m.socket.close();
        } catch (IOException ignored) {
        }
    }
}
