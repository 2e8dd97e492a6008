/*
 * Normalises a share link: null becomes "", and any other link has its leading and trailing
 * whitespace trimmed.
 */
package com.qz.video.utils;

/**
 * Share links.
 */
public class ShareUrlUtils {

    /** The link to share for a page link; an empty one when there is none. */
    public static String getShareUrl(String link) {
        return link == null ? "" : link.trim();
    }
}
