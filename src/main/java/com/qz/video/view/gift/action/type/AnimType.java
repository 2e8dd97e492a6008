/*
 * GiftAnimManager uses NOTIFICATION for gift types 2 and 6, EMOJI otherwise.
 */
package com.qz.video.view.gift.action.type;

/** How a sent gift is animated: as a notice banner, or as a flying emoji. */
public enum AnimType {
    NOTIFICATION,
    EMOJI
}
