/*
 * Binds one VideoInfo to a live-or-video list cell. It looks up every optional view with
 * getViewOrNull, then sets the cover, title, watch count, nickname, live or playback label and a
 * set of badges from the item's flags. Because cells are reused, each badge is shown or hidden on
 * every bind, not only when its flag is set. The recommend tag is handled in two passes:
 * recommendName sets its visibility and text, then recommendType sets its background, and the
 * second pass can hide the tag again.
 */
package com.qz.video.adapter.recycler

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.air.combine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvedor.sdk.viewlibrary.extension.Orientation
import com.lorvedor.sdk.viewlibrary.extension.loadImage
import com.lorvedor.sdk.viewlibrary.extension.setRoundCorner
import com.brivatix.commen.util.DensityUtil
import com.furo.network.response.VideoInfo
import com.qz.video.app.YZBApplication
import com.qz.video.utils.AppThemeUtils
import com.qz.video.adapter_new.MyBaseQuickAdapter

class HotVideoAdapter : MyBaseQuickAdapter<VideoInfo, BaseViewHolder>(
    R.layout.item_live_or_video_new,
    ArrayList<VideoInfo>()
) {
    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        // The parent binding runs first, so every value set below takes precedence over anything
        // set there.
        super.convert(holder, item)
        // getViewOrNull returns null when the layout lacks the id. Most of these views are then
        // used with ?. and skipped when absent, but the ones later used with !! must exist in the
        // layout.
        val mainRedView = holder.getViewOrNull<View>(R.id.has_popular_red_pack)
        val ivCover = holder.getViewOrNull<ImageView>(R.id.iv_video_thumb)
        val ivLivePay = holder.getViewOrNull<ImageView>(R.id.iv_live_pay)

        val tvLiveTag = holder.getViewOrNull<TextView>(R.id.iv_tag_live)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_video_title)
        val tvTitle2 = holder.getViewOrNull<TextView>(R.id.tv_video_title2)
        val tvUserNickName = holder.getViewOrNull<TextView>(R.id.tv_anchor_name)
        val tvWatchCount = holder.getViewOrNull<TextView>(R.id.tv_video_watch_count)
        val tvTag = holder.getViewOrNull<TextView>(R.id.tv_custom)
        val ivGuanV = holder.getViewOrNull<ImageView>(R.id.iv_guanV)
        val bottom = holder.getViewOrNull<View>(R.id.bottom)

        val ivPk = holder.getViewOrNull<ImageView>(R.id.ic_isPk)
        val ll_tag_live = holder.getViewOrNull<View>(R.id.ll_tag_live)
        val tv_private_chat = holder.getViewOrNull<TextView>(R.id.tv_private_chat)

        val tv_live_studio_hot = holder.getViewOrNull<TextView>(R.id.tv_live_studio_hot)

        val ic_hd = holder.getViewOrNull<ImageView>(R.id.ic_hd);
        if (item.hdvFlag) {
            ic_hd?.setVisibility(View.VISIBLE);
        } else {
            ic_hd?.setVisibility(View.GONE);
        }

        // 处理热度
        if (item.heatValue > 0) {
            // Heat is shown with an x prefix, so heatValue 350 displays x350. Zero or a negative
            // value hides the label.
            tv_live_studio_hot?.setText("x" + item.heatValue);
            tv_live_studio_hot?.setVisibility(View.VISIBLE);
        } else {
            tv_live_studio_hot?.setVisibility(View.GONE);
        }

        // The red-packet marker starts hidden on every bind. It is shown again below only for a
        // living item whose rpEtime is positive.
        mainRedView?.setVisibility(View.GONE)

        //设置封面
        if (item.thumb != null) {
            // The flavor decides which default image is passed as both fallback arguments of
            // loadImage. When thumb is null, no load is made at all.
            var errorImgId = if (AppThemeUtils.isYsFlavor())
                R.mipmap.ys_default_profile
            else R.mipmap.zj_head_n_img

            if (ivCover != null) {
                ivCover?.let {
                    // The corner radius is 4dp converted to pixels for the cover's display
                    // density.
                    it.setRoundCorner(
                        DensityUtil.dp2px(it.context, 4f),
                        Orientation.ALL
                    )
                    it.loadImage(
                        item.thumb,
                        errorImgId,
                        errorImgId
                    )
                }
            }
        }
        //设置标题
        tvTitle?.text = item.title
        // The second title line is hidden for every item.
        tvTitle2?.visibility = View.GONE

        // 观看数
        tvWatchCount?.text = "${item.watchCount}"
        // 用户名
        var nickName = item.nickName ?: ""
        // A name of 10 or more characters keeps its first 9 and gets "..." added, so a
        // 12-character name becomes 9 characters plus the dots. Shorter names, and a null name
        // turned into an empty string, pass through unchanged.
        if (!TextUtils.isEmpty(nickName) && nickName.length >= 10) {
            nickName = nickName.substring(0, 9) + "..."
        }

        if (item.isPk) {
            ivPk?.setVisibility(View.VISIBLE)
        } else {
            ivPk?.setVisibility(View.GONE)
        }
        tvUserNickName!!.text = nickName

        // The live tag row and the watch count are forced visible on every bind. Because of !!,
        // both must be present in the layout.
        ll_tag_live!!.visibility = View.VISIBLE
        tvWatchCount!!.visibility = View.VISIBLE

        if (item.isLiving) {
            mainRedView?.visibility = if (item.rpEtime > 0) View.VISIBLE else View.GONE
            tvLiveTag?.text = context.resources.getString(R.string.live)
            // A permission of 7 shows the pay icon for both live and playback items. Any other
            // value hides it.
            if (item.permission == 7) {
                ivLivePay!!.visibility = View.VISIBLE
            } else {
                ivLivePay?.visibility = View.GONE
            }
        } else {
            tvLiveTag?.text = context.resources.getString(R.string.playback)
            if (item.permission == 7) {
                ivLivePay!!.visibility = View.VISIBLE
            } else {
                ivLivePay!!.visibility = View.GONE
            }
        }

        // A certification above zero shows the badge. The whole step is skipped when the layout
        // has no such view.
        if (null != ivGuanV) {
            if (item.certification > 0) {
                ivGuanV.visibility = View.VISIBLE
            } else {
                ivGuanV.visibility = View.GONE
            }
        }

        // The private-chat label is shown only when both the item's solo-waiting flag and the
        // app-wide private chat switch are on.
        if (item.isSoloWaiting && YZBApplication.getApp().isPrivateChatEnabled()) {
            tv_private_chat!!.visibility = View.VISIBLE
        } else {
            tv_private_chat!!.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(item.recommendName)) {
            tvTag?.setVisibility(View.VISIBLE);
            tvTag?.setText(item.recommendName);
        } else {
            tvTag?.visibility = View.GONE;
        }

        // recommendType values 0 through 9 each pick their own label background. Any other value
        // hides the tag even if recommendName made it visible above, so type 12 with a name shows
        // nothing.
        if (item.recommendType == 0) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_zero)
        } else if (1 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_one)
        } else if (2 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_two)
        } else if (3 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_three)
        } else if (4 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_four)
        } else if (5 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_five)
        } else if (6 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_six)
        } else if (7 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_seven)
        } else if (8 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_eight)
        } else if (9 == item.recommendType) {
            tvTag?.setBackgroundResource(R.drawable.icon_custom_label_nine)
        } else tvTag!!.visibility = View.GONE;
    }
}
