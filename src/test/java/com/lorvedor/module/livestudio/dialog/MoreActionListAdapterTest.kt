/*
 * Renders one MenuOption at a time through the anchor, share and watcher more-action adapters. It
 * checks that the check mark and red point follow the option's isChecked and isShowRedPoint flags,
 * and that the title shows the option's first argument.
 */
package com.lorvedor.module.livestudio.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.furo.network.bean.MenuOption
import com.lorvedor.module.livestudio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreActionListAdapterTest {
    /**
     * A real, set-up activity gives the inflated rows a themed context; the FrameLayout is only
     * the parent passed to createViewHolder.
     */
    private val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

    /** The row's check mark and red point visibility, and its title. */
    private fun row(adapter: BaseQuickAdapter<MenuOption, BaseViewHolder>, option: MenuOption): List<Any> {
        // Replacing the data with a one-item list makes the holder created and bound below at
        // position 0 show exactly this option.
        adapter.setNewInstance(mutableListOf(option))
        val holder = adapter.createViewHolder(parent, 0)
        adapter.bindViewHolder(holder, 0)
        val view = holder.itemView
        return listOf(
            view.findViewById<View>(R.id.iv_check).visibility,
            view.findViewById<View>(R.id.iv_red_point).visibility,
            view.findViewById<TextView>(R.id.tv_title).text.toString(),
        )
    }

    @Test
    fun rowsShowTheirMarksAndTitle() {
        val marked = MenuOption("美颜", "", isChecked = true, isShowRedPoint = true)
        // Both flags stay at their defaults, which the assertions below expect to hide both marks.
        val plain = MenuOption("分享", "")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, "美颜"), row(AnchorMoreActionListAdapter(), marked))
        assertEquals(listOf(View.GONE, View.GONE, "分享"), row(AnchorMoreActionListAdapter(), plain))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, "美颜"), row(ShareMoreActionListAdapter(), marked))
        assertEquals(listOf(View.GONE, View.GONE, "分享"), row(ShareMoreActionListAdapter(), plain))
        // the watcher's menu reads no check mark: the row keeps the layout's, hidden
        assertEquals(listOf(View.GONE, View.GONE, "分享"), row(WatcherMoreActionListAdapter(), plain))
    }
}
