/*
 * Builds a CustomCenterDialog from an AppUpdateInfoEntity: a title with the version name, the
 * notes as body, an optional put-off button and an update button. onClose is the single
 * continuation for every path, so the caller's next step runs only after the dialog has closed or
 * been skipped.
 */
package com.qz.video.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.air.combine.R
import com.brivatix.ui.dialog.CustomCenterDialog
import com.furo.network.bean.AppUpdateInfoEntity

/** Offers a newer version of the app. */
object AppUpdateNoticeDialog {

    /**
     * Shows [info] and calls [onClose] when the user updates or (unless the update is forced)
     * puts it off; with no newer version, calls [onClose] at once. Updating opens the download
     * address.
     */
    fun show(fragmentManager: FragmentManager, info: AppUpdateInfoEntity?, onClose: () -> Unit) {
        if (info == null) {
            onClose()
            return
        }
        // Missing version name or notes become empty strings instead of the text null.
        val builder = CustomCenterDialog.Builder(fragmentManager)
            .setTitle("发现新版本 ${info.versionName.orEmpty()}")
            .setContent(info.content.orEmpty())
        // A forced update gets no negative button, and with isCancelable false the update button
        // is then the only way out.
        if (!info.force) {
            builder.setNegativeButton("以后再说", onClick = {
                it.dismissDialog()
                onClose()
            })
        }
        builder.setPositiveButton("立即更新", R.drawable.btn_selector_enable_bg_gradient_round_26) {
            try {
                // If no app can open the url, the exception is only printed and the dialog still
                // closes and calls onClose.
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            it.dismissDialog()
            onClose()
        }
            .build()
            .apply { isCancelable = false }
            .showDialog()
    }
}
