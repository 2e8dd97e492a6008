/*
 * CashOutApi.cashOut returns this. Any status other than 1, including 0 when it is missing, means
 * the request was not accepted.
 */
package com.furo.network.bean;

/**
 * The answer to a cash-out request: status 1 when it was accepted, otherwise the reason in
 * message.
 */
public class CashStatusEntity {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
