/*
 * Routes user messages through showText, which shows a short toast on the application context and
 * drops calls that have no context or empty text. The other show and toast methods only forward to
 * it; error writes an error log line first.
 */
package com.brivatix.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

/** Short messages for the user as toasts, and log lines. Empty text shows nothing. */
public class Logger {

    public static void showText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding the calling activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(Context context, @StringRes int resId) {
        // The context check comes first because getString needs the context; a string resource
        // that is empty still shows nothing, via showText.
        if (context != null) {
            showText(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, @StringRes int resId) {
        showRes(context, resId);
    }

    public static void showToast(Context context, String text) {
        showText(context, text);
    }

    public static void showToastText(Context context, String text) {
        showText(context, text);
    }

    public static void showMessage(Context context, String text) {
        showText(context, text);
    }

    public static void toast(Context context, String text) {
        showText(context, text);
    }

    /** Shows an error message to the user and logs it. */
    public static void error(Context context, String text) {
        // Logged even when the toast is dropped, under the fixed tag "Logger".
        Log.e("Logger", String.valueOf(text));
        showText(context, text);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
