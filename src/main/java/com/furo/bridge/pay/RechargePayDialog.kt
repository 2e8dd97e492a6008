/*
 * A dialog built in code from two text views. Tapping the pay view requests an order for AMOUNT
 * from GiftApi and writes the outcome into the status view. Pending requests are held in a
 * CompositeDisposable that is cleared with the view. Dismissing the dialog finishes its host when
 * that host is RechargeActivity.
 */
package com.furo.bridge.pay

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.air.combine.R
import com.furo.network.api.GiftApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.disposables.CompositeDisposable

/**
 * The recharge dialog: a status line and a pay button. Paying places an order with the billing
 * service, whose answer (unpaid: no coins come) the dialog shows.
 */
class RechargePayDialog : DialogFragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 24 dp converted to pixels; at a density of 3 that is 72.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val status = TextView(inflater.context).apply {
            text = getString(R.string.gift_recharge)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        }
        val pay = TextView(inflater.context).apply {
            id = R.id.tv_ok
            // AMOUNT fills the string's format argument.
            text = getString(R.string.recharge_pay, AMOUNT)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // The status view is passed into pay rather than kept in a field, so each callback
            // writes into the view of the hierarchy that made the request.
            setOnClickListener { pay(status) }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(pay)
        }
    }

    private fun pay(status: TextView) {
        disposables.add(
            EVBaseNetworkClient.getInstance().create(GiftApi::class.java).rechargeOrder(AMOUNT)
                .compose(ResponseTransformers.ioMain())
                .subscribe({
                    // On success this shows the order id read from the response data under
                    // "orderId". A response that is not a success shows its own message, and a
                    // request error shows the exception's message.
                    status.text = if (it.isSuccess) getString(R.string.recharge_unpaid, it.data?.get("orderId")) else it.message
                }, { status.text = it.message })
        )
    }

    override fun onDestroyView() {
        // Disposing pending requests here stops their callbacks from writing into views that no
        // longer exist. Unlike dispose, clear leaves the container usable if the view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    /** Opened as a screen of its own (RechargeActivity), closing it closes the screen. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? RechargeActivity)?.finish()
    }

    companion object {
        /** The amount in yuan one order pays. */
        private const val AMOUNT = 6

        fun show(fragmentManager: FragmentManager) {
            RechargePayDialog().show(fragmentManager, "RechargePayDialog")
        }
    }
}
