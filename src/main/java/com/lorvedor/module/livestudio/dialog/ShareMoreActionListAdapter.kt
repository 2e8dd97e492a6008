/*
 * Fills item_more_action_list rows from MenuOption data: the icon comes from normalIcon, the check
 * mark and red dot follow isChecked and isShowRedPoint, and the title is copied as given. Missing
 * optional views are ignored through getViewOrNull, but iv_icon is fetched with getView and must
 * be in the layout.
 */
package com.lorvedor.module.livestudio.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvedor.module.livestudio.R
import com.furo.network.bean.MenuOption
import lib.common.utils.image.loader.ImageLoaderUtils

class ShareMoreActionListAdapter :
    BaseQuickAdapter<MenuOption, BaseViewHolder>(R.layout.item_more_action_list) {

    override fun convert(holder: BaseViewHolder, item: MenuOption) {
        ImageLoaderUtils.loadImage(holder.getView(R.id.iv_icon), item.normalIcon)
        // Each flag is re-applied on every bind, so a recycled row never keeps the previous item's
        // marks.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_check)?.visibility =
            if (item.isChecked) View.VISIBLE else View.GONE
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_red_point)?.visibility =
            if (item.isShowRedPoint) View.VISIBLE else View.GONE
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_title)?.text = item.title
    }
}
