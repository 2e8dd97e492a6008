/*
 * Formatting helpers for call durations, membership expiry days and ages. Dates are written and
 * read as yyyy-MM-dd in the device's default time zone.
 */
package com.furo.bridge.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserInfoUtils {

    /** A call's running time, given in milliseconds, as "mm:ss" (or "h:mm:ss" past an hour). */
    public static String formatChatTime(Context context, long millis) {
        // Integer division drops the part below a second. For example, 3725000 ms is 1 hour, 2
        // minutes and 5 seconds, giving "1:02:05", while 65000 ms gives "01:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** The day a membership, given as epoch milliseconds, runs out, as "yyyy-MM-dd到期". */
    public static String formatExpireTime(Context context, long expireAtMillis) {
        // SimpleDateFormat instances are not thread-safe, so a new one is built for each call.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(expireAtMillis));
        return day + "到期";
    }

    /** Whole years since a "yyyy-MM-dd" birthday; 0 for text that is not such a date. */
    public static int getAge(String birthday) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(date);
        Calendar now = Calendar.getInstance();
        // Takes the difference in calendar years first, then subtracts one if today's day number
        // in the year has not yet reached the birthday's. Example: born on day 100, and today is
        // day 90 of the year 25 years later, gives 24.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday in the future would give a negative count, so the result is floored at 0.
        return Math.max(age, 0);
    }
}
