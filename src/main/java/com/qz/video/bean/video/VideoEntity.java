/*
 * Setters fill vid, hcs_ip and hcs_port one by one, and getVideoEntity2 copies the three into an
 * immutable VideoEntity2 for the chat client.
 */
package com.qz.video.bean.video;

/** A room (video) and the address of its chat server. */
public class VideoEntity {
    private String vid;
    private String hcs_ip;
    private int hcs_port;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setHcs_ip(String hcs_ip) {
        this.hcs_ip = hcs_ip;
    }

    public void setHcs_port(int hcs_port) {
        this.hcs_port = hcs_port;
    }

    /** The room's chat address, as the chat client takes it. */
    public VideoEntity2 getVideoEntity2() {
        // Built anew on each call from the current fields, so a later setter call does not change
        // a VideoEntity2 already returned; an unset port gives 0.
        return new VideoEntity2(vid, hcs_ip, hcs_port);
    }
}
