/*
 * SmsApi.verify and verifyNow return this. smsId reads 0 and phone reads null when the reply omits
 * them.
 */
package com.furo.network.bean;

/**
 * The answer to a verified SMS code: the phone it was sent to.
 */
public class SMSVerifyEntity {
    private int smsId;
    private String phone;

    public int getSmsId() {
        return smsId;
    }

    public String getPhone() {
        return phone;
    }
}
