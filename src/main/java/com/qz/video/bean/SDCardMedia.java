/*
 * Describes one media file on the device. It is Serializable, so it can be passed in an Intent or
 * a Bundle. The two duration fields mean something only for videos.
 */
package com.qz.video.bean;

import java.io.Serializable;

/**
 * A video (mediaType 1) or image (mediaType 2) file on the device; videos also carry their length
 * in milliseconds and as "mm:ss" text.
 */
public class SDCardMedia implements Serializable {
    public int mediaType;
    public String mediaPath;
    public long mediaDuration;
    /**
     * The same length as mediaDuration, held as display text.
     */
    public String videoDuration;
}
