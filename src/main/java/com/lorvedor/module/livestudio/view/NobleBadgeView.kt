/*
 * An ImageView that shows a noble level badge through setLevelBadge, optionally drained of colour.
 */
package com.lorvedor.module.livestudio.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lorvedor.module.livestudio.util.setLevelBadge

/** The badge of a user's noble level. */
class NobleBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Shows the badge of [level], greyed out when [gray] (a noble title that has run out). */
    fun showLevel(gray: Boolean, level: Int) {
        setLevelBadge(level)
        // Saturation 0 makes the badge greyscale. null removes an earlier filter, so a reused view
        // does not stay grey.
        colorFilter = if (gray) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
    }
}
