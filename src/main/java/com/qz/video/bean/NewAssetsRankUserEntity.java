/*
 * Describes one ranked user. The type says how riceCoin reads, and the other fields carry the
 * names, avatar, gender and several level badges. live is null unless the user is broadcasting,
 * and its vid names the room. All fields are read-only.
 */
package com.qz.video.bean;

/**
 * A user on an assets ranking (consume types: contributed coins; other types: received), with the
 * badges shown beside them.
 */
public class NewAssetsRankUserEntity {
    /**
     * This decides how riceCoin is read: coins contributed for consume types, coins received for
     * the rest.
     */
    private String type;
    private String name;
    private String nickname;
    private String gender;
    private String logoUrl;
    private int level;
    private int vipLevel;
    /**
     * Kept under this spelling; the getter is getNobelLevel.
     */
    private int nobelLevel;
    private int anchorLevel;
    private int cert;
    /**
     * Null when the user is not live.
     */
    private Live live;
    /**
     * Kept as a string, exactly as received.
     */
    private String userPendant;
    private boolean stealth;
    private boolean rich;
    /**
     * A long, so large coin totals do not overflow an int.
     */
    private long riceCoin;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getLevel() {
        return level;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getNobelLevel() {
        return nobelLevel;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getCert() {
        return cert;
    }

    public Live getLive() {
        return live;
    }

    public String getUserPendant() {
        return userPendant;
    }

    public boolean getStealth() {
        return stealth;
    }

    public boolean isRich() {
        return rich;
    }

    public long getRiceCoin() {
        return riceCoin;
    }

    /** The user's live room, if they are live. */
    public static class Live {
        private String vid;

        public String getVid() {
            return vid;
        }
    }
}
