/*
 * This is one element of the list CashOutApi.records returns. It is read-only, keeps time as the
 * server's string, and holds barley and ecoin as longs that read 0 when absent.
 */
package com.furo.network.bean;

/** One entry of a pay history: what it was, when, and the points (barley) or coins it moved. */
public class PayRecordListEntity {
    private String description;
    private String time;
    private long barley;
    private long ecoin;

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public long getBarley() {
        return barley;
    }

    public long getEcoin() {
        return ecoin;
    }
}
