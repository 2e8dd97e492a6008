/*
 * Read-only holder of three values: the two coin amounts are longs that are 0 unless set, and the
 * nickname is null unless set.
 */
package com.lorvedor.module.livestudio.bean.message;

/**
 * What a spike (passing a contributor on an anchor's ranking) takes: the anchor's nickname, the
 * coins needed to pass and the coins the viewer holds.
 */
public class SpikeContributionInfo {
    private String anchorNickname;
    private long needEcoin;
    private long currentEcoin;

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public long getNeedEcoin() {
        return needEcoin;
    }

    public long getCurrentEcoin() {
        return currentEcoin;
    }
}
