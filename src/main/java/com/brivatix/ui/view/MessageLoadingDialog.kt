/*
 * Wraps one LoadingDialog per activity; show sets the message before showing, so each call may
 * change it.
 */
package com.brivatix.ui.view

import android.app.Activity

/** The loading dialog, with a message, that the live start flows show while they wait. */
class MessageLoadingDialog(activity: Activity) {
    private val dialog = LoadingDialog(activity)

    fun show(message: String) {
        dialog.setMessage(message)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
