package lib.common.utils.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into an ImageView; an empty URL clears it. */
public class ImageLoaderUtils {
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
