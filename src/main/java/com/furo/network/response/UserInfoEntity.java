/*
 * UserRepository, AccountRepository and VideoRepository all emit this type, each after unwrapping
 * its reply. Until a field is filled, it holds its Java default: null, 0 or false. The class is
 * Serializable, and so are the TagEntity and UserAuthEntity elements of its tags and auth lists.
 */
package com.furo.network.response;

import com.furo.network.bean.TagEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the server's user/info returns it.
 */
public class UserInfoEntity implements Serializable {
    private String name;
    private String number;
    private String nickname;
    private String avatar;
    private String shareUrl;
    private String sex;
    private String location;
    private String signature;
    private String birthday;
    private String anchorLevel;
    private String acLocation;
    /**
     * getTags returns this very list, not a copy, so changing the returned list changes the
     * profile.
     */
    private ArrayList<TagEntity> tags;
    private int fansCount;
    private int followCount;
    /**
     * Read through isCert, which returns this int despite its is prefix.
     */
    private int cert;
    private int soloStatus;
    /**
     * Kotlin sees this field as the property followed, through getFollowed and setFollowed.
     */
    private boolean followed;
    private boolean vip;
    private int nobleLevel;
    /**
     * Kept as a string; setPrice stores whatever it is given, and nothing here parses it.
     */
    private String price;
    private String imUser;
    private List<UserAuthEntity> auth;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Only number, followed and price have setters; the other fields cannot be changed through
     * this class.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getLocation() {
        return location;
    }

    public String getSignature() {
        return signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public String getAcLocation() {
        return acLocation;
    }

    public ArrayList<TagEntity> getTags() {
        return tags;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    /** 1 when the user is certified. */
    public int isCert() {
        return cert;
    }

    /** 0 free, 1 busy, 2 offline. */
    public int getSoloStatus() {
        return soloStatus;
    }

    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * Kotlin exposes this as the property isVip, unlike followed, whose getter uses the get
     * prefix.
     */
    public boolean isVip() {
        return vip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImUser() {
        return imUser;
    }

    public List<UserAuthEntity> getAuth() {
        return auth;
    }
}
