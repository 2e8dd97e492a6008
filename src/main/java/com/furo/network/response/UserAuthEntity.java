/*
 * A read-only pair of strings held in UserInfoEntity's auth list; it must stay Serializable so
 * that profile can be serialized.
 */
package com.furo.network.response;

import java.io.Serializable;

/**
 * One way the user signs in: type "phone" (token "countryCode_phone"), "name", and the like.
 */
public class UserAuthEntity implements Serializable {
    private String type;
    private String token;

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
