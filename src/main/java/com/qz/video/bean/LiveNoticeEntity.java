/*
 * Identifies a coming live-show notice by its id, nid.
 */
package com.qz.video.bean;

/**
 * A notice of a coming live show, known by its id.
 */
public class LiveNoticeEntity {
    private String nid;

    public String getNid() {
        return nid;
    }
}
