/*
 * Builds a vertical layout by hand: a row of two tab labels above a fixed-height ViewPager2 whose
 * pages are a GiftListFragment and a PackageFragment. attach must be called with a host fragment
 * before any page appears, since the adapter is set there. The created fragments are remembered so
 * that refresh and refreshGiftNumber can reach them. The view passes itself to the package page as
 * its callback and forwards onPackageChanged to the lambda the owner set.
 */
package com.lorvedor.module.livestudio.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.air.combine.R
import com.lorvedor.module.livestudio.fragment.gift.BaseGiftFragment
import com.lorvedor.module.livestudio.fragment.gift.GiftListFragment
import com.lorvedor.module.livestudio.fragment.gift.PackageFragment

/** The gift dialog's pages, one tab each: the gifts and the user's package. */
class GiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), BaseGiftFragment.GiftCallback {

    private val pager = ViewPager2(context)
    private var giftFragment: GiftListFragment? = null
    private var packageFragment: PackageFragment? = null

    /** Told when the package's contents changed. */
    var onPackageChanged: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        val tabs = LinearLayout(context)
        // Tab index equals page index: the first label shows the gifts and the second shows the
        // package.
        listOf(R.string.gift_type_gift, R.string.package_).forEachIndexed { index, title ->
            tabs.addView(TextView(context).apply {
                setText(title)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                // This is 8 dp in pixels, for example 24 px at density 3.
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener { pager.currentItem = index }
            })
        }
        addView(tabs)
        // Views save their state only when they have an id, so the pager gets a generated one.
        pager.id = generateViewId()
        // Swiping is turned off, so only the tabs change pages.
        pager.isUserInputEnabled = false
        // The pager is 240 dp high, for example 720 px at density 3.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, (240 * resources.displayMetrics.density).toInt()))
    }

    /** Shows the pages as children of [host]. */
    fun attach(host: Fragment, isAnchor: Boolean, fansGroupId: String?) {
        pager.adapter = object : FragmentStateAdapter(host) {
            override fun getItemCount(): Int = 2

            // Pages are created as they are first needed, and the fields hold the latest
            // instances.
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                GiftListFragment().also { giftFragment = it }
            } else {
                PackageFragment.newInstance(position, position, isAnchor, fansGroupId, null) {}.also {
                    it.setGiftCallback(this@GiftView)
                    packageFragment = it
                }
            }
        }
    }

    /** Loads the pages shown again. */
    fun refresh() {
        // Pages that are not yet created, or whose view is gone, are skipped rather than reloaded.
        giftFragment?.takeIf { it.view != null }?.reload()
        packageFragment?.takeIf { it.view != null }?.reload()
    }

    /** Takes [num] of the tool [toolId] off the package page at once, after it was used or given. */
    fun refreshGiftNumber(toolId: Int, num: Int) {
        packageFragment?.takeIf { it.view != null }?.refreshGiftNumber(toolId, num)
    }

    override fun onPackageChanged() {
        onPackageChanged?.invoke()
    }
}
