/*
 * A DialogFragment opened through the companion's show, which makes a fresh instance on each call
 * and adds it under the tag ExclusiveGiftDialog.
 */
package com.qz.video.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Told when an exclusive gift is picked before it is unlocked. */
class ExclusiveGiftDialog : DialogFragment() {
    companion object {
        fun show(manager: FragmentManager) {
            ExclusiveGiftDialog().show(manager, "ExclusiveGiftDialog")
        }
    }
}
