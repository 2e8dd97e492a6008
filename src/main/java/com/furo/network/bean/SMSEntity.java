/*
 * SmsApi.send and sendNow return this. Its smsId is what SmsApi.verify and CashOutApi.cashOut
 * take.
 */
package com.furo.network.bean;

/**
 * The answer to a sent SMS code: the id the verification refers to.
 */
public class SMSEntity {
    private int smsId;

    public int getSmsId() {
        return smsId;
    }
}
