/*
 * A DialogFragment made through its Builder, which copies the fragment manager and both callbacks
 * into a new instance. showFor then records the anchor name and shows the fragment with that
 * manager. onDismiss passes every close, with the dialog itself, to the stored callback.
 */
package com.qz.video.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.furo.network.bean.RecommendUserEntity

/**
 * Users recommended to a member viewer leaving a 1-to-1 chat with the anchor given to showFor
 * (it shows no content of its own). Picking one reaches onUserSelected; closing
 * reaches onDismiss.
 */
class LiveRecommendDialog : DialogFragment() {
    /**
     * Set only by Builder.build; a dialog made any other way has no manager, and showFor then
     * shows nothing.
     */
    private var manager: FragmentManager? = null
    private var onUserSelected: ((RecommendUserEntity) -> Unit)? = null
    private var onDismiss: ((LiveRecommendDialog) -> Unit)? = null
    private var anchorName: String? = null

    class Builder(private val fragmentManager: FragmentManager) {
        private var onUserSelected: ((RecommendUserEntity) -> Unit)? = null
        private var onDismiss: ((LiveRecommendDialog) -> Unit)? = null

        fun setOnUserSelected(listener: (RecommendUserEntity) -> Unit): Builder = apply { onUserSelected = listener }

        fun setOnDismiss(listener: (LiveRecommendDialog) -> Unit): Builder = apply { onDismiss = listener }

        /**
         * Callbacks not set on the builder stay null, and invoking them is then skipped.
         */
        fun build(): LiveRecommendDialog = LiveRecommendDialog().also {
            it.manager = fragmentManager
            it.onUserSelected = onUserSelected
            it.onDismiss = onDismiss
        }
    }

    /** Shows the users recommended in place of the anchor [name]. */
    fun showFor(name: String) {
        anchorName = name
        // Shown under the tag LiveRecommendDialog in the given manager.
        manager?.let { show(it, "LiveRecommendDialog") }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, so the callback runs after the fragment's own close
        // handling.
        super.onDismiss(dialog)
        onDismiss?.invoke(this)
    }
}
