/*
 * Stand-in for the app's backend server (not available): app configuration and start-up
 * notices, and the plain pages the config and the profiles link to (certification, a user's page).
 * The platform notice and the app update are absent unless the state sets them.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class AppArea implements Api.Area {
    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        routes.put("GET api/app/config", r -> {
            Map<String, Object> config = new LinkedHashMap<>(state.appConfig);
            config.putIfAbsent("certificationUrl", state.address + "h5/certification");
            return Api.Reply.ok(config);
        });
        routes.put("GET h5/certification", r -> Api.Reply.page("<html><body><h3>实名认证</h3><p>"
                + (r.account == null ? "请先登录" : "账号 " + r.account.name + (UserState.of(state).certified
                .contains(r.account.name) ? " 已认证" : " 未认证")) + "</p></body></html>"));
        routes.put("GET h5/user", r -> {
            State.Account a = state.account(r.param("name"));
            return Api.Reply.page("<html><body><h3>" + (a == null ? "用户不存在" : a.nickname + "</h3><p>" + a.name)
                    + "</p></body></html>");
        });
        routes.put("GET api/app/notice", r -> Api.Reply.ok(state.platformNotice));
        routes.put("GET api/app/update", r -> {
            Map<String, Object> update = state.appUpdate;
            if (update == null) {
                return Api.Reply.ok(null);
            }
            Object latest = update.get("versionCode");
            int latestCode = latest instanceof Number ? ((Number) latest).intValue() : 0;
            return Api.Reply.ok(latestCode > r.intParam("version", 0) ? update : null);
        });
    }
}
