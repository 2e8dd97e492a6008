/*
 * Builder fills the dialog's fields before it is shown. onCreateView copies them onto the inflated
 * layout, and showDialog shows it through the fragment manager the builder was given. A button tap
 * calls that button's callback or, when none is set, dismisses the dialog.
 */
package com.brivatix.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.air.combine.R

/** A centred dialog with an optional title, a message and two buttons. */
class CustomCenterDialog : DialogFragment() {
    private var hostManager: FragmentManager? = null
    private var title: String? = null
    private var content: String? = null
    private var negativeText: String? = null
    @DrawableRes
    private var negativeBg: Int? = null
    private var onNegative: ((CustomCenterDialog) -> Unit)? = null
    private var positiveText: String? = null
    @DrawableRes
    private var positiveBg: Int? = null
    private var onPositive: ((CustomCenterDialog) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_custom_center, container, false)
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = title
            // A null or empty title hides the title row.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<Button>(R.id.btn_left).apply {
            text = negativeText
            negativeBg?.let { setBackgroundResource(it) }
            // A button with no text set is hidden; the negative button is the left one.
            visibility = if (negativeText == null) View.GONE else View.VISIBLE
            // invoke returns Unit, never null, so dismissDialog runs only when no callback is set;
            // a callback must dismiss the dialog itself.
            setOnClickListener { onNegative?.invoke(this@CustomCenterDialog) ?: dismissDialog() }
        }
        view.findViewById<Button>(R.id.btn_right).apply {
            text = positiveText
            positiveBg?.let { setBackgroundResource(it) }
            visibility = if (positiveText == null) View.GONE else View.VISIBLE
            setOnClickListener { onPositive?.invoke(this@CustomCenterDialog) ?: dismissDialog() }
        }
        return view
    }

    fun showDialog() {
        // Does nothing without a host manager; the tag is always the same.
        hostManager?.let { show(it, "CustomCenterDialog") }
    }

    fun show() = showDialog()

    /**
     * dismissAllowingStateLoss still dismisses after the host has saved its state.
     */
    fun dismissDialog() = dismissAllowingStateLoss()

    class Builder(private val fragmentManager: FragmentManager) {
        // The dialog exists from the builder's start; each setter writes into it and returns the
        // builder.
        private val dialog = CustomCenterDialog().also { it.hostManager = fragmentManager }

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setContent(content: String) = apply { dialog.content = content }

        fun setMessage(message: String) = setContent(message)

        fun setNegativeButton(text: String, @DrawableRes bgRes: Int? = null, onClick: (CustomCenterDialog) -> Unit) = apply {
            dialog.negativeText = text
            dialog.negativeBg = bgRes
            dialog.onNegative = onClick
        }

        // Unlike the negative button, this button requires a background resource.
        fun setPositiveButton(text: String, @DrawableRes bgRes: Int, onClick: (CustomCenterDialog) -> Unit) = apply {
            dialog.positiveText = text
            dialog.positiveBg = bgRes
            dialog.onPositive = onClick
        }

        fun build(): CustomCenterDialog = dialog
    }
}
