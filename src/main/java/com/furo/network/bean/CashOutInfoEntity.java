/*
 * CashOutApi.info returns this, and its fields are read-only. The amounts are longs in cents, so
 * 12345 means 123.45 in whole units. A missing bankInfo stays null, which is how having no bound
 * card shows.
 */
package com.furo.network.bean;

/**
 * The user's cash-out state: the amount that can be withdrawn and today's earnings (both in
 * cents), whether the user is certified, and the bound card (null when none).
 */
public class CashOutInfoEntity {
    private long availableAmount;
    private long todayAmount;
    private boolean certified;
    private BindBankInfoEntity bankInfo;

    public long getAvailableAmount() {
        return availableAmount;
    }

    public long getTodayAmount() {
        return todayAmount;
    }

    public boolean isCertified() {
        return certified;
    }

    public BindBankInfoEntity getBankInfo() {
        return bankInfo;
    }
}
