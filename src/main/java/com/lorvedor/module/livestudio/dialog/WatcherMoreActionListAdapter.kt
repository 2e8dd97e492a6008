/*
 * Binds MenuOption items to item_more_action_list rows with the icon, the red dot and the title.
 * Unlike the other two adapters, this one never touches iv_check, so that view keeps whatever
 * visibility the layout gives it.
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

class WatcherMoreActionListAdapter :
    BaseQuickAdapter<MenuOption, BaseViewHolder>(R.layout.item_more_action_list) {

    override fun convert(holder: BaseViewHolder, item: MenuOption) {
        ImageLoaderUtils.loadImage(holder.getView(R.id.iv_icon), item.normalIcon)
        // The red dot is set on every bind, so a recycled row drops an old dot when isShowRedPoint
        // is false.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_red_point)?.visibility =
            if (item.isShowRedPoint) View.VISIBLE else View.GONE
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_title)?.text = item.title
    }
}
