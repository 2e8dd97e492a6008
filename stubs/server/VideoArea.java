/*
 * Stand-in for the app's backend server (not available): video chat hosts (list, the check
 * before a chat: a bound phone, a host's IM account), short clips (details, like, buy with e-coins,
 * share, comments), the hot list (live rooms, then clips), follows (with the followed anchors' live
 * rooms) and the users recommended to follow. State in VideoState.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VideoArea implements Api.Area {

    @Override
    public void register(Map<String, Api.Handler> routes, State state) {
        VideoState v = state.of(VideoState.class, VideoState::new);
        v.follows = UserState.of(state).follows;
        routes.put("GET api/video/hot", r -> {
            List<Object> rows = new ArrayList<>();
            List<VideoState.Live> lives = new ArrayList<>(v.lives);
            lives.sort((a, b) -> b.watchCount - a.watchCount);
            for (VideoState.Live live : lives) {
                Map<String, Object> m = video(live.vid, live.anchorName, live.title, live.thumb, state);
                m.put("watchCount", live.watchCount);
                m.put("isLiving", true);
                m.put("permission", live.paid ? 7 : 0);
                rows.add(m);
            }
            List<VideoState.Clip> clips = new ArrayList<>(v.clips.values());
            clips.sort((a, b) -> a.likes.size() != b.likes.size() ? b.likes.size() - a.likes.size() : a.clipsId.compareTo(b.clipsId));
            for (VideoState.Clip c : clips) {
                Map<String, Object> m = video(c.clipsId, c.anchorName, c.description, c.thumb, state);
                m.put("heatValue", c.likes.size());
                m.put("permission", c.price > 0 ? 7 : 0);
                rows.add(m);
            }
            return Api.Reply.ok(page(rows, r.intParam("page", 0), r.intParam("size", 20)));
        });
        routes.put("GET api/attention/list", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            // live anchors first, each part in the order followed
            List<Object> living = new ArrayList<>();
            List<Object> others = new ArrayList<>();
            for (String name : v.following(r.account.name)) {
                State.Account a = state.account(name);
                VideoState.Live live = v.liveOf(name);
                if (a == null) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", a.name);
                m.put("nickname", a.nickname);
                m.put("logoUrl", a.logo);
                m.put("living", live != null);
                if (live != null) {
                    m.put("vid", live.vid);
                    m.put("thumbUrl", live.thumb);
                    m.put("watchCount", live.watchCount);
                    m.put("permission", live.paid ? 7 : 0);
                }
                (live != null ? living : others).add(m);
            }
            living.addAll(others);
            return Api.Reply.ok(living);
        });
        routes.put("GET api/video_chat/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (VideoState.Host h : v.hosts) {
                rows.add(host(h));
            }
            return Api.Reply.ok(page(rows, r.intParam("page", 0), r.intParam("size", 20)));
        });
        // A video chat needs a bound phone number; an account signed in by name alone has none.
        routes.put("GET api/video_chat/condition", r ->
                r.account == null ? Api.NOT_SIGNED_IN : Api.Reply.ok(data(r.account.phone != null)));
        routes.put("GET api/video_chat/im_user", r -> {
            for (VideoState.Host h : v.hosts) {
                if (h.name.equals(r.param("name"))) {
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("name", h.name);
                    u.put("nickname", h.nickname);
                    u.put("imUser", h.imUser);
                    u.put("price", String.valueOf(h.price));
                    return Api.Reply.ok(u);
                }
            }
            return Api.Reply.fail("E_USER_NOT_FOUND", "用户不存在");
        });
        routes.put("GET api/video/clips/detail", r -> {
            VideoState.Clip c = v.clip(r.param("clipsId"));
            return c == null ? noClip() : Api.Reply.ok(details(c, r.account, state, v));
        });
        routes.put("POST api/video/clips/praise", r -> {
            VideoState.Clip c = v.clip(r.param("clipsId"));
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            if (c == null) {
                return noClip();
            }
            boolean liked = !c.likes.contains(r.account.name);
            if (liked) {
                c.likes.add(r.account.name);
            } else {
                c.likes.remove(r.account.name);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("liked", liked);
            return Api.Reply.ok(out);
        });
        routes.put("POST api/video/clips/buy", r -> buy(r, v));
        routes.put("POST api/video/clips/share", r -> {
            VideoState.Clip c = v.clip(r.param("clipsId"));
            if (c == null) {
                return noClip();
            }
            c.shareCount++;
            return Api.Reply.ok(data(true));
        });
        routes.put("GET api/video/clips/comments", r -> {
            VideoState.Clip c = v.clip(r.param("clipsId"));
            return c == null ? noClip()
                    : Api.Reply.ok(page(new ArrayList<>(c.comments), r.intParam("page", 0), r.intParam("size", 20)));
        });
        routes.put("POST api/video/clips/comment", r -> {
            VideoState.Clip c = v.clip(r.param("clipsId"));
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            if (c == null) {
                return noClip();
            }
            if (r.param("content").isEmpty()) {
                return Api.Reply.fail("E_COMMENT_EMPTY", "评论内容不能为空");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("name", r.account.name);
            comment.put("nickname", r.account.nickname);
            comment.put("content", r.param("content"));
            c.comments.add(0, comment);
            return Api.Reply.ok(comment);
        });
        routes.put("GET api/attention/recommend", r -> {
            List<Object> rows = new ArrayList<>();
            for (String name : v.recommended) {
                State.Account a = state.account(name);
                boolean hidden = r.account != null
                        && (r.account.name.equals(name) || v.following(r.account.name).contains(name));
                if (a != null && !hidden) {
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("name", a.name);
                    u.put("nickname", a.nickname);
                    u.put("logoUrl", a.logo);
                    rows.add(u);
                }
            }
            return Api.Reply.ok(page(rows, r.intParam("page", 0), r.intParam("size", 20)));
        });
        routes.put("POST api/attention/follow", r -> {
            if (r.account == null) {
                return Api.NOT_SIGNED_IN;
            }
            boolean follow = !"false".equals(r.param("follow"));
            boolean changed = false;
            for (String name : r.param("ids").split(",")) {
                String id = name.trim();
                if (state.account(id) != null && !id.equals(r.account.name)) {
                    if (follow) {
                        v.following(r.account.name).add(id);
                    } else {
                        v.following(r.account.name).remove(id);
                    }
                    changed = true;
                }
            }
            return Api.Reply.ok(data(changed));
        });
    }

    /** Pays a clip's price in e-coins once; its owner and earlier buyers pay nothing. */
    private static Api.Reply buy(Api.Request r, VideoState v) {
        VideoState.Clip c = v.clip(r.param("clipsId"));
        if (r.account == null) {
            return Api.NOT_SIGNED_IN;
        }
        if (c == null) {
            return noClip();
        }
        boolean owned = c.anchorName.equals(r.account.name) || c.buyers.contains(r.account.name);
        if (!owned) {
            if (r.account.ecoin < c.price) {
                return Api.Reply.fail("E_ECOIN_NOT_ENOUGH", "易币余额不足");
            }
            r.account.ecoin -= c.price;
            c.buyers.add(r.account.name);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ecoin", r.account.ecoin);
        out.put("barley", r.account.barley);
        return Api.Reply.ok(out);
    }

    private static Map<String, Object> details(VideoState.Clip c, State.Account viewer, State state, VideoState v) {
        State.Account anchor = state.account(c.anchorName);
        String viewerName = viewer == null ? null : viewer.name;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("clipsId", c.clipsId);
        d.put("anchorName", c.anchorName);
        d.put("nickname", anchor == null ? "" : anchor.nickname);
        d.put("anchorLogo", anchor == null ? "" : anchor.logo);
        d.put("thumb", c.thumb);
        d.put("description", c.description);
        d.put("playUrl", c.playUrl);
        d.put("shareUrl", c.shareUrl);
        d.put("likeCount", c.likes.size());
        d.put("commentCount", c.comments.size());
        d.put("shareCount", c.shareCount);
        d.put("giftCount", c.giftCount);
        d.put("isFollowed", viewerName != null && v.following(viewerName).contains(c.anchorName));
        d.put("isLiked", viewerName != null && c.likes.contains(viewerName));
        d.put("isNeedPay", c.price > 0 && !c.anchorName.equals(viewerName) && !c.buyers.contains(viewerName));
        d.put("price", c.price);
        d.put("freeTime", c.freeTime);
        return d;
    }

    /** A row of the hot list: a live room or a clip, with its anchor's names. */
    private static Map<String, Object> video(String vid, String anchorName, String title, String thumb, State state) {
        State.Account anchor = state.account(anchorName);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vid", vid);
        m.put("name", anchorName);
        m.put("nickName", anchor == null ? "" : anchor.nickname);
        m.put("title", title);
        m.put("thumb", thumb);
        return m;
    }

    private static Map<String, Object> host(VideoState.Host h) {
        List<Object> tags = new ArrayList<>();
        for (String t : h.tags) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("name", t);
            tags.add(tag);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", h.name);
        m.put("nickname", h.nickname);
        m.put("logoUrl", h.logoUrl);
        m.put("birthday", h.birthday);
        m.put("gender", h.gender);
        m.put("status", h.status);
        m.put("living", h.living);
        m.put("signature", h.signature);
        m.put("price", h.price);
        m.put("tagList", tags);
        m.put("voiceIntroduceSeconds", h.voiceIntroduceSeconds);
        m.put("voiceIntroduceUrl", h.voiceIntroduceUrl);
        return m;
    }

    /** One page of rows: {list, total, next}; next is the following page, or 0 after the last. */
    private static Map<String, Object> page(List<Object> rows, int page, int size) {
        int from = Math.min(Math.max(page, 0) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(rows.subList(from, to)));
        m.put("total", rows.size());
        m.put("next", to < rows.size() ? page + 1 : 0);
        return m;
    }

    private static Map<String, Object> data(boolean value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", value);
        return m;
    }

    private static Api.Reply noClip() {
        return Api.Reply.fail("E_CLIPS_NOT_FOUND", "视频不存在");
    }
}
