/*
 * Stand-in for the app's backend server (not available): the video area's state — video chat
 * hosts, live rooms, short clips (likes, buyers, comments, shares), follows and the users
 * recommended to follow. Tests set it up through the public methods.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoState {

    /** A video chat host as the list shows it; status 1 is free. */
    public static final class Host {
        public final String name;
        public String nickname;
        public String logoUrl = "";
        public String birthday;
        public String gender;
        public int status = 1;
        public boolean living;
        public String signature;
        public int price;
        public List<String> tags = new ArrayList<>();
        public int voiceIntroduceSeconds;
        public String voiceIntroduceUrl;
        public String imUser;

        Host(String name) {
            this.name = name;
        }
    }

    /** A short clip; a price above 0 makes it paid, with freeTime seconds to watch first. */
    public static final class Clip {
        public final String clipsId;
        public final String anchorName;
        public String thumb = "";
        public String description = "";
        public String playUrl = "";
        public String shareUrl = "";
        public int price;
        public long freeTime;
        public int shareCount;
        public int giftCount;
        public final Set<String> likes = ConcurrentHashMap.newKeySet();
        public final Set<String> buyers = ConcurrentHashMap.newKeySet();
        /** Comments, newest first: each {name, nickname, content}. */
        public final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();

        Clip(String clipsId, String anchorName) {
            this.clipsId = clipsId;
            this.anchorName = anchorName;
        }
    }

    /** A live room of an anchor; a paid room shows as permission 7. */
    public static final class Live {
        public final String vid;
        public final String anchorName;
        public String title = "";
        public String thumb = "";
        public int watchCount;
        public boolean paid;

        Live(String vid, String anchorName) {
            this.vid = vid;
            this.anchorName = anchorName;
        }
    }

    public final List<Host> hosts = new CopyOnWriteArrayList<>();
    final List<Live> lives = new CopyOnWriteArrayList<>();
    final Map<String, Clip> clips = new ConcurrentHashMap<>();
    /** Who follows whom; the server keeps one map of follows (UserState's, set by VideoArea). */
    Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    final List<String> recommended = new CopyOnWriteArrayList<>();

    public Host addHost(String name, String nickname, int price) {
        Host host = new Host(name);
        host.nickname = nickname;
        host.price = price;
        host.imUser = UserState.imUser(name);
        hosts.add(host);
        return host;
    }

    public Clip addClip(String clipsId, String anchorName, int price, long freeTime) {
        Clip clip = new Clip(clipsId, anchorName);
        clip.price = price;
        clip.freeTime = freeTime;
        clip.playUrl = "http://127.0.0.1/clips/" + clipsId + ".mp4";
        clip.shareUrl = "http://127.0.0.1/share/clips/" + clipsId;
        clips.put(clipsId, clip);
        return clip;
    }

    /** [anchorName] goes live in the room [vid]. */
    public Live startLive(String vid, String anchorName, String title) {
        Live live = new Live(vid, anchorName);
        live.title = title;
        lives.add(live);
        return live;
    }

    /** The live room of [anchorName], or null when the anchor is not live. */
    public Live liveOf(String anchorName) {
        for (Live live : lives) {
            if (live.anchorName.equals(anchorName)) {
                return live;
            }
        }
        return null;
    }

    public Clip clip(String clipsId) {
        return clips.get(clipsId);
    }

    /** Accounts recommended to follow, in this order. */
    public void recommend(String... names) {
        for (String name : names) {
            recommended.add(name);
        }
    }

    /** The names [follower] follows. */
    public Set<String> following(String follower) {
        return follows.computeIfAbsent(follower, k -> new LinkedHashSet<>());
    }
}
