/*
 * This read-only holder has only getters. Because it is Serializable it can be passed whole in a
 * Bundle or Intent, and CashOutInfoEntity nests it as the bound card.
 */
package com.furo.network.bean;

import java.io.Serializable;

/**
 * The bank card a user bound for cash-out: its id, the bank's name and the card number as shown
 * (masked).
 */
public class BindBankInfoEntity implements Serializable {
    private String id;
    private String openBankName;
    private String displayBankNo;

    public String getId() {
        return id;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getDisplayBankNo() {
        return displayBankNo;
    }
}
