/*
 * Function object that, when invoked, refreshes the gift view in the dialog's binding.
 */
package com.lorvedor.module.livestudio.dialog.gift

class GiftViewRefreshAction(private val dialog: GiftDialog) : () -> Unit {
    override fun invoke() {
        dialog.mViewBinding.giftView.refresh()
    }
}
