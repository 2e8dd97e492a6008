package com.brivatix.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Short messages to the user (toasts) and to the log.
 */
public final class Logger {
    private Logger() {
    }

    public static void showRes(Context context, int resId) {
        if (context != null) {
            showText(context, context.getString(resId));
        }
    }

    public static void showText(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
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

    public static void error(Context context, String text) {
        Log.e("Logger", String.valueOf(text));
        showText(context, text);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
