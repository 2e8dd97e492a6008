/*
 * Sets the dialog style in onCreate, before the dialog is built, and sizes its window in onStart,
 * once the window exists.
 */
package com.brivatix.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.air.combine.R

/** A dialog in the middle of the screen, in the given theme or the app's plain dialog theme. */
open class BaseCenterDialog(@StyleRes private val theme: Int?) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null theme falls back to NoBackGroundDialog.
        setStyle(STYLE_NO_TITLE, theme ?: R.style.NoBackGroundDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The transparent window and wrap_content let the layout's own background and size
            // show, centred on screen.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }
}
