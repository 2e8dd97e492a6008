/*
 * Describes one gift event in a room. gdid is a public field without a getter; the count, kind and
 * sender's names are read through getters.
 */
package com.qz.video.bean.socket;

/**
 * A gift sent in a room: the gift (gdid), how many (gcnt), its kind (type) and the sender.
 */
public class ChatGiftEntity {
    public int gdid;
    /**
     * How many of the gift were sent at once.
     */
    private int gcnt;
    private int type;
    private String name;
    private String nickname;

    public int getGcnt() {
        return gcnt;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }
}
