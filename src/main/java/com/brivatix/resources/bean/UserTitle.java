/*
 * Holds a title's id and icon; the fields have getters but no setters here.
 */
package com.brivatix.resources.bean;

/**
 * A title a user can hold, with its icon URL.
 */
public class UserTitle {
    private int id;
    private String icon;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
