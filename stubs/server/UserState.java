/*
 * Stand-in for the app's backend server (not available): the state of the user area (UserArea,
 * CashOutArea): main-page tabs, the cycle and super-post switches, follows, what users tell on
 * their profiles, profile images and posts, bound bank cards, cash-out amounts, and pay and
 * cash-out records. Tests reach it through UserState.of(state).
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class UserState {
    /** Menu type numbers the app knows by name (com.furo.network.bean.SecondMenuType). */
    public static final int TYPE_ATTENTION = 2;
    public static final int TYPE_RANK = 4;
    public static final int TYPE_CYCLE = 5;
    public static final int TYPE_QUALITY_VIDEO = 6;

    public static UserState of(State state) {
        return state.of(UserState.class, UserState::new);
    }

    /** "homeMenu", "discoveryMenu", "followMenu": each a list of {title, secondMenuType, defaultShow}. */
    public final Map<String, List<Map<String, Object>>> menus = new LinkedHashMap<>();
    public volatile boolean cycleOpen;
    /** Users allowed to publish super posts, and those whose last one is being audited. */
    public final Set<String> superTrends = new HashSet<>();
    public final Set<String> superTrendsAuditing = new HashSet<>();
    /** Who follows whom: follower name to the names followed. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> images = new HashMap<>();
    /** Each user's posts, newest first. */
    public final Map<String, List<Map<String, Object>>> trends = new HashMap<>();

    /** What a user tells about themselves on the profile page. */
    public static final class Profile {
        /** "male" or "female". */
        public String sex;
        /** yyyy-MM-dd. */
        public String birthday;
        public String signature;
        public String location;
        public String anchorLevel;
        public String acLocation;
        /**
         * The user's account with the IM service, and the link that shares the user's page; unset,
         * the profile answers "im_" + name and the user's page on the server's own address.
         */
        public String imUser;
        public String shareUrl;
        public final List<String> tags = new ArrayList<>();

        Map<String, Object> toJson() {
            List<Map<String, Object>> tagList = new ArrayList<>();
            for (String tag : tags) {
                tagList.add(RanksArea.map("id", tagList.size() + 1, "name", tag));
            }
            return RanksArea.map("sex", sex, "birthday", birthday, "signature", signature, "location", location,
                    "anchorLevel", anchorLevel, "acLocation", acLocation, "imUser", imUser, "shareUrl", shareUrl,
                    "tags", tagList);
        }
    }

    public final Map<String, Profile> profiles = new HashMap<>();

    /** The IM account the server gives a user: clip hosts and profiles answer the same one. */
    static String imUser(String name) {
        return "im_" + name;
    }
    /** Pay ("barley_record") and cash-out ("cash_out_record") records by type + "/" + user, newest first. */
    public final Map<String, List<Map<String, Object>>> records = new HashMap<>();

    /** A bound bank card. */
    public static final class Card {
        public final String id;
        public final String bankName;
        public final String number;

        Card(String id, String bankName, String number) {
            this.id = id;
            this.bankName = bankName;
            this.number = number;
        }

        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("openBankName", bankName);
            m.put("displayBankNo", "**** **** **** " + number.substring(Math.max(0, number.length() - 4)));
            return m;
        }
    }

    public final Map<String, Card> cards = new HashMap<>();
    /** Cents a user may withdraw, and earned today; set only by a test's (or the start's) own call. */
    public final Map<String, Long> cashable = new HashMap<>();
    public final Map<String, Long> today = new HashMap<>();
    public final Set<String> certified = new HashSet<>();
    private int cardIds = 7000;

    public UserState() {
        List<Map<String, Object>> home = new ArrayList<>();
        home.add(menu("关注", TYPE_ATTENTION, false));
        home.add(menu("热门", 1, true));
        home.add(menu("排行", TYPE_RANK, false));
        home.add(menu("甜圈", TYPE_CYCLE, false));
        home.add(menu("精品视频", TYPE_QUALITY_VIDEO, false));
        menus.put("homeMenu", home);
        menus.put("discoveryMenu", new ArrayList<>());
        menus.put("followMenu", new ArrayList<>());
    }

    public static Map<String, Object> menu(String title, int type, boolean defaultShow) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("secondMenuType", type);
        m.put("defaultShow", defaultShow);
        return m;
    }

    public synchronized Card bindCard(String name, String bankName, String number) {
        Card card = new Card(String.valueOf(++cardIds), bankName, number);
        cards.put(name, card);
        return card;
    }

    public synchronized void setCashOut(String name, long cashableCents, long todayCents, boolean isCertified) {
        cashable.put(name, cashableCents);
        today.put(name, todayCents);
        if (isCertified) {
            certified.add(name);
        } else {
            certified.remove(name);
        }
    }

    public Set<String> following(String name) {
        return follows.computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    public int fansCount(String name) {
        int n = 0;
        for (Set<String> followed : follows.values()) {
            if (followed.contains(name)) {
                n++;
            }
        }
        return n;
    }

    public void addImage(String name, String url) {
        List<Map<String, Object>> list = images.computeIfAbsent(name, k -> new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(list.size() + 1));
        m.put("url", url);
        list.add(m);
    }

    public Map<String, Object> addTrend(String name, String content, String time) {
        List<Map<String, Object>> list = trends.computeIfAbsent(name, k -> new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(list.size() + 1));
        m.put("content", content);
        m.put("time", time);
        list.add(0, m);
        return m;
    }

    public Profile profile(String name) {
        return profiles.computeIfAbsent(name, k -> new Profile());
    }

    public synchronized List<Map<String, Object>> records(String type, String name) {
        return records.computeIfAbsent(type + "/" + name, k -> new ArrayList<>());
    }

    /** Records that [name] paid [barley] points (0 for a cash-out) for [description], now. */
    public synchronized void addRecord(String type, String name, String description, long barley) {
        records(type, name).add(0, RanksArea.map("description", description, "time", now(), "barley", barley));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
