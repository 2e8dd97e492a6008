/*
 * Holds the one int flag that ChatMessageEntity's explosionlottery field carries; an unset value
 * reads 0, not 1.
 */
package com.qz.video.bean.socket;

/** The room's lottery state: explosion 1 while the high award is on. */
public class ExplosionlotteryEntity {
    private int explosion;

    public int getExplosion() {
        return explosion;
    }
}
