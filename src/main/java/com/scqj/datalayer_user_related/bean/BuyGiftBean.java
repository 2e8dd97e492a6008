/*
 * Read-only: both balances have getters, but no setter or constructor assigns them in this code.
 */
package com.scqj.datalayer_user_related.bean;

/** The server's answer to a gift sent: the sender's balances after paying for it. */
public class BuyGiftBean {
    private long barley;
    private long ecoin;

    public long getBarley() {
        return barley;
    }

    public long getEcoin() {
        return ecoin;
    }
}
