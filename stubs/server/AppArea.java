/*
 * Stand-in for the app's backend server (not available): app configuration and start-up
 * notices. The platform notice and the app update are absent unless the state sets them.
 */
package server;

import java.util.Map;

final class AppArea implements Api.Area {
    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        routes.put("GET api/app/config", r -> Api.Reply.ok(state.appConfig));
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
