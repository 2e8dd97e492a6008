/*
 * Thin wrappers over Glide. Each request is tied to the ImageView through Glide.with(view), so the
 * load follows the lifecycle of the screen that holds that view.
 */
package lib.common.utils.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into an ImageView; an empty URL clears it. */
public class ImageLoaderUtils {
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** As loadImage, showing the drawable {@code placeholder} until the image is there or when it cannot be had. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }
}
