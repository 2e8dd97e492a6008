/*
 * Stand-in for the app's backend server (not available): its in-memory state. Tests and the
 * start set it up through the public methods; the endpoints read and change it.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class State {

    /** An account: name is the id the app knows it by; phone is "countryCode_number". */
    public static final class Account {
        public final String name;
        public String phone;
        public String password;
        public String namePassword;
        public String nickname;
        public String logo;
        public final List<String> linked = new ArrayList<>();
        public long ecoin;
        public long barley;
        /** The noble title's level, 0 for none. */
        public int nobleLevel;

        Account(String name) {
            this.name = name;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areaStates = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** The server's own address once started, for the pages it serves itself. */
    public volatile String address = "http://127.0.0.1/";
    /**
     * App config served as is, with the address of the certification page the server serves; the
     * certification names are those it gives users. Platform notice and app update are absent unless set.
     */
    public final Map<String, Object> appConfig = new LinkedHashMap<>();
    public volatile Map<String, Object> platformNotice;
    public volatile Map<String, Object> appUpdate;
    public volatile String thirdAccountFoundUrl = "";
    public final List<Map<String, Object>> loginProblems = new ArrayList<>();

    /** State an area keeps for itself: one instance of the type per server, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type, Supplier<T> create) {
        return (T) areaStates.computeIfAbsent(type, k -> create.get());
    }

    public State() {
        appConfig.put("certifications", List.of(Map.of("id", 1, "name", "官方认证"), Map.of("id", 2, "name", "主播认证")));
        loginProblems.add(problem("收不到验证码？请确认手机号是否正确、信号是否良好", "", ""));
        loginProblems.add(problem("手机号已停用？可以用账号密码登录", "", ""));
    }

    private static Map<String, Object> problem(String text, String link, String actionTitle) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("text", text);
        p.put("link", link);
        p.put("actionTitle", actionTitle);
        return p;
    }

    /** "13800000000" or "+8613800000000" with country code "86", or "86_13800000000", to "86_13800000000". */
    public static String normalizePhone(String countryCode, String phone) {
        String p = phone == null ? "" : phone.replace(" ", "").replace("+", "");
        if (p.contains("_")) {
            return p;
        }
        String cc = countryCode == null || countryCode.isEmpty() ? "86" : countryCode.replace("+", "");
        if (p.startsWith(cc) && p.length() > 11) {
            p = p.substring(cc.length());
        }
        return cc + "_" + p;
    }

    public Account addAccount(String name, String phone, String nickname) {
        Account a = new Account(name);
        a.phone = phone == null ? null : normalizePhone(null, phone);
        a.nickname = nickname;
        a.logo = "";
        accounts.put(name, a);
        return a;
    }

    public Account account(String name) {
        return name == null ? null : accounts.get(name);
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    public void removeAccount(String name) {
        accounts.remove(name);
        sessions.values().removeIf(name::equals);
        for (Account a : accounts.values()) {
            a.linked.remove(name);
        }
    }

    /** Links two accounts both ways (for switching accounts). */
    public void link(String a, String b) {
        account(a).linked.add(b);
        account(b).linked.add(a);
    }

    /** A test's own way to give a user coins; nothing else changes balances here. */
    public void setCoins(String name, long ecoin, long barley) {
        Account a = account(name);
        a.ecoin = ecoin;
        a.barley = barley;
    }

    public String openSession(String name) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, name);
        return id;
    }

    public Account sessionAccount(String sessionId) {
        return sessionId == null ? null : account(sessions.get(sessionId));
    }
}
