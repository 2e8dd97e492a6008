/*
 * Holds one string field, exposed through a getter, with no setter.
 */
package com.qz.video.mvp.bean;

/** The signature a user joins an RTC channel with. */
public class TencentPkSign {
    private String userSign;

    public String getUserSign() {
        return userSign;
    }
}
