/*
 * getData returns a primitive, so it is never null and reads false until the object is filled.
 */
package com.furo.network.response;

/**
 * The answer to a follow request: whether it took effect.
 */
public class FollowFriendEntity {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
