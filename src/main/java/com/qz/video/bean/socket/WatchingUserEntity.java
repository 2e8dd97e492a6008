/*
 * Read-only user row; name and logourl are the readable values, and either reads null when unset.
 */
package com.qz.video.bean.socket;

/** A user in a room. */
public class WatchingUserEntity {
    private String name;
    private String nickname;
    private String logourl;

    public String getName() {
        return name;
    }

    public String getLogourl() {
        return logourl;
    }
}
