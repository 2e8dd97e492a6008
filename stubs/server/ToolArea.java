/*
 * Stand-in for the app's backend server (not available): the tools in a user's package, listed
 * from the gift area's package store (GiftState); api/tool/use takes from the same store.
 */
package server;

import java.util.List;
import java.util.Map;

public final class ToolArea implements Api.Area {

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        GiftState gifts = state.of(GiftState.class, GiftState::new);
        routes.put("GET api/tool/package", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            List<GiftState.PackageItem> mine = gifts.packageOf(r.account.name);
            int from = Math.min(mine.size(), Math.max(0, r.intParam("start", 0)));
            int to = Math.min(mine.size(), from + Math.max(0, r.intParam("count", 20)));
            return Api.Reply.ok(SoloArea.map("list", mine.subList(from, to)));
        });
    }
}
