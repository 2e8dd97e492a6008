package com.furo.bridge.pay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The recharge dialog; its own content is not part of this piece of the app. */
class RechargePayDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "充值"
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            RechargePayDialog().show(fragmentManager, "RechargePayDialog")
        }
    }
}
