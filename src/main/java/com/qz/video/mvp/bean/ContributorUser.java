/*
 * Getter-only holder for a user's nickname, avatar URL, noble level and stealth flag. The flag is
 * read through getStealth rather than isStealth.
 */
package com.qz.video.mvp.bean;

/**
 * A contributor as a ranking lists them; name is the user id.
 */
public class ContributorUser {
    private String name;
    private String nickname;
    private String logoUrl;
    private boolean stealth;
    private int nobleLevel;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /** A contributor who hides behind the mystery man. */
    public boolean getStealth() {
        return stealth;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }
}
