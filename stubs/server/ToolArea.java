/*
 * Stand-in for the app's backend server (not available): the tools in a user's package. The
 * catalogue is set up through ToolState.define; how many of each a user holds is the ranks area's
 * count (RanksState.setToolCount, used up by api/tool/use); there is no shop.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ToolArea implements Api.Area {

    public static final class ToolState {
        final Map<Integer, Map<String, Object>> catalogue = new TreeMap<>();

        /** A tool of [type] (6 view only, 7 fragments) that takes [useNumber] per use. */
        public void define(int toolId, String name, int type, String desc, int useNumber, boolean transfer) {
            catalogue.put(toolId, SoloArea.map("tool_id", toolId, "tool_name", name, "type", type, "desc", desc,
                    "icon_url", "", "use_number", useNumber, "transfer", transfer, "limit_end_time", "",
                    "target_value", ""));
        }
    }

    public static ToolState of(State state) {
        return state.of(ToolState.class, ToolState::new);
    }

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        ToolState s = of(state);
        routes.put("GET api/tool/package", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            List<Object> mine = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, Object>> e : s.catalogue.entrySet()) {
                int count = RanksArea.of(state).toolCount(r.account.name, String.valueOf(e.getKey()));
                if (count > 0) {
                    Map<String, Object> tool = new HashMap<>(e.getValue());
                    tool.put("number", count);
                    mine.add(tool);
                }
            }
            int from = Math.min(mine.size(), Math.max(0, r.intParam("start", 0)));
            int to = Math.min(mine.size(), from + Math.max(0, r.intParam("count", 20)));
            return Api.Reply.ok(SoloArea.map("list", mine.subList(from, to)));
        });
    }
}
