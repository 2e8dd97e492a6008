package com.qz.video.adapter_new.youshou

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.air.combine.R
import com.qz.video.app.YZBApplication
import com.qz.video.fragment.youshou.data.AttentionVideoData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YSAttentionTabLiveAdapterTest {

    private fun bind(startLiving: Boolean, item: AttentionVideoData): View {
        val adapter = YSAttentionTabLiveAdapter(YZBApplication.getApp(), startLiving)
        adapter.setData(listOf(item))
        val holder = adapter.onCreateViewHolder(FrameLayout(YZBApplication.getApp()), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility

    @Test
    fun liveTabShowsTheLiveRowWithWatchers() {
        val tile = bind(true, AttentionVideoData().apply {
            living = true; watchCount = 35; permission = 7; nickname = "anchor"
        })
        assertEquals(View.VISIBLE, tile.shown(R.id.ll_living))
        assertEquals("35", tile.findViewById<TextView>(R.id.ys_recommend_watcher).text.toString())
        assertEquals(View.VISIBLE, tile.shown(R.id.ys_recommend_pay))
        assertEquals(View.GONE, tile.shown(R.id.ys_recommend_match))
        assertEquals("anchor", tile.findViewById<TextView>(R.id.ys_recommend_nick_name).text.toString())
    }

    @Test
    fun otherTabsHideTheLiveRow() {
        val tile = bind(false, AttentionVideoData().apply { living = true; watchCount = 0 })
        assertEquals(View.GONE, tile.shown(R.id.ll_living))
        assertEquals(View.GONE, tile.shown(R.id.ys_recommend_watcher))
        assertEquals(View.GONE, tile.shown(R.id.ys_recommend_pay))
        assertEquals(View.GONE, tile.shown(R.id.ys_recommend_nick_name))
    }
}
