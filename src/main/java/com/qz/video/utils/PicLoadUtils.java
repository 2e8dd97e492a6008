/*
 * Loads an image from a url into an ImageView with Glide. Each request is skipped when the context
 * is null or is an Activity that is already destroyed, because Glide.with does not accept a
 * destroyed activity. The second overload also sets one drawable as both the placeholder and the
 * error image.
 */
package com.qz.video.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

public class PicLoadUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** The placeholder shows while loading and stays when the url fails. */
    public static void loadImage(Context context, ImageView imageView, String url, @DrawableRes int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // Any context that is not an Activity, such as the application context, always passes. An
        // activity passes only until it is destroyed.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
