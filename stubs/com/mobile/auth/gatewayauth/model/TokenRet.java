// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.model): one result of
// the SDK as Gson reads it from the listener's JSON ({"code","msg","token"}).
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
