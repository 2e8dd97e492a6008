/*
 * Splits a list of items into grid pages of eight and shows them in a ViewPager2, one RecyclerView
 * per page, with a page indicator kept in step by a page-change callback. setGiftList rebuilds
 * everything: it makes one item adapter per chunk through the subclass's createAdapter, stores
 * them by page index, and hands them to a new PageAdapter. Item taps go to the subclass's
 * onGiftSelected. Subclasses reach every page's adapter through getAdapterMap to update items
 * across pages. pageIndicateView and viewPager come from the subclass's view, so setGiftList works
 * only once that view exists.
 */
package com.lorvedor.module.livestudio.fragment.gift

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.air.combine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qz.video.view.PageIndicateView

/**
 * A page of the gift dialog that shows its items in pages of [PAGE_SIZE] (2 rows of 4) in a
 * ViewPager2 with a page indicator. Each page has its own adapter ([getAdapterMap], by page
 * index); tapping an item calls [onGiftSelected].
 */
abstract class BaseGiftFragment<T> : Fragment() {

    /** Told by the package page when the package's contents changed. */
    interface GiftCallback {
        fun onPackageChanged()
    }

    abstract val pageIndicateView: PageIndicateView

    abstract val viewPager: ViewPager2

    abstract fun clearSelected()

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun onGiftSelected(t: T)

    /**
     * The map keeps insertion order, so values come out in page order 0, 1, 2 when they are handed
     * to PageAdapter.
     */
    private val adapterMap = LinkedHashMap<Int, BaseQuickAdapter<T, BaseViewHolder>>()
    private var selectGiftId = -1
    private var giftCallback: GiftCallback? = null

    /** The id of the item to select first; -1 for none. */
    fun setSelectGiftId(selectGiftId: Int) {
        this.selectGiftId = selectGiftId
    }

    fun getAdapterMap(): Map<Int, BaseQuickAdapter<T, BaseViewHolder>> = adapterMap

    fun getGiftCallback(): GiftCallback? = giftCallback

    fun setGiftCallback(giftCallback: GiftCallback?) {
        this.giftCallback = giftCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageIndicateView.setCurrentPageIndex(position)
            }
        })
    }

    /** Shows [list] in pages, replacing what was shown. */
    fun setGiftList(list: MutableList<T>) {
        // Dropping the old adapters first keeps stale pages out of getAdapterMap.
        adapterMap.clear()
        // For example, 19 items give chunks of 8, 8 and 3, which become pages 0, 1 and 2. An empty
        // list gives no pages and an indicator count of 0.
        list.chunked(PAGE_SIZE).forEachIndexed { page, items ->
            adapterMap[page] = createAdapter().apply {
                setNewInstance(items.toMutableList())
                // position counts within this page's adapter, so getItem returns the item on this
                // page, not an index into the whole list.
                setOnItemClickListener { _, _, position -> onGiftSelected(getItem(position)) }
            }
        }
        viewPager.adapter = PageAdapter(adapterMap.values.toList())
        pageIndicateView.setPageCount(adapterMap.size)
        pageIndicateView.setCurrentPageIndex(0)
    }

    /** The text of a package item's type. */
    @StringRes
    fun getTypeTextRes(type: Int): Int = when (type) {
        // Types 1 and 8 share the gift label. Any type not listed here, including unknown ones,
        // gets the tool label.
        1, 8 -> R.string.gift_type_gift
        2 -> R.string.gift_type_number
        3 -> R.string.gift_type_car
        7 -> R.string.gift_type_fragment
        else -> R.string.gift_type_tool
    }

    private class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    /** One grid page per item adapter. */
    private class PageAdapter<T>(private val pages: List<BaseQuickAdapter<T, BaseViewHolder>>) :
        RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Each page is a 4-column grid, so a full page of PAGE_SIZE items fills exactly two
            // rows.
            list.layoutManager = GridLayoutManager(parent.context, COLUMNS)
            return PageHolder(list)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // A recycled holder just takes the adapter of its new page, so a page's items live in
            // that adapter and not in the view.
            holder.list.adapter = pages[position]
        }

        override fun getItemCount(): Int = pages.size
    }

    companion object {
        const val COLUMNS = 4
        const val PAGE_SIZE = 2 * COLUMNS
    }
}
