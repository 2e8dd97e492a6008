/*
 * Loads a drawable resource through Glide as a GIF, bound to the lifecycle of the view's host.
 */
package base.media.image.load.helper

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object LoadImageHelper {

    /** Plays an animated GIF drawable in the view. */
    @JvmStatic
    fun loadGif(imageView: ImageView, @DrawableRes gifRes: Int) {
        Glide.with(imageView).asGif().load(gifRes).into(imageView)
    }
}
