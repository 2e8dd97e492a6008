/*
 * Immutable holder: all three values are fixed in the constructor and only read afterwards, so one
 * instance can be passed around without changing; nulls are kept as given.
 */
package com.qz.video.bean.video;

/** Where a room's chat is: the room (vid) and its chat server's address. */
public class VideoEntity2 {
    private final String vid;
    private final String hcsIp;
    private final int hcsPort;

    public VideoEntity2(String vid, String hcsIp, int hcsPort) {
        this.vid = vid;
        this.hcsIp = hcsIp;
        this.hcsPort = hcsPort;
    }

    public String getVid() {
        return vid;
    }

    public String getHcsIp() {
        return hcsIp;
    }

    public int getHcsPort() {
        return hcsPort;
    }
}
