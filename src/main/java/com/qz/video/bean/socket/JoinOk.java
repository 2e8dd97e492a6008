/*
 * Read-only join result whose watcher list getter never returns null.
 */
package com.qz.video.bean.socket;

import java.util.ArrayList;
import java.util.List;

/** The answer to joining a room: the room, this user's id in it, and who is already there. */
public class JoinOk {
    private String roomId;
    private String userId;
    private List<WatchingUserEntity> watching_list;

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public List<WatchingUserEntity> getWatching_list() {
        // A missing list becomes a fresh empty ArrayList on every call, so anything added to that
        // list is not kept on this object.
        return watching_list == null ? new ArrayList<>() : watching_list;
    }
}
