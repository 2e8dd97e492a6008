/*
 * Handles the status bar for screens that draw under it. It reads the bar height from the platform
 * dimension resource and applies it to spacer views. It also sets the bar colour, or lets an
 * activity's content lie under a transparent bar, which setTranslucent does by building on
 * setStatusBarColor. RankUtils.getStatusBarHeight forwards here.
 */
package com.qz.video.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing status_bar_height resource gives id 0 and a height of 0, so setStatusHeight
        // then collapses the spacer.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes a spacer as tall as the status bar, for layouts drawn under it; null is left alone. */
    public static void setStatusHeight(View space) {
        if (space == null) {
            return;
        }
        // The view must already have layout params, from inflation or from being added to a
        // parent. The params are edited in place and then set back, which requests a new layout.
        ViewGroup.LayoutParams params = space.getLayoutParams();
        params.height = getStatusBarHeight(space.getContext());
        space.setLayoutParams(params);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on
        // the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Lets the content run under a transparent status bar. */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lays the content out behind the status bar, and LAYOUT_STABLE keeps
        // the insets steady as bars show or hide. The call replaces any system UI flags set
        // earlier.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }
}
