/*
 * Turns server text into int or long values, trimming spaces first; null or unparsable text yields
 * the fallback, or 0. The long overloads of parseCoin, format and formatCoin return their argument
 * unchanged, so callers can pass either type.
 */
package com.brivatix.common.util;

/**
 * Reads coin amounts and ids that the server sends as text. Text that is not a number reads as
 * the fallback (0 where none is given).
 */
public class CoinFormatUtils {

    public static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            // Example: " 42 " reads as 42, while "1.5" or "3000000000" (past the int range) throws
            // inside and returns the fallback.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int toInt(String text) {
        return parseInt(text, 0);
    }

    public static long parseCoin(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseCoin(long coin) {
        return coin;
    }

    public static long format(String text) {
        return parseCoin(text);
    }

    public static long format(long coin) {
        return coin;
    }

    public static long formatCoin(String text) {
        return parseCoin(text);
    }

    public static long formatCoin(long coin) {
        return coin;
    }
}
