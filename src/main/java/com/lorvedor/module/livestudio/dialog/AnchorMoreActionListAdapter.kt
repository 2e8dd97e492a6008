/*
 * Binds each MenuOption to an item_more_action_list row by loading its normal icon, showing or
 * removing the check mark and red dot from its two flags, and setting the title. The check, red
 * dot and title views are looked up with getViewOrNull, so a row without them is skipped, while
 * iv_icon must exist.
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

class AnchorMoreActionListAdapter :
    BaseQuickAdapter<MenuOption, BaseViewHolder>(R.layout.item_more_action_list) {

    override fun convert(holder: BaseViewHolder, item: MenuOption) {
        ImageLoaderUtils.loadImage(holder.getView(R.id.iv_icon), item.normalIcon)
        // GONE rather than INVISIBLE, so an unchecked row frees the check mark's space.
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_check)?.visibility =
            if (item.isChecked) View.VISIBLE else View.GONE
        holder.getViewOrNull<AppCompatImageView>(R.id.iv_red_point)?.visibility =
            if (item.isShowRedPoint) View.VISIBLE else View.GONE
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_title)?.text = item.title
    }
}
