/*
 * Stand-in for the app's backend server (not available): the main pages (tabs, cycle switch,
 * super-post permission), users' profile pages (profile, images, posts, following) and
 * publishing a post (text and images, multipart).
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserArea implements Api.Area {
    static final int TRENDS_PAGE = 10;

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        UserState user = UserState.of(state);
        routes.put("GET api/home/main_tabs", r -> Api.Reply.ok(user.menus));
        routes.put("GET api/home/cycle_status", r -> Api.Reply.ok(user.cycleOpen));
        routes.put("GET api/trends/super_permission", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("supperTrends", user.superTrends.contains(r.account.name));
            data.put("auditing", user.superTrendsAuditing.contains(r.account.name));
            return Api.Reply.ok(data);
        });
        routes.put("GET api/user/profile", r -> {
            State.Account a = state.account(r.param("name"));
            if (a == null) {
                return Api.Reply.fail("E_USER_NOT_EXISTS", "用户不存在");
            }
            Map<String, Object> data = AccountArea.userInfo(state, a);
            if (r.account != a) {
                data.remove("auth");
            }
            data.put("followed", r.account != null && user.following(r.account.name).contains(a.name));
            data.put("followCount", user.following(a.name).size());
            data.put("fansCount", user.fansCount(a.name));
            return Api.Reply.ok(data);
        });
        routes.put("GET api/user/images", r -> {
            List<Map<String, Object>> all = user.images.getOrDefault(r.param("name"), new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("images", page(all, r.intParam("start", 0), r.intParam("count", 20)));
            return Api.Reply.ok(data);
        });
        routes.put("GET api/user/trends", r -> {
            List<Map<String, Object>> all = user.trends.getOrDefault(r.param("name"), new ArrayList<>());
            int start = Math.max(0, r.intParam("next", 0));
            List<Map<String, Object>> list = page(all, start, TRENDS_PAGE);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("total", all.size());
            // where the next page starts; past the end it is empty
            data.put("next", start + list.size());
            return Api.Reply.ok(data);
        });
        routes.put("POST api/trends/publish", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            if (r.param("content").isEmpty() && r.files.isEmpty()) {
                return Api.Reply.fail("E_TRENDS_EMPTY", "请输入内容或添加图片");
            }
            List<Map<String, Object>> images = new ArrayList<>();
            r.files.forEach((file, bytes) -> images.add(RanksArea.map("name", file, "size", bytes.length)));
            Map<String, Object> trend = user.addTrend(r.account.name, r.param("content"), UserState.now());
            trend.put("images", images);
            return Api.Reply.ok(trend);
        });
        routes.put("POST api/user/follow", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            State.Account target = state.account(r.param("name"));
            if (target == null) {
                return Api.Reply.fail("E_USER_NOT_EXISTS", "用户不存在");
            }
            if (target == r.account) {
                return Api.Reply.fail("E_FOLLOW_SELF", "不能关注自己");
            }
            // "follow" false unfollows; a request without it (a plain follow button) follows
            if (!"false".equals(r.param("follow"))) {
                user.following(r.account.name).add(target.name);
            } else {
                user.following(r.account.name).remove(target.name);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", true);
            return Api.Reply.ok(data);
        });
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int start, int count) {
        int from = Math.min(Math.max(0, start), all.size());
        int to = Math.min(all.size(), from + Math.max(0, count));
        return new ArrayList<>(all.subList(from, to));
    }
}
