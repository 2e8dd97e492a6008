/*
 * show either finishes at once or builds a CustomCenterDialog and defers onClose to its only
 * button. Callers can therefore chain the next step on onClose.
 */
package com.qz.video.dialog

import androidx.fragment.app.FragmentManager
import com.air.combine.R
import com.brivatix.ui.dialog.CustomCenterDialog
import com.furo.network.bean.SystemNoticeEntity

/** A notice the server asks every user to read. */
object SystemNoticeDialog {

    enum class NoticeType {
        PLATFORM_MESSAGE
    }

    /**
     * Shows [notice] and calls [onClose] once it is read; with no notice, calls [onClose] at once.
     * The dialog closes only through its button, so [onClose] always follows.
     */
    fun show(fragmentManager: FragmentManager, notice: SystemNoticeEntity?, type: NoticeType, onClose: () -> Unit) {
        // With no notice there is nothing to read, so the caller's flow continues immediately.
        if (notice == null) {
            onClose()
            return
        }
        // A null title or content shows as blank text rather than failing.
        CustomCenterDialog.Builder(fragmentManager)
            .setTitle(notice.title.orEmpty())
            .setContent(notice.content.orEmpty())
            .setPositiveButton("我知道了", R.drawable.btn_selector_enable_bg_gradient_round_26) {
                it.dismissDialog()
                onClose()
            }
            .build()
            .apply { isCancelable = false }
            .showDialog()
    }
}
