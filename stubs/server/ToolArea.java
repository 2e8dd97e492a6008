/*
 * Stand-in for the app's backend server (not available): the tools in a user's package. The
 * catalogue and holdings are set up through ToolState (define, setToolCount); there is no shop.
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
        final Map<String, Map<Integer, Integer>> held = new HashMap<>();

        /** A tool of [type] (6 view only, 7 fragments) that takes [useNumber] per use. */
        public void define(int toolId, String name, int type, String desc, int useNumber, boolean transfer) {
            catalogue.put(toolId, SoloArea.map("tool_id", toolId, "tool_name", name, "type", type, "desc", desc,
                    "icon_url", "", "use_number", useNumber, "transfer", transfer, "limit_end_time", "",
                    "target_value", ""));
        }

        public void setToolCount(String user, int toolId, int count) {
            held.computeIfAbsent(user, k -> new HashMap<>()).put(toolId, count);
        }

        public int toolCount(String user, int toolId) {
            return held.getOrDefault(user, new HashMap<>()).getOrDefault(toolId, 0);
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
                int count = s.toolCount(r.account.name, e.getKey());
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
