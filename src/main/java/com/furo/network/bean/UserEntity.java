/*
 * A read-only friend-list entry of three strings with no setters, so a field the reply lacks stays
 * null.
 */
package com.furo.network.bean;

/** A user in a friend list; name is the user id. */
public class UserEntity {
    private String name;
    private String nickname;
    private String logourl;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogourl() {
        return logourl;
    }
}
