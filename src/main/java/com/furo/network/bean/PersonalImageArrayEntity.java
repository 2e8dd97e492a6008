/*
 * UserApi.images returns this. getImages returns the list itself, which is null when the reply
 * omits it.
 */
package com.furo.network.bean;

import java.util.List;

/**
 * A page of a user's profile images.
 */
public class PersonalImageArrayEntity {
    private List<PersonalImageEntity> images;

    public List<PersonalImageEntity> getImages() {
        return images;
    }
}
