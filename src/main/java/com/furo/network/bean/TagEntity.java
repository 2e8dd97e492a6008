/*
 * A read-only id and name pair that must stay Serializable, because UserInfoEntity serializes its
 * tag list.
 */
package com.furo.network.bean;

import java.io.Serializable;

/**
 * A tag on a user's profile.
 */
public class TagEntity implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
