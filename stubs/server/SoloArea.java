/*
 * Stand-in for the app's backend server (not available): 1-to-1 video chat (solo). Users offer
 * 1-to-1 chat at a price (SoloState.offer); a solo between an anchor and a client is opened by
 * the client's call (or SoloState.open: the anchor's accept flow is not part of this app's code),
 * then confirmed by the anchor, kept alive by the client's heartbeats and finished by either side.
 * Its room is served by the chat-room server, whose port ChatRoomServer.start records here.
 * Also the profiles and follows the solo room shows.
 */
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SoloArea implements Api.Area {

    /** The area's state: offers, follows and solos. */
    public static final class SoloState {
        /** A user's offer of 1-to-1 chat. */
        static final class Offer {
            int price;
            boolean busy;
        }

        /** A solo between an anchor and a client. */
        public static final class Solo {
            public final String id;
            public final String anchor;
            public final String client;
            /** The chat room's video id and the RTC channel of the solo. */
            public final String vid;
            public final String channelId;
            public final long openedAt = System.currentTimeMillis();
            public final Set<String> joined = new HashSet<>();
            public long startedAt;
            public long lastBeat;
            public boolean finished;

            Solo(int number, String anchor, String client) {
                this.id = "S" + number;
                this.vid = "v" + number;
                this.channelId = String.valueOf(number);
                this.anchor = anchor;
                this.client = client;
            }
        }

        final Map<String, Offer> offers = new TreeMap<>();
        private final State state;

        SoloState(State state) {
            this.state = state;
        }
        final Map<String, Solo> solos = new LinkedHashMap<>();
        private final AtomicInteger ids = new AtomicInteger(1);
        /** The port of the chat-room server on 127.0.0.1 that serves the solos' rooms. */
        volatile int chatPort;

        /** The user [name] offers 1-to-1 chat at [price] coins a minute. */
        public void offer(String name, int price) {
            offers.computeIfAbsent(name, k -> new Offer()).price = price;
        }

        /** Opens a solo of [anchor] with [client]; the anchor is busy until it finishes. */
        public Solo open(String anchor, String client) {
            Solo solo = new Solo(ids.getAndIncrement(), anchor, client);
            solos.put(solo.id, solo);
            Offer offer = offers.get(anchor);
            if (offer != null) {
                offer.busy = true;
            }
            return solo;
        }

        public Solo solo(String id) {
            return solos.get(id);
        }

        /** The solo whose room is [vid], or null. */
        Solo byVid(String vid) {
            for (Solo s : solos.values()) {
                if (s.vid.equals(vid)) {
                    return s;
                }
            }
            return null;
        }

        /** Whom [user] follows: the follows the user area keeps. */
        public Set<String> follows(String user) {
            return UserState.of(state).following(user);
        }

        /** The unfinished solo [user] takes part in, or null. */
        Solo current(String user) {
            for (Solo s : solos.values()) {
                if (!s.finished && (user.equals(s.anchor) || user.equals(s.client))) {
                    return s;
                }
            }
            return null;
        }
    }

    public static SoloState of(State state) {
        return state.of(SoloState.class, () -> new SoloState(state));
    }

    static final Api.Reply NO_SOLO = Api.Reply.fail("E_SOLO_NOT_FOUND", "连线已结束");

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        SoloState s = of(state);
        routes.put("GET api/solo/list", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            return Api.Reply.ok(page(state, s, new ArrayList<>(s.offers.keySet()), r, false));
        });
        routes.put("GET api/solo/one_to_one/list", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            List<String> names = new ArrayList<>(s.offers.keySet());
            names.retainAll(s.follows(r.account.name));
            return Api.Reply.ok(page(state, s, names, r, true));
        });
        routes.put("GET api/solo/one_to_one", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            for (Map.Entry<String, SoloState.Offer> e : s.offers.entrySet()) {
                State.Account a = state.account(e.getKey());
                if (a != null && !e.getValue().busy && !a.name.equals(r.account.name)) {
                    return Api.Reply.ok(map("name", a.name, "nickname", a.nickname, "logoUrl", a.logo,
                            "price", e.getValue().price));
                }
            }
            return Api.Reply.fail("E_SOLO_NONE", "暂时没有可以连线的用户");
        });
        routes.put("POST api/solo/call", r -> call(r, state, s));
        routes.put("POST api/solo/confirm_start", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            SoloState.Solo solo = s.current(r.account.name);
            if (solo == null || !solo.anchor.equals(r.account.name)) {
                return NO_SOLO;
            }
            solo.startedAt = System.currentTimeMillis();
            solo.lastBeat = solo.startedAt;
            return Api.Reply.ok(map("soloId", solo.id, "startTime", solo.startedAt));
        });
        routes.put("POST api/solo/report_start", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            SoloState.Solo solo = s.solo(r.param("soloId"));
            if (solo == null || solo.finished
                    || !(r.account.name.equals(solo.anchor) || r.account.name.equals(solo.client))) {
                return NO_SOLO;
            }
            solo.joined.add(r.account.name);
            return Api.Reply.ok(map("soloId", solo.id));
        });
        routes.put("POST api/solo/heartbeat", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            SoloState.Solo solo = s.current(r.account.name);
            if (solo == null) {
                return NO_SOLO;
            }
            solo.lastBeat = System.currentTimeMillis();
            return Api.Reply.ok(map("soloId", solo.id, "duration", duration(solo)));
        });
        routes.put("POST api/solo/finish", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            SoloState.Solo solo = s.current(r.account.name);
            if (solo == null) {
                return NO_SOLO;
            }
            solo.finished = true;
            SoloState.Offer offer = s.offers.get(solo.anchor);
            if (offer != null) {
                offer.busy = false;
            }
            return Api.Reply.ok(map("soloId", solo.id, "duration", duration(solo)));
        });
        routes.put("GET api/solo/user_info", r -> {
            State.Account a = state.account(r.param("name"));
            if (a == null) {
                return Api.Reply.fail("E_USER_NOT_FOUND", "用户不存在");
            }
            Map<String, Object> info = AccountArea.userInfo(state, a);
            info.put("followed", r.account != null && s.follows(r.account.name).contains(a.name));
            return Api.Reply.ok(info);
        });
    }

    /** The signed-in client calls the host "name": a free host it can pay a minute of opens a solo. */
    private static Api.Reply call(Api.Request r, State state, SoloState s) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        State.Account host = state.account(r.param("name"));
        SoloState.Offer offer = s.offers.get(r.param("name"));
        if (host == null || offer == null || host == r.account) {
            return Api.Reply.fail("E_SOLO_NONE", "对方未开通视频聊天");
        }
        if (offer.busy || s.current(host.name) != null) {
            return Api.Reply.fail("E_SOLO_BUSY", "对方正忙，请稍后再试");
        }
        if (r.account.ecoin < offer.price) {
            return Api.Reply.fail("E_BALANCE_NOT_ENOUGH", "余额不足，请先充值");
        }
        SoloState.Solo solo = s.open(host.name, r.account.name);
        return Api.Reply.ok(map("soloId", solo.id, "name", host.name, "clientName", r.account.name,
                "logoUrl", host.logo, "price", offer.price, "anchor", false, "vid", solo.vid,
                "channelId", solo.channelId, "token", solo.channelId + "." + r.account.name,
                "chatIp", "127.0.0.1", "chatPort", s.chatPort,
                "followed", s.follows(r.account.name).contains(host.name)));
    }

    private static long duration(SoloState.Solo solo) {
        return solo.startedAt == 0 ? 0 : (System.currentTimeMillis() - solo.startedAt) / 1000;
    }

    /**
     * The offers of [names] from cursor "page" (an index), "size" of them; next is the cursor of
     * the rest, -1 when none is left. [wrapped] puts each under "soloEntity".
     */
    private static Map<String, Object> page(State state, SoloState s, List<String> names, Api.Request r, boolean wrapped) {
        int from = Math.max(0, r.intParam("page", 0));
        int size = Math.max(1, r.intParam("size", 20));
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(names.size(), from + size); i++) {
            State.Account a = state.account(names.get(i));
            SoloState.Offer offer = s.offers.get(names.get(i));
            Map<String, Object> e = map("name", names.get(i),
                    "nickname", a == null ? "" : a.nickname, "logoUrl", a == null ? "" : a.logo,
                    "status", offer.busy ? 2 : 1, "price", offer.price);
            list.add(wrapped ? map("soloEntity", e) : e);
        }
        int next = from + size < names.size() ? from + size : -1;
        return map("next", next, "list", list);
    }

    /** A JSON object of key, value, key, value, ... in that order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
