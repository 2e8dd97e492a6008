/*
 * Parses whole numbers from text through TokenSplitter.parseInt, passing 0 as its fallback.
 */
package com.qz.video.utils;

/** Number parsing. */
public class NumberUtils {
    /** The int [text] holds, or 0 when it holds none. */
    public static int toInt(String text) {
        return TokenSplitter.parseInt(text, 0);
    }
}
