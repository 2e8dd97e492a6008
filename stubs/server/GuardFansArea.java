/*
 * Stand-in for the app's backend server (not available): an anchor's guards (three monthly paid
 * guardian tiers) and fan club (three monthly paid fan tiers), both paid in ecoin; the guard list,
 * an anchor's managers (the anchor removes them), the club summary, its members and its name (the
 * anchor renames it). A guard's experience is what they paid the anchor's guard and sets their
 * level; a club's is what its members paid and sets the club level.
 */
package server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Guards and fans share Tier, Held and the buy and hold helpers, each kept in its own
 * anchor-to-user map in one GuardFansState taken at registration. hold() adds a month to the
 * expiry when the same tier is still running and otherwise counts from now; it always adds the fee
 * to exp, and a tier counts as held while expireAt is not before now. level() counts the
 * thresholds exp reaches: a guard with 2000 exp passes 600 and 1800, so is level 3, and the
 * options route shows progress (2000-1800)*100/(3600-1800) = 11 toward Lv.4. Club level sums all
 * members' exp, while the monthly rank compares only fees paid since the first of the month in the
 * system zone, and each Held keeps only its last fee and paidAt. Lists sort by tier descending,
 * then by earlier paidAt, and page() returns next as -1 once the page reaches the end. Club ids
 * are handed out on first request as the map size plus one.
 */
public final class GuardFansArea implements Api.Area {

    static final long MONTH_MILLIS = 30L * 24 * 3600 * 1000;
    /** The code the app reads as "not enough coins" on joining a fan club. */
    static final String E_FANS_ECOIN_NOT_ENOUGH = "19009";
    /** Experience a guard needs for levels 1..5. */
    static final long[] GUARD_LEVEL_EXP = {0, 600, 1800, 3600, 6000};
    /** Experience a club needs for levels 1..9. */
    static final long[] CLUB_LEVEL_EXP = {0, 100, 300, 600, 1000, 2000, 5000, 10000, 20000};

    /** A tier: id 1..3, title, monthly price in ecoin. */
    public static final class Tier {
        public final int id;
        public final String title;
        public long price;

        Tier(int id, String title, long price) {
            this.id = id;
            this.title = title;
            this.price = price;
        }
    }

    /** A held tier of one user: which and until when. */
    static final class Held {
        final String user;
        int tier;
        long expireAt;
        long paidAt;
        long paid;
        /** All fees paid in this anchor's guard or club. */
        long exp;

        Held(String user) {
            this.user = user;
        }
    }

    public static final class GuardFansState {
        public final List<Tier> guardTiers = new ArrayList<>();
        public final List<Tier> fanTiers = new ArrayList<>();
        /** anchor -> guards (user -> held tier). */
        final Map<String, Map<String, Held>> guards = new HashMap<>();
        /** anchor -> fan club members (user -> held tier). */
        final Map<String, Map<String, Held>> fans = new HashMap<>();
        /** anchor -> club id and name. */
        final Map<String, Long> clubIds = new HashMap<>();
        final Map<String, String> clubNames = new HashMap<>();
        /** anchor -> their managers. */
        final Map<String, List<String>> managers = new HashMap<>();

        GuardFansState() {
            guardTiers.add(new Tier(1, "默默守护", 300));
            guardTiers.add(new Tier(2, "一生守护", 1000));
            guardTiers.add(new Tier(3, "真爱守护", 3000));
            fanTiers.add(new Tier(1, "默默粉", 10));
            fanTiers.add(new Tier(2, "铁杆粉", 100));
            fanTiers.add(new Tier(3, "真爱粉", 500));
        }

        /** [user] (another client) buys [tier] among [anchor]'s guards. */
        public void addGuard(String anchor, String user, int tier) {
            hold(guards, anchor, user, tier(guardTiers, tier));
        }

        /** [user] (another client) joins [anchor]'s club at [tier]. */
        public void addFan(String anchor, String user, int tier) {
            hold(fans, anchor, user, tier(fanTiers, tier));
        }

        public void addManager(String anchor, String user) {
            managers.computeIfAbsent(anchor, k -> new ArrayList<>()).add(user);
        }

        /** The tier [user] holds among [anchor]'s guards now, or 0. */
        public int guardTier(String anchor, String user) {
            Held h = guards.getOrDefault(anchor, new HashMap<>()).get(user);
            return h == null || h.expireAt < System.currentTimeMillis() ? 0 : h.tier;
        }

        /** The tier [user] holds in [anchor]'s fan club now, or 0. */
        public int fanTier(String anchor, String user) {
            Held h = fans.getOrDefault(anchor, new HashMap<>()).get(user);
            return h == null || h.expireAt < System.currentTimeMillis() ? 0 : h.tier;
        }
    }

    public static GuardFansState of(State state) {
        return state.of(GuardFansState.class, GuardFansState::new);
    }

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        GuardFansState s = of(state);
        routes.put("GET api/guard/options", r -> {
            State.Account anchor = state.account(r.param("anchorId"));
            if (anchor == null) {
                return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
            }
            Held mine = r.account == null ? null : s.guards.getOrDefault(anchor.name, new HashMap<>()).get(r.account.name);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Tier t : s.guardTiers) {
                boolean open = mine != null && mine.tier == t.id && mine.expireAt >= System.currentTimeMillis();
                int level = open ? level(GUARD_LEVEL_EXP, mine.exp) : 0;
                boolean max = level == GUARD_LEVEL_EXP.length;
                int progress = max ? 100 : 0;
                String tips = max ? "守护等级已满级" : "开通后获得" + t.price + "守护经验";
                if (open && !max) {
                    long from = GUARD_LEVEL_EXP[level - 1];
                    long to = GUARD_LEVEL_EXP[level];
                    progress = (int) ((mine.exp - from) * 100 / (to - from));
                    tips = "再获得" + (to - mine.exp) + "守护经验升至Lv." + (level + 1);
                }
                list.add(RanksArea.map("guardian_id", t.id, "guardian_title", t.title, "guardian_level", level,
                        "month_guardian_ecoin", t.price, "open_status", open ? 1 : 0, "upgrade_progress", progress,
                        "is_level_max", max, "upgrade_tips", tips, "expire_time", open ? mine.expireAt : 0,
                        "is_expire", mine != null && mine.tier == t.id && !open, "present_tips", "",
                        "isAdvance", false, "guardianType", t.id));
            }
            List<Map<String, Object>> images = UserState.of(state).images.getOrDefault(anchor.name, new ArrayList<>());
            return Api.Reply.ok(RanksArea.map("list", list, "opened_peoples", active(s.guards.get(anchor.name)).size(),
                    "default_image_pic", images.isEmpty() ? "" : images.get(0).get("url")));
        });
        routes.put("POST api/guard/buy", r -> {
            Tier tier = tier(s.guardTiers, r.intParam("guardianId", 0));
            return buy(r, state, s.guards, tier, RanksArea.E_ECOIN_NOT_ENOUGH);
        });
        routes.put("GET api/guard/list", r -> {
            if (state.account(r.param("anchorId")) == null) {
                return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
            }
            List<Held> held = active(s.guards.get(r.param("anchorId")));
            held.sort((a, b) -> b.tier != a.tier ? b.tier - a.tier : Long.compare(a.paidAt, b.paidAt));
            return Api.Reply.ok(page(state, held, r.intParam("page", 0), Math.max(1, r.intParam("size", 20)), false));
        });
        routes.put("GET api/guard/managers", r -> {
            return r.account == null ? Api.NOT_SIGNED_IN : Api.Reply.ok(managers(state, s, r.account.name));
        });
        routes.put("POST api/guard/manager/remove", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            if (!s.managers.getOrDefault(r.account.name, new ArrayList<>()).remove(r.param("name"))) {
                return Api.Reply.fail("E_NOT_MANAGER", "该用户不是管理");
            }
            return Api.Reply.ok(managers(state, s, r.account.name));
        });
        routes.put("GET api/fans/options", r -> {
            State.Account anchor = state.account(r.param("anchorId"));
            if (anchor == null) {
                return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
            }
            List<Held> members = members(s, anchor.name);
            Held mine = r.account == null ? null : s.fans.getOrDefault(anchor.name, new HashMap<>()).get(r.account.name);
            List<Map<String, Object>> costs = new ArrayList<>();
            for (Tier t : s.fanTiers) {
                boolean held = mine != null && mine.tier == t.id && mine.expireAt >= System.currentTimeMillis();
                costs.add(RanksArea.map("name", t.title, "price", t.price, "expireAt", held ? mine.expireAt : 0));
            }
            long exp = monthExp(s, anchor.name);
            int rank = 1;
            for (String other : s.fans.keySet()) {
                if (monthExp(s, other) > exp) {
                    rank++;
                }
            }
            return Api.Reply.ok(RanksArea.map("fid", clubId(s, anchor.name),
                    "name", s.clubNames.getOrDefault(anchor.name, anchor.nickname + "的粉丝团"), "level", clubLevel(s, anchor.name),
                    "thisMonthExp", exp, "thisMonthRank", rank, "totalMembers", members.size(),
                    "memberList", page(state, members, 0, 20, true), "costList", costs));
        });
        routes.put("POST api/fans/join", r -> {
            Tier tier = tier(s.fanTiers, r.intParam("level", 0));
            return buy(r, state, s.fans, tier, E_FANS_ECOIN_NOT_ENOUGH);
        });
        routes.put("GET api/fans/members", r -> {
            State.Account anchor = state.account(r.param("anchorId"));
            if (anchor == null) {
                return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
            }
            return Api.Reply.ok(RanksArea.map("memberList", page(state, members(s, anchor.name), r.intParam("page", 0), 20, true),
                    "level", clubLevel(s, anchor.name), "groupName", s.clubNames.getOrDefault(anchor.name, anchor.nickname + "的粉丝团")));
        });
        routes.put("POST api/fans/rename", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            String name = r.param("name");
            if (name.isEmpty()) {
                return Api.Reply.fail("E_PARAM", "粉丝团名称不能为空");
            }
            s.clubNames.put(r.account.name, name);
            return Api.Reply.ok(RanksArea.map("name", name));
        });
    }

    private static Tier tier(List<Tier> tiers, int id) {
        for (Tier t : tiers) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** Buys a month of [tier] among [anchorId]'s holders. Returns the buyer's balances. */
    private static Api.Reply buy(Api.Request r, State state, Map<String, Map<String, Held>> holders, Tier tier, String notEnough) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        String anchor = r.param("anchorId");
        if (state.account(anchor) == null) {
            return Api.Reply.fail("E_USER_NOT_FOUND", "主播不存在");
        }
        if (tier == null) {
            return Api.Reply.fail("E_PARAM", "档位不存在");
        }
        if (r.account.ecoin < tier.price) {
            return Api.Reply.fail(notEnough, "易币余额不足");
        }
        r.account.ecoin -= tier.price;
        Held h = hold(holders, anchor, r.account.name, tier);
        return Api.Reply.ok(RanksArea.map("barley", r.account.barley, "ecoin", r.account.ecoin,
                "level", tier.id, "expireAt", h.expireAt));
    }

    /**
     * [user] holds a month of [tier] among [anchor]'s holders: the same tier held extends its
     * expiry, any other replaces it; the fee adds to their experience.
     */
    private static Held hold(Map<String, Map<String, Held>> holders, String anchor, String user, Tier tier) {
        long now = System.currentTimeMillis();
        Held h = holders.computeIfAbsent(anchor, k -> new LinkedHashMap<>()).computeIfAbsent(user, Held::new);
        h.expireAt = (h.tier == tier.id && h.expireAt > now ? h.expireAt : now) + MONTH_MILLIS;
        h.tier = tier.id;
        h.paidAt = now;
        h.paid = tier.price;
        h.exp += tier.price;
        return h;
    }

    /** The level [exp] reaches, 1..steps.length, by the experience each level needs. */
    private static int level(long[] steps, long exp) {
        int level = 1;
        while (level < steps.length && exp >= steps[level]) {
            level++;
        }
        return level;
    }

    private static int clubLevel(GuardFansState s, String anchor) {
        long exp = 0;
        for (Held h : s.fans.getOrDefault(anchor, new HashMap<>()).values()) {
            exp += h.exp;
        }
        return level(CLUB_LEVEL_EXP, exp);
    }

    private static Map<String, Object> managers(State state, GuardFansState s, String anchor) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : s.managers.getOrDefault(anchor, new ArrayList<>())) {
            list.add(user(state, name, s.guardTier(anchor, name), false));
        }
        return RanksArea.map("managers", list);
    }

    private static List<Held> active(Map<String, Held> holders) {
        List<Held> list = new ArrayList<>();
        if (holders != null) {
            for (Held h : holders.values()) {
                if (h.expireAt >= System.currentTimeMillis()) {
                    list.add(h);
                }
            }
        }
        return list;
    }

    private static List<Held> members(GuardFansState s, String anchor) {
        List<Held> members = active(s.fans.get(anchor));
        members.sort((a, b) -> b.tier != a.tier ? b.tier - a.tier : Long.compare(a.paidAt, b.paidAt));
        return members;
    }

    /** What the club took in this month: the fees paid since the first of the month. */
    private static long monthExp(GuardFansState s, String anchor) {
        long from = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long sum = 0;
        for (Held h : s.fans.getOrDefault(anchor, new HashMap<>()).values()) {
            if (h.paidAt >= from) {
                sum += h.paid;
            }
        }
        return sum;
    }

    private static long clubId(GuardFansState s, String anchor) {
        return s.clubIds.computeIfAbsent(anchor, k -> (long) s.clubIds.size() + 1);
    }

    /** A page of holders as PageBean {list, total, next (-1: no more)}. */
    private static Map<String, Object> page(State state, List<Held> all, int page, int size, boolean fan) {
        List<Map<String, Object>> list = new ArrayList<>();
        int from = Math.max(0, page) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            list.add(user(state, all.get(i).user, all.get(i).tier, fan));
        }
        return RanksArea.map("list", list, "total", all.size(), "next", from + size < all.size() ? page + 1 : -1);
    }

    private static Map<String, Object> user(State state, String name, int tier, boolean fan) {
        State.Account a = state.account(name);
        String nickname = a == null ? "" : a.nickname;
        String logo = a == null ? "" : a.logo;
        return fan
                ? RanksArea.map("name", name, "nickname", nickname, "logoUrl", logo, "stealth", RanksArea.of(state).stealth.contains(name), "level", tier)
                : RanksArea.map("name", name, "nickname", nickname, "logourl", logo, "guardian_level", tier);
    }
}
