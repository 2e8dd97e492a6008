/*
 * Shows or hides a user's frame image in an SVGAImageView, loading it with Glide.
 */
package com.lorvedor.module.livestudio.util

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.qz.video.view.MyUserPhoto

/** The frame (pendant) drawn round a user's avatar. */
object AvatarFrameUtils {
    /**
     * Shows the frame image at [url] in [frameView] over [avatar]; an empty url hides the frame.
     * [loops] would be the play count of an animated frame; the still image loaded here has none.
     */
    fun showAvatarFrame(context: Context?, frameView: SVGAImageView, avatar: MyUserPhoto, url: String?, loops: Int) {
        // A missing context and a missing url both clear and hide the frame. This path leaves the
        // avatar's border as it was.
        if (context == null || url.isNullOrEmpty()) {
            frameView.setImageDrawable(null)
            frameView.visibility = View.GONE
            return
        }
        frameView.visibility = View.VISIBLE
        // Colour 0 is fully transparent, so the avatar's own border disappears while the frame is
        // shown.
        avatar.setBorderColor(0)
        Glide.with(context).load(url).into(frameView)
    }
}
