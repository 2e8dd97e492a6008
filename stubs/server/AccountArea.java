/*
 * Stand-in for the app's backend server (not available): accounts and sessions — log-in (the
 * one-tap SDK stand-in's token "quick:<phone>", phone + SMS code, phone + password, account name
 * or ID + password), user info, phone binding,
 * the phone log-in password, cancelling the account, log-in help.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountArea implements Api.Area {

    /** The code for a phone no account uses: the app then opens registration. */
    static final String E_PHONE_NOT_REGISTERED = "19300";

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        routes.put("POST api/account/login", r -> login(r, state));
        routes.put("GET api/user/info", r -> r.account == null ? Api.NOT_SIGNED_IN : Api.Reply.ok(userInfo(state, r.account)));
        routes.put("POST api/account/cancel", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            state.removeAccount(r.account.name);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", r.account.name);
            return Api.Reply.ok(data);
        });
        routes.put("POST api/account/auth/bind", r -> bind(r, state));
        routes.put("POST api/account/password/init", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            if (r.param("password").length() < 6) {
                return Api.Reply.fail("E_PASSWORD_FORMAT", "密码至少6位");
            }
            r.account.password = r.param("password");
            return Api.Reply.ok(passwordState(r.account));
        });
        routes.put("GET api/account/password/check", r ->
                r.account == null ? Api.NOT_SIGNED_IN : Api.Reply.ok(passwordState(r.account)));
        routes.put("GET api/account/login_problems", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("thirdAccountFoundUrl", state.thirdAccountFoundUrl);
            data.put("loginProblems", state.loginProblems);
            return Api.Reply.ok(data);
        });
    }

    private static Api.Reply login(Api.Request r, State state) {
        String authType = r.param("auth.authType");
        State.Account account;
        if ("PHONE".equals(authType) && "QUICK".equals(r.param("auth.phoneAuthType"))) {
            String token = r.param("auth.accessToken");
            if (!token.startsWith("quick:") || token.length() <= "quick:".length()) {
                return Api.Reply.fail("E_AUTH_TOKEN", "一键登录失败，请使用其他方式登录");
            }
            account = state.accountByPhone(State.normalizePhone(null, token.substring("quick:".length())));
            if (account == null) {
                return Api.Reply.fail(E_PHONE_NOT_REGISTERED, "该手机号未注册");
            }
        } else if ("PHONE".equals(authType) && "SMS".equals(r.param("auth.phoneAuthType"))) {
            // SMS-code log-in: the code sent to this phone
            String phone = State.normalizePhone(null, r.param("auth.token"));
            if (!SmsGatewayArea.codeMatches(r.intParam("auth.smsId", -1), phone, r.param("auth.smsCode"))) {
                return Api.Reply.fail("E_SMS_CODE", "验证码错误");
            }
            account = state.accountByPhone(phone);
            if (account == null) {
                return Api.Reply.fail(E_PHONE_NOT_REGISTERED, "该手机号未注册");
            }
        } else if ("PHONE".equals(authType) && "PASSWORD".equals(r.param("auth.phoneAuthType"))) {
            // phone + the log-in password set on the password screen
            account = state.accountByPhone(State.normalizePhone(null, r.param("auth.token")));
            if (account == null || account.password == null || !account.password.equals(r.param("auth.password"))) {
                return Api.Reply.fail("E_AUTH_FAILED", "手机号或密码错误");
            }
        } else if ("NAME".equals(authType)) {
            account = state.account(r.param("auth.token"));
            String password = r.param("auth.password");
            boolean allowed;
            if (!password.isEmpty()) {
                // ID log-in with the account's ID password
                allowed = account != null && password.equals(account.namePassword);
            } else {
                // account switch: only to the signed-in account or one linked to it
                allowed = account != null && r.account != null
                        && (r.account == account || r.account.linked.contains(account.name));
            }
            if (!allowed) {
                return Api.Reply.fail("E_AUTH_FAILED", "账号或密码错误");
            }
        } else {
            return Api.Reply.fail("E_AUTH_TYPE", "不支持的登录方式");
        }
        String sid = state.openSession(account.name);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", account.name);
        data.put("sessionid", sid);
        return Api.Reply.ok(data).header("sessionid", sid);
    }

    private static Api.Reply bind(Api.Request r, State state) {
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        if (!"phone".equals(r.param("authType"))) {
            return Api.Reply.fail("E_AUTH_TYPE", "不支持的绑定方式");
        }
        String phone = State.normalizePhone(null, r.param("token"));
        if (!SmsGatewayArea.codeMatches(r.intParam("smsId", -1), phone, r.param("code"))) {
            return Api.Reply.fail("E_SMS_CODE", "验证码错误");
        }
        State.Account holder = state.accountByPhone(phone);
        if (holder != null && holder != r.account) {
            return Api.Reply.fail("E_AUTH_MERGE_CONFLICTS", "该手机号已绑定其他账号");
        }
        r.account.phone = phone;
        return Api.Reply.ok(auth("phone", phone));
    }

    private static Map<String, Object> passwordState(State.Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("init", a.password != null);
        return data;
    }

    private static Map<String, Object> auth(String type, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("token", token);
        return m;
    }

    /** The user's profile: account, what the user tells (UserState.Profile), certification, 1-to-1 offer. */
    static Map<String, Object> userInfo(State state, State.Account a) {
        List<Map<String, Object>> auths = new ArrayList<>();
        if (a.phone != null) {
            auths.add(auth("phone", a.phone));
        }
        if (a.namePassword != null) {
            auths.add(auth("name", a.name));
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("name", a.name);
        u.put("number", a.name);
        u.put("nickname", a.nickname);
        u.put("avatar", a.logo);
        u.put("auth", auths);
        UserState user = UserState.of(state);
        u.putAll(user.profile(a.name).toJson());
        u.putIfAbsent("imUser", UserState.imUser(a.name));
        u.putIfAbsent("shareUrl", state.address + "h5/user?name=" + a.name);
        u.put("cert", user.certified.contains(a.name) ? 1 : 0);
        // 0 free, 1 busy, 2 offline (no offer of 1-to-1 chat)
        SoloArea.SoloState.Offer offer = SoloArea.of(state).offers.get(a.name);
        u.put("soloStatus", offer == null ? 2 : offer.busy ? 1 : 0);
        u.put("price", offer == null ? null : String.valueOf(offer.price));
        u.put("nobleLevel", a.nobleLevel);
        return u;
    }
}
