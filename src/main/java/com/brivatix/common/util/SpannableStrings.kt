/*
 * Offers a small DSL for TextView text. buildSpannableString runs the block on a
 * SpannableTextBuilder, whose addText calls append parts and attach colour and click spans taken
 * from a SpanStyle. Any part with an action sets the builder's clickable flag, which tells the
 * extension to enable link movement.
 */
package com.brivatix.common.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Sets this TextView's text from parts added in [block]; a part may get a colour ("#RRGGBB";
 * empty or unreadable keeps the view's colour) and a tap action.
 */
fun TextView.buildSpannableString(block: SpannableTextBuilder.() -> Unit) {
    val builder = SpannableTextBuilder()
    builder.block()
    text = builder.text
    if (builder.clickable) {
        // Without LinkMovementMethod the ClickableSpans receive no taps; the transparent highlight
        // hides the tap background.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
}

class SpannableTextBuilder {
    internal val text = SpannableStringBuilder()
    internal var clickable = false

    fun addText(part: String, style: SpanStyle.() -> Unit = {}) {
        val start = text.length
        text.append(part)
        val spanStyle = SpanStyle().apply(style)
        val end = text.length
        // An empty part gets no spans, so its style and action are dropped and clickable stays as
        // it was.
        if (start == end) {
            return
        }
        spanStyle.color?.let {
            text.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spanStyle.action?.let { action ->
            clickable = true
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = action()

                override fun updateDrawState(ds: TextPaint) {
                    // There is no super call, so with no colour set the paint keeps the TextView's
                    // own colour.
                    spanStyle.color?.let { ds.color = it }
                    ds.isUnderlineText = spanStyle.underline
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class SpanStyle {
        internal var color: Int? = null
        internal var underline = false
        internal var action: (() -> Unit)? = null

        fun setTextColor(color: String) {
            this.color = try {
                Color.parseColor(color)
            } catch (e: RuntimeException) {
                null
            }
        }

        fun onClick(underline: Boolean, action: () -> Unit) {
            this.underline = underline
            this.action = action
        }
    }
}
