/*
 * Read-only counters with no setters, each reading 0 when unset; only the contribution value is a
 * long, so it alone can pass int's 2,147,483,647 limit.
 */
package com.qz.video.bean.socket;

/** A room's counters: the anchor's contribution value, watchers, the anchor's level progress (%). */
public class InfoUpdate {
    private long riceRoll_count;
    private int watching_count;
    private int anchor_exp_progress;

    public long getRiceRoll_count() {
        return riceRoll_count;
    }

    public int getWatching_count() {
        return watching_count;
    }

    public int getAnchor_exp_progress() {
        return anchor_exp_progress;
    }
}
