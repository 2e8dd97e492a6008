/*
 * Tip panel that describes a gift, filled either from a stored resource gift or from a package
 * gift. Both setData overloads share currentGiftId: a second call for the same id while the panel
 * is visible hides it, and any other call shows it. Resource gifts show the cost and the
 * description, while package gifts hide the cost and show a type label instead.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.lorvedor.module.livestudio.databinding.PopPkGiftTipBinding
import com.brivatix.resources.room.entities.DBResourcesGiftEntity
import com.furo.network.bean.PackageGift
import lib.common.utils.image.loader.ImageLoaderUtils

/**
 * pk礼物的提示弹窗
 */
class AllGiftTipPop : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding = PopPkGiftTipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Zero means no gift selected. Package tool ids and resource ids share this field, so equal
     * numbers from both kinds count as the same gift.
     */
    private var currentGiftId = 0

    /**
     * Toggle example: after setData(id 5) shows the panel, a second setData(id 5) hides it, and a
     * third shows it again because visibility is now GONE.
     */
    fun setData(entity: DBResourcesGiftEntity?) {
        // 再次点击同一个礼物时收起
        visibility =
            if (entity != null && currentGiftId == entity.id && visibility == View.VISIBLE) View.GONE else View.VISIBLE
        currentGiftId = entity?.id ?: 0
        // Whatever the toggle chose, a null gift or one without a description always ends hidden.
        if (entity == null || entity.description.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        ImageLoaderUtils.loadImage(binding.ivGiftPic, entity.pic!!)
        binding.tvGiftName.text = entity.name
        binding.costLayout.visibility = View.VISIBLE
        binding.tvGiftCost.text = "${entity.cost}"
        binding.tvGiftDesc.text = entity.description
        // INVISIBLE keeps the type label's space, so the layout does not shift between the two
        // kinds of gift.
        binding.tvGiftType.visibility = View.INVISIBLE
        binding.tvGiftDesc.requestLayout()
        binding.root.requestLayout()
    }

    /**
     * 包裹礼物显示的
     */
    fun setData(data: PackageGift) {
        // 再次点击同一个礼物时收起
        visibility =
            if (currentGiftId == data.tool_id && visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // The panel is shown again before this id is stored, so the next call can compare against
        // it.
        currentGiftId = data.tool_id
        binding.ivGiftPic.load(data.icon_url)
        binding.tvGiftName.text = data.tool_name
        // INVISIBLE rather than GONE, so the cost row keeps its space while the type label takes
        // its place.
        binding.costLayout.visibility = View.INVISIBLE
        binding.tvGiftType.visibility = View.VISIBLE
        binding.tvGiftType.text = data.typeSt
        binding.tvGiftDesc.text = data.desc
    }
}
