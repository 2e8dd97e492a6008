/*
 * Removes the given account from the adapter's list on confirm and notifies its exact index, so
 * only that row is removed; cancel does nothing.
 */
package com.qz.video.adapter_new

import com.qz.video.bean.user.UnionAccount
import com.qz.video.utils.DialogUtils

/** Confirming removes the account from the switch list; cancelling keeps it. */
class DeleteConfirmListener(
    private val account: UnionAccount,
    private val adapter: BindedAccountAdapter
) : DialogUtils.ConfirmCancelCallback {

    override fun onConfirm() {
        val index = adapter.accounts.indexOf(account)
        // An account already gone gives -1 and is skipped.
        if (index >= 0) {
            adapter.accounts.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    override fun onCancel() {}
}
