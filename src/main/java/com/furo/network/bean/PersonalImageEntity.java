/*
 * This is one element of PersonalImageArrayEntity's list, and both fields are read-only strings.
 */
package com.furo.network.bean;

/**
 * One image on a user's profile page.
 */
public class PersonalImageEntity {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
