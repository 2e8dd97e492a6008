/*
 * Glide.with(imageView) ties the request to the view's screen. Loading into a view cancels any
 * request still pending on it, which keeps recycled rows from showing another user's avatar.
 */
package core.image.common.util.load;

import android.widget.ImageView;

import com.air.combine.R;
import com.bumptech.glide.Glide;

/** Loads pictures into image views. */
public class ImageLoader {

    /** Loads an avatar url as a circle, with the default avatar while loading or on failure. */
    public static void loadAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url).placeholder(R.mipmap.somebody).error(R.mipmap.somebody)
                .circleCrop().into(imageView);
    }
}
