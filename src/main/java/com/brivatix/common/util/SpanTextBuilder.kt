/*
 * Accumulates coloured runs in one SpannableStringBuilder: each append adds text and a colour
 * span, plus a ClickableSpan when an action is given, and build hands back that same builder
 * instance.
 */
package com.brivatix.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Builds text from coloured parts; a part with an action is tappable (the TextView needs
 * LinkMovementMethod for the tap to reach it).
 */
class SpanTextBuilder {
    private val builder = SpannableStringBuilder()

    @JvmOverloads
    fun append(text: CharSequence?, color: Int, onClick: (() -> Unit)? = null): SpanTextBuilder {
        // Null or empty text adds no span, and the chain continues unchanged.
        if (text.isNullOrEmpty()) {
            return this
        }
        val start = builder.length
        builder.append(text)
        val end = builder.length
        // EXCLUSIVE_EXCLUSIVE keeps later appends from growing this part's spans.
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (onClick != null) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }

                // Overrides the default link look: the part keeps its own colour and gets no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun appendClickable(text: String, color: Int, onClick: () -> Unit): SpanTextBuilder =
        append(text, color, onClick)

    /**
     * Not a copy: appends made after build also change the returned text.
     */
    fun build(): CharSequence = builder
}
