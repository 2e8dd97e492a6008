package com.qz.video.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.furo.network.bean.SoloEntity

/**
 * Starts a 1-to-1 video chat with a host; its own content is not part of this piece of the app.
 */
class StartVideoChatDialog : DialogFragment() {
    /** The host to chat with. */
    var soloEntity: SoloEntity? = null
        private set

    companion object {
        private const val TAG = "StartVideoChatDialog"

        @JvmStatic
        fun show(manager: FragmentManager, entity: SoloEntity) {
            val dialog = StartVideoChatDialog()
            dialog.soloEntity = entity
            dialog.show(manager, TAG)
        }
    }
}
