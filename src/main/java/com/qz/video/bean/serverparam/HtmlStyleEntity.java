/*
 * Holds the text of one styled piece.
 */
package com.qz.video.bean.serverparam;

/** A piece of a styled server message: its text. */
public class HtmlStyleEntity {
    private String string;

    public String getString() {
        return string;
    }
}
