/*
 * Stand-in for the app's backend server (not available): contributor rankings, the main page's
 * rank lists (the richest contributors of all time, live rooms by what their anchors received) and
 * what is sent in a room — gifts (paid in ecoin), graffiti (each gift paid as it is sold in
 * GiftState: diamonds, or ecoin for costType 1) and spikes (ecoin), the ecoin counted as
 * contributions to the receiving anchor; goods bought with a pay token, each token taken once;
 * package tools used up (from GiftState's package); the RTC sign.
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public final class RanksArea implements Api.Area {

    static final String E_ECOIN_NOT_ENOUGH = "E_ASSET_ECOIN_NOT_ENOUGH";

    /** The area's state: prices, contributions, stealth users, ranking sizes. */
    public static final class RanksState {
        final Map<String, Long> giftPrices = new HashMap<>();
        final Map<String, Long> goodsPrices = new HashMap<>();
        final Set<String> payTokens = new HashSet<>();
        final List<Contribution> contributions = new ArrayList<>();
        final Set<String> stealth = new HashSet<>();
        /** Rows each ranking type shows: 0 all, 1 day, 2 week, 3 year. */
        final Map<Integer, Integer> rankSizes = new LinkedHashMap<>();
        final String signSecret = UUID.randomUUID().toString();

        RanksState() {
            for (int type = 0; type <= 3; type++) {
                rankSizes.put(type, 20);
            }
        }

        public void setGiftPrice(String giftId, long ecoin) {
            giftPrices.put(giftId, ecoin);
        }

        public void setGoodsPrice(String goodsId, long ecoin) {
            goodsPrices.put(goodsId, ecoin);
        }

        public void setRankSize(int type, int count) {
            rankSizes.put(type, count);
        }

        public void setStealth(String user, boolean on) {
            if (on) {
                stealth.add(user);
            } else {
                stealth.remove(user);
            }
        }

        /** A contribution made at [millis] (as sending a gift then would have made). */
        public void addContribution(String anchor, String user, long ecoin, long millis) {
            contributions.add(new Contribution(anchor, user, ecoin, millis));
        }
    }

    static final class Contribution {
        final String anchor;
        final String user;
        final long ecoin;
        final long millis;

        Contribution(String anchor, String user, long ecoin, long millis) {
            this.anchor = anchor;
            this.user = user;
            this.ecoin = ecoin;
            this.millis = millis;
        }
    }

    public static RanksState of(State state) {
        return state.of(RanksState.class, RanksState::new);
    }

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        RanksState s = of(state);
        routes.put("GET api/rank/contributors", r -> contributors(r, state, s));
        routes.put("GET api/rank/nums", r -> {
            List<Map<String, Object>> nums = new ArrayList<>();
            s.rankSizes.forEach((type, count) -> nums.add(map("type", type, "count", count)));
            return Api.Reply.ok(map("rankNum", nums));
        });
        routes.put("GET api/rank/spike_info", r -> spikeInfo(r, state, s));
        // The spike pays what passing "rankName" takes, counted as the user's contribution.
        routes.put("POST api/rank/spike", r -> r.account == null ? Api.NOT_SIGNED_IN
                : pay(r, state, s, r.param("anchorName"), need(r, s), 0));
        routes.put("POST api/gift/send", r -> {
            long price = s.giftPrices.getOrDefault(r.param("giftId"), -1L);
            if (price < 0) {
                return Api.Reply.fail("E_GIFT_NOT_FOUND", "礼物不存在");
            }
            return pay(r, state, s, r.param("name"), price * Math.max(1, r.intParam("giftNum", 1)), 0);
        });
        routes.put("POST api/gift/draw", r -> {
            long ecoin = 0;
            long barley = 0;
            for (int i = 0; r.params.containsKey("gifts[" + i + "].giftId"); i++) {
                GiftState.Gift gift = state.of(GiftState.class, GiftState::new).gifts.get(r.intParam("gifts[" + i + "].giftId", -1));
                if (gift == null) {
                    return Api.Reply.fail("E_GIFT_NOT_FOUND", "礼物不存在");
                }
                long price = (long) gift.cost * Math.max(1, r.intParam("gifts[" + i + "].giftNum", 1));
                if (gift.costType == 1) {
                    ecoin += price;
                } else {
                    barley += price;
                }
            }
            if (ecoin + barley == 0 || r.param("msg").isEmpty()) {
                return Api.Reply.fail("E_PARAM", "涂鸦为空");
            }
            return pay(r, state, s, r.param("name"), ecoin, barley);
        });
        routes.put("POST api/gift/goods", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            Long price = s.goodsPrices.get(r.param("goodsId"));
            if (price == null) {
                return Api.Reply.ok(map("retval", "fail", "reterr", "商品不存在"));
            }
            if (r.param("payToken").isEmpty() || s.payTokens.contains(r.param("payToken"))) {
                return Api.Reply.ok(map("retval", "fail", "reterr", "支付凭证无效"));
            }
            if (r.account.ecoin < price) {
                return Api.Reply.ok(map("retval", "fail", "reterr", "易币余额不足"));
            }
            s.payTokens.add(r.param("payToken"));
            r.account.ecoin -= price;
            return Api.Reply.ok(map("retval", "ok", "reterr", "购买成功", "content", map("ecoin", r.account.ecoin)));
        });
        routes.put("GET api/rtc/sign", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            String user = r.param("userId").isEmpty() ? r.account.name : r.param("userId");
            return Api.Reply.ok(map("userSign", user + "." + Integer.toHexString((user + s.signSecret).hashCode())));
        });
        routes.put("POST api/tool/use", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            int toolId = r.intParam("toolId", -1);
            GiftState gifts = state.of(GiftState.class, GiftState::new);
            if (!gifts.take(r.account.name, toolId, r.intParam("number", 1))) {
                return Api.Reply.fail("E_TOOL_NOT_ENOUGH", "道具数量不足");
            }
            return Api.Reply.ok(map("toolId", r.param("toolId"), "number", gifts.packageNumber(r.account.name, toolId)));
        });
        routes.put("GET api/rank/assets", r -> assets(r, state, s));
        routes.put("GET api/rank/lives", r -> rankedLives(state, s));
    }

    /** The contributions [which] keeps, summed by [key] (contributor or anchor), highest first (ties: who got there first). */
    private static List<Map.Entry<String, Long>> totals(RanksState s, Predicate<Contribution> which, Function<Contribution, String> key) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (Contribution c : s.contributions) {
            if (which.test(c)) {
                totals.merge(key.apply(c), c.ecoin, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> list = new ArrayList<>(totals.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return list;
    }

    /** The main page's assets ranking: who contributed most of all time ("consume"). */
    private static Api.Reply assets(Api.Request r, State state, RanksState s) {
        VideoState video = state.of(VideoState.class, VideoState::new);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : totals(s, c -> true, c -> c.user)) {
            State.Account a = state.account(e.getKey());
            VideoState.Live live = video.liveOf(e.getKey());
            if (a != null && rows.size() < r.intParam("count", 20)) {
                rows.add(map("type", "consume", "name", a.name, "nickname", a.nickname, "logoUrl", a.logo,
                        "stealth", s.stealth.contains(a.name), "riceCoin", e.getValue(),
                        "live", live == null ? null : map("vid", live.vid)));
            }
        }
        return Api.Reply.ok(rows);
    }

    /** Live rooms, those whose anchors received most first; the first three are tagged 1 to 3. */
    private static Api.Reply rankedLives(State state, RanksState s) {
        VideoState video = state.of(VideoState.class, VideoState::new);
        List<VideoState.Live> lives = new ArrayList<>();
        for (Map.Entry<String, Long> e : totals(s, c -> true, c -> c.anchor)) {
            VideoState.Live live = video.liveOf(e.getKey());
            if (live != null) {
                lives.add(live);
            }
        }
        for (VideoState.Live live : video.lives) {
            if (!lives.contains(live)) {
                lives.add(live);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (VideoState.Live live : lives) {
            State.Account a = state.account(live.anchorName);
            int tag = rows.size() < 3 ? rows.size() + 1 : 0;
            rows.add(map("vid", live.vid, "logoUrl", a == null ? "" : a.logo,
                    "tagDesc", tag > 0 ? "TOP" + tag : "", "tagType", tag));
        }
        return Api.Reply.ok(rows);
    }

    /** Takes [ecoin] and [barley] from the sender and counts the ecoin to the receiving [anchor]. */
    private static Api.Reply pay(Api.Request r, State state, RanksState s, String anchor, long ecoin, long barley) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        if (state.account(anchor) == null) {
            return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
        }
        if (r.account.ecoin < ecoin) {
            return Api.Reply.fail(E_ECOIN_NOT_ENOUGH, "易币余额不足");
        }
        if (r.account.barley < barley) {
            return Api.Reply.fail("E_ASSET_BARLEY_NOT_ENOUGH", "钻石余额不足");
        }
        r.account.ecoin -= ecoin;
        r.account.barley -= barley;
        if (ecoin > 0) {
            s.addContribution(anchor, r.account.name, ecoin, System.currentTimeMillis());
        }
        return Api.Reply.ok(map("ecoin", r.account.ecoin, "barley", r.account.barley));
    }

    /** Start of the period of a ranking type (ALL, DAY, WEEK, YEAR) in this server's time zone. */
    private static long since(String type) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (type) {
            case "DAY":
                from = today;
                break;
            case "WEEK":
                from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                break;
            case "YEAR":
                from = today.withDayOfYear(1);
                break;
            default:
                return Long.MIN_VALUE;
        }
        return from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Contributors of [anchor] in the period, highest first (ties: who got there first). */
    private static List<Map.Entry<String, Long>> ranking(RanksState s, String anchor, String type) {
        long from = since(type);
        return totals(s, c -> c.anchor.equals(anchor) && c.millis >= from, c -> c.user);
    }

    private static Api.Reply contributors(Api.Request r, State state, RanksState s) {
        String type = r.param("type");
        if (!type.equals("ALL") && !type.equals("DAY") && !type.equals("WEEK") && !type.equals("YEAR")) {
            return Api.Reply.fail("E_PARAM", "榜单类型错误");
        }
        if (state.account(r.param("name")) == null) {
            return Api.Reply.fail("E_USER_NOT_FOUND", "用户不存在");
        }
        List<Map.Entry<String, Long>> ranking = ranking(s, r.param("name"), type);
        int start = Math.max(0, r.intParam("start", 0));
        int count = Math.max(0, r.intParam("count", 20));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = start; i < ranking.size() && i < start + count; i++) {
            Map.Entry<String, Long> e = ranking.get(i);
            State.Account a = state.account(e.getKey());
            Map<String, Object> user = map("name", e.getKey(), "nickname", a == null ? "" : a.nickname,
                    "logoUrl", a == null ? "" : a.logo, "stealth", s.stealth.contains(e.getKey()), "nobleLevel", 0);
            rows.add(map("user", user, "riceRoll", e.getValue()));
        }
        int rank = 0;
        long score = 0;
        String desc = "";
        if (r.account != null) {
            for (int i = 0; i < ranking.size(); i++) {
                if (ranking.get(i).getKey().equals(r.account.name)) {
                    rank = i + 1;
                    score = ranking.get(i).getValue();
                    desc = rank == 1 ? "已是第一名" : "距离上一名还差" + (ranking.get(i - 1).getValue() - score + 1) + "易币";
                    break;
                }
            }
        }
        return Api.Reply.ok(map("users", map("list", rows, "count", rows.size()),
                "rank", rank, "rankScore", score, "rankDesc", desc));
    }

    /** What the signed-in user needs to pass "rankName" on "anchorName"'s ranking of "type". */
    private static long need(Api.Request r, RanksState s) {
        long target = 0;
        long mine = 0;
        for (Map.Entry<String, Long> e : ranking(s, r.param("anchorName"), r.param("type"))) {
            if (e.getKey().equals(r.param("rankName"))) {
                target = e.getValue();
            }
            if (e.getKey().equals(r.account.name)) {
                mine = e.getValue();
            }
        }
        return Math.max(0, target - mine + 1);
    }

    private static Api.Reply spikeInfo(Api.Request r, State state, RanksState s) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        State.Account anchor = state.account(r.param("anchorName"));
        if (anchor == null) {
            return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
        }
        return Api.Reply.ok(map("anchorNickname", anchor.nickname,
                "needEcoin", need(r, s), "currentEcoin", r.account.ecoin));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
