/*
 * Binds a ranking entry to an avatar and an optional coloured description chip, and makes the
 * whole row open the live watcher for the entry's vid.
 */
package com.qz.video.adapter.recycler

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.air.combine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvedor.module.livestudio.LiveStudioManager
import com.lorvedor.module.livestudio.listener.ViewClickListener
import com.lorvedor.sdk.viewlibrary.extension.loadImage
import com.furo.network.bean.rank.RankLiveEntity
import com.google.android.material.imageview.ShapeableImageView
import com.qz.video.adapter_new.MyBaseQuickAdapter
import com.qz.video.app.YZBApplication
import com.qz.video.utils.ToastUtils

class RankLiveAdapter : MyBaseQuickAdapter<RankLiveEntity, BaseViewHolder>(R.layout.layout_rank_live_item, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: RankLiveEntity) {
        val ivAvatar = holder.getView<ShapeableImageView>(R.id.iv_avatar)
        val tvDesc = holder.getView<AppCompatTextView>(R.id.tv_desc)
        // A null logoUrl passes the somebody resource itself as the image source, so the same
        // default avatar serves as the source and both fallbacks.
        ivAvatar.loadImage(item.logoUrl ?: R.mipmap.somebody, R.mipmap.somebody, R.mipmap.somebody)
        if (item.tagDesc.isNullOrEmpty()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = item.tagDesc
            // tagType 1, 2 and 3 pick blue, light red and purple backgrounds. Any other value
            // clears the background but keeps the text shown.
            when (item.tagType) {
                1 -> {
                    tvDesc.setBackgroundResource(R.drawable.shape_rank_live_blue)
                }
                2 -> {
                    tvDesc.setBackgroundResource(R.drawable.shape_rank_live_light_red)
                }
                3 -> {
                    tvDesc.setBackgroundResource(R.drawable.shape_rank_live_purple)
                }
                else -> {
                    tvDesc.background = null
                }
            }
        }
        // The listener is set again on every bind, so the item it captures always matches the row
        // being shown.
        holder.itemView.setOnClickListener(ViewClickListener {
            // While the app is in the solo-waiting state, watching is refused with a toast and
            // nothing opens.
            if (YZBApplication.getApp().isSoloWaiting()) {
                ToastUtils.show(context, R.string.solo_waiting_cant_watching);
                return@ViewClickListener
            }
            // A null vid makes the click do nothing. The cast requires the adapter's context to be
            // an Activity and throws otherwise.
            item.vid?.let {
                LiveStudioManager.openLiveWatcher(context as Activity, it)
            }
        })
    }
}
