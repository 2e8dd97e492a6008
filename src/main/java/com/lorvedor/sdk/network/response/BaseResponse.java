/*
 * Gson fills the private fields reflectively, since there are no setters or constructor. isSuccess
 * calls equals on the constant, so a reply with a null code counts as a failure instead of
 * throwing.
 */
package com.lorvedor.sdk.network.response;

/**
 * The server's reply envelope: {"code": "0", "message": "...", "data": ...}.
 * Code "0" is success; any other code names the failure (e.g. "E_SMS_INTERVAL", "19300").
 */
public class BaseResponse<T> {
    public static final String CODE_OK = "0";

    private String code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return CODE_OK.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
