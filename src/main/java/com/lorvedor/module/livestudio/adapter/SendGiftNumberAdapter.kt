/*
 * Shows one row per gift sending option, with the option's num as the row's text. The rows are the
 * item list given to the adapter.
 */
package com.lorvedor.module.livestudio.adapter

import com.air.combine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.furo.network.AppConfig

/** The gift counts offered in SendGiftNumberPop, one row each. */
class SendGiftNumberAdapter :
    BaseQuickAdapter<AppConfig.GiftSendingOption, BaseViewHolder>(R.layout.item_send_gift_number) {

    override fun convert(holder: BaseViewHolder, item: AppConfig.GiftSendingOption) {
        // num is turned into a String before it is set as the row text.
        holder.setText(R.id.tv_number, item.num.toString())
    }
}
