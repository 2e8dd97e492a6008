/*
 * Fills the shared gift grid with the gift list from RankUtils and keeps one gift marked as
 * selected at a time. Selecting a gift flags it in every page's adapter, redraws them, and posts
 * it on the application-scope flow event bus keyed by GiftsBean's class name. clearSelected
 * unflags all items. The binding is created in onCreateView, so the base class's pageIndicateView
 * and viewPager work only after that.
 */
package com.lorvedor.module.livestudio.fragment.gift

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.air.combine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.furo.network.bean.GiftsBean
import com.lorvedor.module.livestudio.databinding.FragmentPackageBinding
import com.qz.video.utils.RankUtils
import com.qz.video.view.PageIndicateView
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider
import lib.common.utils.image.loader.ImageLoaderUtils

/**
 * The gifts page of the gift dialog: the gift list the app keeps (RankUtils.getGiftList). A
 * selected gift is posted on the flow event bus under GiftsBean's class name.
 */
class GiftListFragment : BaseGiftFragment<GiftsBean>() {
    private lateinit var binding: FragmentPackageBinding

    override val pageIndicateView: PageIndicateView
        get() = binding.pageIndicateView

    override val viewPager: ViewPager2
        get() = binding.viewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPackageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first so that the page-change callback is registered before the list is set.
        reload()
    }

    fun reload() {
        setGiftList(RankUtils.getGiftList(requireContext()))
    }

    override fun createAdapter(): BaseQuickAdapter<GiftsBean, BaseViewHolder> = GiftItemAdapter()

    override fun clearSelected() {
        check(null)
    }

    override fun onGiftSelected(t: GiftsBean) {
        check(t)
        FlowEventBusApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(GiftsBean::class.java.name, t, 0L)
    }

    /**
     * Gifts are compared by identity, so only that exact instance is flagged even if another item
     * holds equal data. null unflags every item.
     */
    private fun check(gift: GiftsBean?) {
        getAdapterMap().values.forEach { adapter ->
            adapter.data.forEach { it.setCheck(it === gift) }
            // Every page is redrawn so that a gift flagged on another page loses its highlight.
            adapter.notifyDataSetChanged()
        }
    }

    /** One gift: picture, name and cost; the selected one highlighted. */
    class GiftItemAdapter : BaseQuickAdapter<GiftsBean, BaseViewHolder>(R.layout.item_gift) {
        override fun convert(holder: BaseViewHolder, item: GiftsBean) {
            ImageLoaderUtils.loadImage(holder.getView<ImageView>(R.id.iv_gift_pic), item.pic)
            holder.setText(R.id.tv_gift_name, item.name)
            holder.setText(R.id.tv_gift_cost, item.cost.toString())
            // 0x33FFFFFF is white at alpha 0x33, about a fifth opaque, over a transparent default.
            holder.itemView.setBackgroundColor(if (item.isCheck) 0x33FFFFFF else Color.TRANSPARENT)
        }
    }
}
