/*
 * Shows avatar choices with at most one selected. selectedId holds the chosen id, or -1 for none.
 * convert shows the check mark on the matching item, and every selection change redraws all rows.
 */
package com.qz.video.adapter_new

import android.view.View
import android.widget.ImageView
import com.air.combine.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qz.video.bean.TypeImageInfo
import kotlin.jvm.JvmField

class ChangeAvatarAdapterNew(data: List<TypeImageInfo>) : MyBaseQuickAdapter<TypeImageInfo, BaseViewHolder>(R.layout.change_avatar_item, data) {

    /**
     * JvmField exposes the field without a generated getter, which lets getSelectedId below exist
     * without a JVM name clash.
     */
    @JvmField
    var selectedId = -1

    override fun convert(helper: BaseViewHolder, item: TypeImageInfo) {
        Glide.with(helper.getView<View>(R.id.image).context).load(item.avatarUrl).into(helper.getView<ImageView>(R.id.image))
        if (item.id == selectedId) {
            helper.getView<View>(R.id.check).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.check).visibility = View.GONE
        }
    }

    fun toggleSelection(id: Int) {
        // Toggling the current id clears it. With selectedId 5, toggle(5) gives -1 and toggle(3)
        // gives 3.
        selectedId = if (selectedId == id) -1 else id
        notifyDataSetChanged()
    }

    fun getSelectedId(): Int {
        return selectedId
    }

    fun clearSelection() {
        selectedId = -1
        notifyDataSetChanged()
    }
}
