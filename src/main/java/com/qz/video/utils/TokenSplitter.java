/*
 * Splits an underscore-joined token into its parts, and parses ints through
 * CoinFormatUtils.parseInt with a fallback the caller chooses.
 */
package com.qz.video.utils;

import android.text.TextUtils;

import com.brivatix.common.util.CoinFormatUtils;

/** Splits auth tokens of the form "countryCode_number" and reads numbers from text. */
public class TokenSplitter {

    public static String[] split(String token) {
        if (TextUtils.isEmpty(token)) {
            // Null or empty gives an empty array, not the one-element array that splitting ""
            // would give.
            return new String[0];
        }
        // For example, "1_2345" gives ["1", "2345"]. String.split drops trailing empty parts, so
        // "1_" gives ["1"].
        return token.split("_");
    }

    public static int parseInt(String text, int fallback) {
        return CoinFormatUtils.parseInt(text, fallback);
    }
}
