/*
 * An immutable record of one placed gift: its id and the whole-pixel point where GraffitiView
 * draws it, truncated from the touch position.
 */
package com.qz.video.mvp.view.graffiti;

/** One gift placed on the graffiti canvas, at (x, y) px. */
public class GraffitiPosition {
    private final int giftId;
    private final int x;
    private final int y;

    public GraffitiPosition(int giftId, int x, int y) {
        this.giftId = giftId;
        this.x = x;
        this.y = y;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
