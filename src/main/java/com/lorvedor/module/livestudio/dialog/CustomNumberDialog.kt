/*
 * Shows a dialog without a title that asks for a number. Confirm parses the trimmed text: a valid
 * count is passed to the callback and the dialog closes, anything else shows an error toast and
 * leaves the dialog open. Cancel only dismisses it.
 */
package com.lorvedor.module.livestudio.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import com.air.combine.R
import com.qz.video.utils.ToastUtils

/** Asks for a gift count typed by the user; a count of at least 1 goes to [onNumber]. */
class CustomNumberDialog(context: Context, private val onNumber: (Int) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom_number)
        val input = findViewById<EditText>(R.id.et_number)
        findViewById<android.view.View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.tv_confirm).setOnClickListener {
            // Empty text, non-numeric text or a value out of Int range gives null, which becomes 0
            // and fails the check; for example " 12 " gives 12, while "-3" gives -3 and is
            // rejected.
            val number = input.text.toString().trim().toIntOrNull() ?: 0
            if (number < 1) {
                ToastUtils.showToastRes(context, R.string.tool_input_count_error)
                return@setOnClickListener
            }
            onNumber(number)
            dismiss()
        }
    }
}
