/*
 * This is read-only, and getLive returns null when the user is not live, so callers check it
 * first. Live is static, so it is built without an outer instance.
 */
package com.furo.network.bean;

/** A user recommended to a viewer; live is their live room, absent when not live. */
public class RecommendUserEntity {
    private String name;
    private Live live;

    public static class Live {
        private String vid;
    }

    public String getName() {
        return name;
    }

    public Live getLive() {
        return live;
    }
}
