/*
 * Binds AttentionVideoData items into the item_fragment_attention_live row of a RecyclerView list.
 * getAdapterItem supplies the binder that CommonBaseRvAdapter uses for each row. The constructor
 * flag startLiving applies to every row. It picks thumbnail or logo, and it decides whether live
 * indicators may appear at all. Each bind first hides the live views and then shows them again
 * only when the item qualifies, so a recycled row does not keep the previous item's state.
 */
package com.qz.video.adapter_new.youshou

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.air.combine.R
import com.bumptech.glide.Glide
import com.qz.video.adapter.base_adapter.AdapterItem
import com.qz.video.adapter.base_adapter.CommonBaseRVHolder
import com.qz.video.adapter.base_adapter.CommonBaseRvAdapter
import com.qz.video.app.YZBApplication
import com.qz.video.fragment.youshou.data.AttentionVideoData

/**
 * The same binder is returned for every viewType, so all rows share one layout.
 */
class YSAttentionTabLiveAdapter(context: Context, val startLiving: Boolean) : CommonBaseRvAdapter<AttentionVideoData>(context) {
    override fun getAdapterItem(viewType: Int): AdapterItem<AttentionVideoData> {
        return object : AdapterItem<AttentionVideoData> {
            override fun onBindData(holder: CommonBaseRVHolder<AttentionVideoData>?, data: AttentionVideoData?, position: Int) {
                data?.let {
                    // With startLiving true the row loads thumbUrl, and with false it loads
                    // logoUrl, whatever the item's own living state is.
                    val imageUrl = if (startLiving) data.thumbUrl else data.logoUrl
                    holder?.setImage(R.id.ys_recommend_profile, imageUrl)

                    if (holder != null) {
                        // The match marker follows an app-wide flag, not the item's data, so it
                        // reads the same on every row.
                        holder.setVisibility(R.id.ys_recommend_match,
                            if (YZBApplication.getInstance().isMatchEnabled()) View.VISIBLE else View.GONE)
                    }

                    // Only a permission value of exactly 7 shows the pay marker, and any other
                    // value hides it.
                    if (data.permission == 7) {
                        holder?.setVisibility(R.id.ys_recommend_pay, View.VISIBLE)
                    } else {
                        holder?.setVisibility(R.id.ys_recommend_pay, View.GONE)
                    }

                    // These resets are needed because holders are reused, and without them a row
                    // could keep the live badge or watcher count of an earlier item.
                    holder?.setVisibility(R.id.ll_living, View.GONE)
                    holder?.setVisibility(R.id.ys_recommend_living, View.GONE)
                    holder?.setVisibility(R.id.ys_recommend_watcher, View.GONE)

                    if (startLiving && data.living) {
                        holder?.setVisibility(R.id.ll_living, View.VISIBLE)

                        // 动态图
                        (holder?.findView(R.id.ys_recommend_living)  as ImageView?)?.let {
                            it.visibility = View.VISIBLE
                            Glide.with(it).asGif().load(R.drawable.ys_living_green_state_gif).into(it)
                        }

                        // A count of 0 or below leaves the watcher text hidden by the reset above,
                        // so an item with watchCount 0 shows the live badge but no number.
                        if (data.watchCount > 0) {
                            (holder?.findView(R.id.ys_recommend_watcher)  as TextView?)?.let {
                                it.visibility = View.VISIBLE
                                it.text = "${data.watchCount}"
                            }
                        }
                    }

                    (holder?.findView(R.id.ys_recommend_nick_name)  as TextView?)?.let {
                        // A null or empty nickname hides the label instead of leaving an empty
                        // text view visible.
                        if (data.nickname.isNullOrEmpty()) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                            it.text = data.nickname
                        }
                    }
                }
            }

            override fun onBindView(holder: CommonBaseRVHolder<AttentionVideoData>?) {
            }

            override fun getLayoutRes(): Int {
                return R.layout.item_fragment_attention_live
            }
        }
    }

}
