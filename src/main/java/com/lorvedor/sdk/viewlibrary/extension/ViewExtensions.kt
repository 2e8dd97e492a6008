/*
 * Provides view helpers: corner rounding through an outline provider, Glide image loading, and a
 * visibility setter that skips unchanged values. clipRoundCorner and setRoundCorner both delegate
 * to roundCorners, so all three behave the same.
 */
package com.lorvedor.sdk.viewlibrary.extension

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Which corners of a view [roundCorners] rounds. */
enum class Orientation {
    ALL
}

/** Clips the view to a rectangle whose chosen corners are rounded by [radius] pixels. */
fun View.roundCorners(radius: Number, orientation: Orientation) {
    val r = radius.toFloat()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            when (orientation) {
                // The outline is computed from the view's current size each time it is requested,
                // so it follows resizes; for example, radius 8 on a 100×40 view gives a 0,0,100,40
                // rectangle with 8 px corners.
                Orientation.ALL -> outline.setRoundRect(0, 0, view.width, view.height, r)
            }
        }
    }
    // Without clipping the outline only shapes the shadow; with it, the content is cut to the
    // rounded corners.
    clipToOutline = true
}

/** Loads [model] (a url, file or resource) into the view, with a placeholder and an error image. */
fun ImageView.loadImage(model: Any?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
    // Glide.with(this) binds the request to the lifecycle of the activity or fragment holding this
    // view.
    Glide.with(this).load(model).placeholder(placeholder).error(error).into(this)
}

/** Clips the view to its bounds with the chosen corners rounded by [radius] pixels. */
fun View.clipRoundCorner(radius: Int, orientation: Orientation) = roundCorners(radius, orientation)

/** Rounds the chosen corners of the view by [radius] pixels. */
fun View.setRoundCorner(radius: Int, orientation: Orientation) = roundCorners(radius, orientation)

/** Sets the visibility only when it differs from the current one. */
fun View.updateVisibility(visibility: Int) {
    if (this.visibility != visibility) {
        this.visibility = visibility
    }
}
