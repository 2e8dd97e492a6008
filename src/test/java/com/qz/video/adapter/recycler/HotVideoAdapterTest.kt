/*
 * Binds one VideoInfo through HotVideoAdapter and checks the red-pack badge, the recommend label
 * and the private-chat marker. bind attaches the adapter to a RecyclerView, then creates and binds
 * the holder directly, so no layout pass is needed. The private-chat marker follows the global
 * AppConfig, which one test sets and tearDown clears.
 */
package com.qz.video.adapter.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.furo.network.AppConfig
import com.furo.network.response.VideoInfo
import com.google.gson.Gson
import com.qz.video.app.YZBApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotVideoAdapterTest {
    private val adapter = HotVideoAdapter()

    /**
     * Clears the config set in bindsAPlayback, so its private-chat flag never reaches another
     * test.
     */
    @After
    fun tearDown() = AppConfig.setCurrent(null)

    private fun bind(item: VideoInfo): View {
        val list = RecyclerView(YZBApplication.getApp())
        list.layoutManager = LinearLayoutManager(YZBApplication.getApp())
        list.adapter = adapter
        adapter.setList(listOf(item))
        // Uses the view type the adapter reports for position 0, so the holder matches whichever
        // layout the item's type selects.
        val holder: BaseViewHolder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility

    // the hot page (HomePagesTest) shows the rest of a card from the server's rows
    @Test
    fun aLiveRoomShowsItsRedPackAndLabel() {
        val row = bind(VideoInfo().apply {
            // For a live room, rpEtime 5 shows the red pack, and recommend type 3, inside 0..9,
            // shows the label.
            isLiving = true; rpEtime = 5; recommendName = "新人"; recommendType = 3; isSoloWaiting = true
        })
        assertEquals(View.VISIBLE, row.shown(R.id.has_popular_red_pack))
        assertEquals(View.VISIBLE, row.shown(R.id.tv_custom))
        assertEquals("新人", row.text(R.id.tv_custom))
        // waiting for a private chat shows nothing while private chat is off
        assertEquals(View.GONE, row.shown(R.id.tv_private_chat))
    }

    @Test
    fun bindsAPlayback() {
        AppConfig.setCurrent(Gson().fromJson("{\"privateChatEnabled\":true}", AppConfig::class.java))
        val row = bind(VideoInfo().apply {
            // The same rpEtime on an item that is not live leaves the badge hidden; a nine-letter
            // name is shown whole.
            rpEtime = 5; nickName = "abcdefghi"; recommendName = "热门"; recommendType = 12; isSoloWaiting = true
        })
        assertEquals("abcdefghi", row.text(R.id.tv_anchor_name))
        assertEquals(View.GONE, row.shown(R.id.has_popular_red_pack))
        // a recommend type outside 0..9 hides the label even with a name
        assertEquals(View.GONE, row.shown(R.id.tv_custom))
        assertEquals(View.VISIBLE, row.shown(R.id.tv_private_chat))
    }
}
