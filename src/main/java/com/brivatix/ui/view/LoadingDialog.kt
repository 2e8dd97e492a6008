/*
 * Builds its content in code: a dark padded box holding a spinner and a message line that stays
 * hidden until setMessage gives it text.
 */
package com.brivatix.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small spinner, with an optional message, shown while a request runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }

    init {
        // 16 dp in pixels: at density 2 this is 32.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // Semi-transparent black, so the box shows over the screen behind it.
            setBackgroundColor(0xCC000000.toInt())
            addView(ProgressBar(context))
            addView(messageView)
        })
        // Clears the window's default background so only the box is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
        // Null or empty text hides the line, so the box shrinks to the spinner.
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
