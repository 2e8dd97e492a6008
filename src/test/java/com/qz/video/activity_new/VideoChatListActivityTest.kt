package com.qz.video.activity_new

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.furo.bridge.utils.AppLocalConfig
import com.qz.video.dialog.StartVideoChatDialog
import com.qz.video.im.IMChatActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.settle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.VideoState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoChatListActivityTest {
    private val backend = Backend()
    private val video get() = backend.state.of(VideoState::class.java) { VideoState() }

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("60001", "13900000901", "me")
        backend.signIn("13900000901")
    }

    @After
    fun tearDown() = backend.stop()

    private val SmartRefreshLayout.loadMoreEnabled
        get() = SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(this)

    /** Waits for [condition] while the looper clock runs on (the refresh layout animates on it). */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun open() = Robolectric.buildActivity(VideoChatListActivity::class.java).setup().get()

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pagesThroughHostsAndOpensChats() {
        for (i in 1..25) video.addHost("6100$i", "host$i", 10 + i)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // header + the first page of 20
        await { list.adapter!!.itemCount == 21 }
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        assertTrue(refresh.loadMoreEnabled)
        // the next page loads by itself at the end of the list (auto load-more) or on request
        await { list.adapter!!.itemCount == 26 || refresh.autoLoadMore() }
        await { list.adapter!!.itemCount == 26 }
        assertFalse(refresh.loadMoreEnabled)

        list.row(1).findViewById<View>(R.id.tv_start_im_chat).performClick()
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val im = shadowOf(screen).nextStartedActivity
        assertEquals(IMChatActivity::class.java.name, im.component!!.className)
        assertEquals("im_61001", im.getStringExtra(IMChatActivity.EXTRA_IM_USER))
        assertEquals(11, im.getIntExtra(IMChatActivity.EXTRA_PRICE, -1))

        assertFalse(AppLocalConfig.isVideoChatChecked())
        list.row(2).findViewById<View>(R.id.tv_start_video_chat).performClick()
        await { screen.supportFragmentManager.fragments.any { it is StartVideoChatDialog } }
        val dialog = screen.supportFragmentManager.fragments.first { it is StartVideoChatDialog } as StartVideoChatDialog
        assertEquals("61002", dialog.soloEntity!!.name)
        assertTrue(AppLocalConfig.isVideoChatChecked())
    }

    @Test
    fun aFailedRefreshKeepsTheRowsAndANameOnlyUserGetsNoChat() {
        video.addHost("63001", "host", 10)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        backend.state.account("60001").phone = null
        list.row(1).findViewById<View>(R.id.tv_start_video_chat).performClick()
        settle()
        assertTrue(screen.supportFragmentManager.fragments.none { it is StartVideoChatDialog })
        assertFalse(AppLocalConfig.isVideoChatChecked())

        backend.stop()
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        await { refresh.autoRefresh() }
        await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.msg_network_bad_check_retry) }
        await { refresh.state == RefreshState.None }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun noHostsShowsTheEmptyViewAndASignedOutUserGetsNoChat() {
        video.addHost("62001", "host", 10)
        AppLocalConfig.resetLoginConfig()
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        list.row(1).findViewById<View>(R.id.tv_start_video_chat).performClick()
        await { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertTrue(screen.supportFragmentManager.fragments.none { it is StartVideoChatDialog })

        video.hosts.clear()
        await { screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh() }
        await { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
