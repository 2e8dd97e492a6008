/*
 * Callback for the response of a package-gift use request, holding the dialog, the gift and the
 * activity it reports to. On failure it shows the server message and reports a failed send through
 * the dialog's result callback; on success it closes the use dialog, shows the success view and
 * refreshes the gift list.
 */
package com.lorvedor.module.livestudio.dialog.gift

import androidx.fragment.app.FragmentActivity
import com.lorvedor.sdk.network.response.BaseResponse
import com.brivatix.common.util.Logger
import com.brivatix.common.util.SendGiftSuccessView
import com.furo.network.bean.PackageGift

class GiftPackageUseResponseHandler(
    private val dialog: GiftDialog,
    private val gift: PackageGift,
    private val activity: FragmentActivity
) : (BaseResponse<Any>) -> Unit {
    override fun invoke(data: BaseResponse<Any>) {
        // The failure result carries the tool id as a string, the name, the icon, the count and
        // false.
        if (!data.isSuccess) {
            Logger.showToast(dialog.requireContext(), data.message)
            dialog.mGiftParams.onGiftSendResult?.invoke(
                GiftSuccessData(
                    "${gift.tool_id}", gift.tool_name,
                    gift.icon_url, gift.number, false
                )
            )
        } else {
            dialog.mPackageUseDialog?.dismiss()
            SendGiftSuccessView.show(activity)
            dialog.mViewBinding.giftView.refresh()
        }
    }
}
