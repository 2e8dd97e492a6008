/*
 * Centered dialog that shows the privacy notice with styled agreement links and three buttons. The
 * view binding is inflated in onCreateView and used in onViewCreated to build the message and wire
 * the buttons. Only confirm runs the action passed to the constructor, while close and reject just
 * dismiss.
 */
package com.qz.video.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivatix.common.util.buildSpannableString
import com.brivatix.ui.dialog.BaseCenterDialog
import com.gartelor.tree.databinding.DialogPrivacyAllowBinding

class AppPrivacyNoticeDialog(private val action: () -> Unit) : BaseCenterDialog(null) {

    private lateinit var mViewBinding: DialogPrivacyAllowBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogPrivacyAllowBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Being cancelable, the dialog can also be closed with the back button, and that path does
        // not run action.
        this.isCancelable = true

        // The text pieces are added in order, so the link segments appear after the leading text
        // in the message.
        mViewBinding.tvMsg.buildSpannableString {
            addText("")

            addText("《用户协议》") {
                setTextColor("")
                onClick(false) {
                }
            }

            addText("") {
                setTextColor("")
                onClick(false) {
                }
            }
        }

        mViewBinding.ivClose.setOnClickListener { onCancelClick(it) }
        mViewBinding.tvReject.setOnClickListener { onRejectClick(it) }
        mViewBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Rejecting behaves like closing, so the caller gets no callback for a refusal.
     */
    private fun onRejectClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // action runs before dismissal, while the dialog is still attached, and
        // dismissAllowingStateLoss does not fail when the host has already saved its state.
        action()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
