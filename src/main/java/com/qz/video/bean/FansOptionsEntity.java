/*
 * Holds an anchor's fans-group figures: id, name, level, this month's experience and rank, and the
 * member count. It also holds one page of members and one price entry per tier. Everything is
 * read-only, and the nested FansCostEntity describes each tier.
 */
package com.qz.video.bean;

import java.util.List;

/**
 * An anchor's fans group: its figures, members and the join prices of its tiers.
 */
public class FansOptionsEntity {
    private long fid;
    private String name;
    private int level;
    /**
     * These two figures cover the current month only.
     */
    private int thisMonthExp;
    private int thisMonthRank;
    private int totalMembers;
    private PageBean<MineFansGroupEntity> memberList;
    /**
     * One entry per tier, each with its own price and the user's expiry time in that tier.
     */
    private List<FansCostEntity> costList;

    /** The price of one fans-group tier, and when the user's membership of it expires (0: none). */
    public static class FansCostEntity {
        private String name;
        private int price;
        private long expireAt;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public long getExpireAt() {
            return expireAt;
        }
    }

    public long getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getThisMonthExp() {
        return thisMonthExp;
    }

    public int getThisMonthRank() {
        return thisMonthRank;
    }

    public int getTotalMembers() {
        return totalMembers;
    }

    public PageBean<MineFansGroupEntity> getMemberList() {
        return memberList;
    }

    public List<FansCostEntity> getCostList() {
        return costList;
    }
}
