/*
 * Shows one owned gift as a column: a 48dp icon over its name and an "x<number>" count. init
 * builds the child views once and bindData only fills them, so the same view can be bound again to
 * another gift.
 */
package com.lorvedor.module.livestudio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lib.common.utils.image.loader.ImageLoaderUtils
import com.furo.network.bean.PackageGift

/** One package item: its icon, name and the number owned; a selected item is highlighted. */
class PackageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val name = TextView(context)
    private val number = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Converts 48dp to pixels; at density 3.0 the icon is 144 by 144 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        name.setTextColor(Color.WHITE)
        number.setTextColor(0xFFFFB300.toInt())
        addView(name)
        addView(number)
    }

    fun bindData(gift: PackageGift) {
        ImageLoaderUtils.loadImage(icon, gift.icon_url)
        name.text = gift.tool_name
        number.text = "x${gift.number}"
        // Both branches set the background, so rebinding to an unchecked gift clears the highlight
        // left by a checked one.
        setBackgroundColor(if (gift.check) 0x33FFFFFF else Color.TRANSPARENT)
    }
}
