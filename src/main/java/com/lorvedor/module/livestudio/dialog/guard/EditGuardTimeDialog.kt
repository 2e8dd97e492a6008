/*
 * Shows a confirm dialog that buys the given guard tier again through GuardRepository.buyGuard and
 * reports the outcome to the caller's callback. Callers go through show, which sets the ids and
 * the callback before the fragment is shown. Confirm starts the request, and cancel only
 * dismisses. Both finish and onDismiss report through the same callback field and clear it, so
 * whichever runs first decides the single result and the other finds null.
 */
package com.lorvedor.module.livestudio.dialog.guard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.air.combine.R
import com.furo.network.repository.guard.GuardRepository
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse
import com.furo.network.bean.BuyGuardResultEntity
import com.qz.video.utils.ToastUtils

/**
 * Extends a held guard tier by a month (buying it again). The result goes to the callback once:
 * true when the time was extended, false when cancelled or refused.
 */
class EditGuardTimeDialog : DialogFragment() {
    private var anchorId: String? = null
    private var targetId: String? = null
    private var guardianId: String? = null
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_rank_message, container, false)
        view.findViewById<TextView>(R.id.tv_dialog_title).setText(R.string.edit_guard_time)
        view.findViewById<View>(R.id.tv_dialog_message).visibility = View.GONE
        view.findViewById<View>(R.id.btn_dialog_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btn_dialog_confirm).setOnClickListener { extend() }
        return view
    }

    private fun extend() {
        // A null or non-numeric guardianId, such as "abc", goes out as tier 0.
        GuardRepository.buyGuard(guardianId?.toIntOrNull() ?: 0, anchorId, targetId)
            .compose(ResponseTransformers.ioMain())
            .subscribe(object : ListResponseObserver<BuyGuardResultEntity>() {
                override fun onSuccess(data: BuyGuardResultEntity?) = finish(true)

                override fun onFail(response: BaseResponse<BuyGuardResultEntity>?) {
                    // The server's message is toasted only when there is one and the dialog still
                    // has a context; the result is false either way.
                    response?.message?.let { m -> context?.let { ToastUtils.showMessage(it, m) } }
                    finish(false)
                }

                override fun onOtherError(e: Throwable) = finish(false)
            })
    }

    private fun finish(extended: Boolean) {
        callback?.invoke(extended)
        // This is cleared before dismissing because dismissal runs onDismiss, which would
        // otherwise report false right after true.
        callback = null
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the one finish makes. callback is already null
        // then, so only a dismissal without a request result reports false here.
        callback?.invoke(false)
        callback = null
    }

    companion object {
        fun show(fm: FragmentManager, anchorId: String?, targetId: String?, guardianId: String?, callback: (Boolean) -> Unit) {
            EditGuardTimeDialog().apply {
                this.anchorId = anchorId
                this.targetId = targetId
                this.guardianId = guardianId
                this.callback = callback
            }.show(fm, "EditGuardTimeDialog")
        }
    }
}
