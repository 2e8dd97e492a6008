/*
 * Shows toasts through one central show method, to which all text and string-resource variants
 * forward, using Toast.LENGTH_SHORT unless a duration is given. Toasts are always built on the
 * application context, not on the caller's activity. A separate path builds a centred custom view
 * with an icon above the message. showActivityToast adds a check that the activity is not
 * finishing.
 */
package com.qz.video.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/** Toasts. Empty text and a missing context show nothing. */
public class ToastUtils {

    public static void show(Context context, String text, int duration) {
        // TextUtils.isEmpty covers both null and "", so an empty server message shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Toast.makeText needs a thread with a Looper. Work done on BackgroundExecutor must post
        // to the main thread before calling this.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int resId) {
        // getString needs a context, so a null one is dropped before the lookup. An empty string
        // resource is then dropped by show.
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    /**
     * This method and showToastRes, showToastText, showText, showMessage and showMessageRes below
     * are aliases that add no checks of their own.
     */
    public static void showToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToastRes(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showToastText(Context context, String text) {
        show(context, text);
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    public static void showMessageRes(Context context, @StringRes int resId) {
        show(context, resId);
    }

    /** A toast whose message sits under an icon. */
    public static void showToast(Context context, @DrawableRes int iconRes, @StringRes int resId) {
        if (context == null) {
            return;
        }
        // Every view is made with the application context, so none of them refers to the calling
        // activity.
        Context app = context.getApplicationContext();
        LinearLayout layout = new LinearLayout(app);
        // A vertical layout with centre gravity puts the icon above the text, both centred
        // horizontally.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(app);
        icon.setImageResource(iconRes);
        TextView text = new TextView(app);
        text.setText(resId);
        layout.addView(icon);
        layout.addView(text);
        Toast toast = new Toast(app);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centred on the screen with no offset, instead of the default position used for text
        // toasts.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showIconToast(Context context, @DrawableRes int iconRes, @StringRes int resId) {
        showToast(context, iconRes, resId);
    }

    /** Shown only while the activity is not finishing. */
    public static void showActivityToast(Activity activity, @StringRes int resId) {
        // A null or finishing activity shows nothing. Otherwise show still builds the toast on the
        // application context.
        if (activity != null && !activity.isFinishing()) {
            show(activity, resId);
        }
    }
}
