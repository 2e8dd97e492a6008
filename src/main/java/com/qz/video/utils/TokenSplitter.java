package com.qz.video.utils;

import android.text.TextUtils;

/** Splits auth tokens of the form "countryCode_number" and reads numbers from text. */
public class TokenSplitter {

    public static String[] split(String token) {
        if (TextUtils.isEmpty(token)) {
            return new String[0];
        }
        return token.split("_");
    }

    public static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
