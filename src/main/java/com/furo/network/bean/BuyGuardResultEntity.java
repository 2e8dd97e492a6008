/*
 * GuardFansApi.buyGuard returns this read-only holder, and both balances are longs that read 0
 * when absent.
 */
package com.furo.network.bean;

/** The buyer's balances after buying or renewing a guard. */
public class BuyGuardResultEntity {
    private long barley;
    private long ecoin;

    public long getBarley() {
        return barley;
    }

    public long getEcoin() {
        return ecoin;
    }
}
