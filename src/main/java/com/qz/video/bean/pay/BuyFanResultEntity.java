/*
 * Gives the fan-club tier held after joining and when it expires.
 */
package com.qz.video.bean.pay;

/** The result of joining a fan club: the tier held and when it expires. */
public class BuyFanResultEntity {
    private int level;
    private long expireAt;

    public int getLevel() {
        return level;
    }

    public long getExpireAt() {
        return expireAt;
    }
}
