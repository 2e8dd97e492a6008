/*
 * Shows the user's backpack gifts in a paged gift panel and keeps every page's adapter in step
 * with selection and spent quantities. onCreate reads the arguments into fields, and onViewCreated
 * then starts getPackageInfo, which loads the list on an IO thread, sorts it by type on the main
 * thread and passes it to setGiftList. Selecting a gift posts it on an application-scope event bus
 * and checks only entries with the same tool_id. refreshGiftNumber subtracts used amounts and
 * removes entries that reach zero, and the pending request is disposed in onDestroyView.
 */
package com.lorvedor.module.livestudio.fragment.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvedor.module.livestudio.R
import com.lorvedor.module.livestudio.databinding.FragmentPackageBinding
import com.lorvedor.module.livestudio.view.PackageItemView
import com.qz.video.view.PageIndicateView
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.brivatix.commen.util.AppLogger
import com.furo.network.bean.PackageGift
import com.furo.network.repository.PackageRepository
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PackageFragment(private val scrollListener: ((selectGiftId: Int) -> Unit)) : BaseGiftFragment<PackageGift>() {

    private lateinit var mViewBinding: FragmentPackageBinding
    private var isAnchor: Boolean = false
    private var fansGroupId: String? = null
    private var position: Int = 0
    /**
     * Holds the latest package request so onDestroyView can dispose it.
     */
    private var packageDisposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(position: Int, tabId: Int, isAnchor: Boolean, fansGroupId: String?, selectGiftId: Int?, scrollListener: (selectGiftId: Int) -> Unit) =
            PackageFragment(scrollListener).apply {
                arguments = Bundle().apply {
                    putInt("ARG_POSITION", position)
                    putInt("ARG_TAB_ID", tabId)
                    putBoolean("ARG_IS_ANCHOR", isAnchor)
                    putString("ARG_FANS_GROUP_ID", fansGroupId)
                    // The key is written only for a non-null id, so onCreate falls back to -1 when
                    // none was given.
                    if (selectGiftId != null) {
                        putInt("ARG_SELECT_GIFT_ID", selectGiftId)
                    }
                }
            }
    }

    override val pageIndicateView: PageIndicateView
        get() = mViewBinding.pageIndicateView

    override val viewPager: ViewPager2
        get() = mViewBinding.viewPager2

    override fun clearSelected() {
        AppLogger.info("onClearSelected", "PackageFragment onClearSelected()")
        // Unchecks every bean on every page from getAdapterMap and redraws each whole page, so no
        // page keeps a stale highlight.
        getAdapterMap().forEach {
            it.value.data.forEach { bean ->
                bean.check = false
            }
            it.value.notifyDataSetChanged()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<PackageGift, BaseViewHolder> {
        return PackageGiftAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments?.getInt("ARG_POSITION", 0) ?: 0
        isAnchor = arguments?.getBoolean("ARG_IS_ANCHOR") ?: false
        fansGroupId = arguments?.getString("ARG_FANS_GROUP_ID", null)
        // -1 is the value used here when no gift is preselected.
        setSelectGiftId(arguments?.getInt("ARG_SELECT_GIFT_ID", -1) ?: -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentPackageBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPackageInfo()
    }

    private fun getPackageInfo() {
        packageDisposable = PackageRepository.getUserPackageTools(EVBaseNetworkClient.fansClubNetworkClient, isAnchor, fansGroupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }, onComplete = {}) {
                if (it.isSuccess()) {
                    it.data?.list?.run {
                        // Sorts in place by ascending type, and gifts with equal type keep their
                        // server order because the sort is stable; for example types 2, 1, 2
                        // become 1, 2, 2.
                        if (size > 1) {
                            sortWith(compareBy { gift -> gift.type })
                        }
                    }
                    it.data?.list?.run {
                        // setGiftList runs only when the response carries a list; a null list
                        // leaves the pages as they are.
                        setGiftList(this)
                    }
                    AppLogger.info("PackageFragment", "背包东西个数：" + it.data?.list?.size)
                } else {
                    AppLogger.info("PackageFragment", "背包东西失败：" + it.message)
                }
            }
    }

    override fun onGiftSelected(t: PackageGift) {
        AppLogger.info("onSelected", "PackageFragment onSelected($t)")
        getAdapterMap().forEach {
            val adapter = it.value
            // One event is posted for each matching entry on each page, so a tool_id that appears
            // twice produces two posts.
            adapter.data.indices.forEach { index ->
                if (adapter.data[index].tool_id == t.tool_id) {
                    // The gift is sent with the localized label for its type attached through
                    // setTypeStr.
                    val typeStr = getString(getTypeTextRes(t.type))
                    // 流事件总线：背包礼物点击事件发送
                    val gift = t.setTypeStr(typeStr)
                    FlowEventBusApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(PackageGift::class.java.name, gift!!, 0L)
                }
            }

            // Checks only the beans with the selected tool_id and unchecks the rest, so at most
            // that tool stays highlighted on each page.
            it.value.data.forEach { bean ->
                bean.check = bean.tool_id == t.tool_id
            }
            it.value.notifyDataSetChanged()
        }
    }

    inner class PackageGiftAdapter : BaseQuickAdapter<PackageGift, BaseViewHolder>(R.layout.live_studio_package_item, null) {

        override fun convert(holder: BaseViewHolder, item: PackageGift) {
            // getViewOrNull makes an item layout without package_item_view bind nothing instead of
            // throwing.
            holder.getViewOrNull<PackageItemView>(R.id.package_item_view)?.run {
                bindData(item)
            }
        }
    }

    fun refreshGiftNumber(toolId: Int, num: Int) {
        getAdapterMap().forEach {
            val adapter = it.value
            // 遍历副本，删除条目时不影响遍历
            adapter.data.toList().forEach { giftBean ->
                if (giftBean.tool_id == toolId) {
                    AppLogger.debug("refreshOne", "tool_id=$toolId   num=$num")

                    // The count is clamped at zero. For example, 3 minus 5 gives -2, which becomes
                    // 0, so the gift is removed. 5 minus 2 leaves 3, which only redraws that row.
                    giftBean.number -= num
                    if (giftBean.number < 0) {
                        giftBean.number = 0
                    }
                    if (giftBean.number == 0) {
                        // 背包里面东西数量为0，删除此礼物
                        adapter.remove(giftBean)
                        // The callback fires once for each entry removed, so the owner can react
                        // to the shrunken package.
                        getGiftCallback()?.onPackageChanged()
                    } else {
                        // The position is looked up after any earlier removals, so it matches the
                        // adapter's current data.
                        adapter.notifyItemChanged(adapter.getItemPosition(giftBean))
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        // The view is refetched when it is created again.
        packageDisposable?.dispose()
        super.onDestroyView()
    }

    fun reload() {
        // The callback is told first. The pages keep their old list until the new response reaches
        // setGiftList.
        getGiftCallback()?.onPackageChanged()
        getPackageInfo()
    }
}
