/*
 * Opens VideoChatListActivity against the test Backend with hosts added to VideoState. It
 * exercises paging, the IM and video-chat buttons on each row, voice-intro playback, failed and
 * empty refreshes, and a call that goes through to LiveSoloActivity. Rows are read by forcing the
 * RecyclerView to measure and lay out at a fixed size. Waits run the main looper's clock forward,
 * because the SmartRefreshLayout animates on it. Adapter position 0 is a header, so host rows
 * start at 1.
 */
package com.qz.video.activity_new

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.furo.bridge.utils.AppLocalConfig
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2
import com.qz.video.activity.live.LiveSoloActivity
import com.qz.video.dialog.StartVideoChatDialog
import com.qz.video.im.IMChatActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.settle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.ChatRoomServer
import server.SoloArea
import server.VideoState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoChatListActivityTest {
    private val backend = Backend()
    /**
     * Read again on every access through state.of, which creates the VideoState on first use.
     */
    private val video get() = backend.state.of(VideoState::class.java) { VideoState() }

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("60001", "13900000901", "me")
        backend.signIn("13900000901")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Reflection reads the layout's private mEnableLoadMore flag, which tells whether further
     * pages may still load.
     */
    private val SmartRefreshLayout.loadMoreEnabled
        get() = SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(this)

    /** Waits for [condition] while the looper clock runs on (the refresh layout animates on it). */
    private fun await(condition: () -> Boolean) {
        // The limit is ten seconds of wall time, while each pass moves the looper clock by 100 ms
        // so that delayed posts and animation frames run between checks; running out of time ends
        // in fail.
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
        // An exact 1080 by 4000 layout is tall enough for the rows these tests touch to be bound,
        // so findViewHolderForAdapterPosition finds them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pagesThroughHostsAndOpensChats() {
        // Host i gets id 6100 followed by i and price 10 + i, so host 1 is 61001 at 11; 25 hosts
        // are five more than a page of 20.
        for (i in 1..25) video.addHost("6100$i", "host$i", 10 + i)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // header + the first page of 20
        await { list.adapter!!.itemCount == 21 }
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // Load-more is on after a full first page.
        assertTrue(refresh.loadMoreEnabled)
        // the next page loads by itself at the end of the list (auto load-more) or on request
        await { list.adapter!!.itemCount == 26 || refresh.autoLoadMore() }
        // Once the last 5 hosts arrive, load-more is off.
        await { list.adapter!!.itemCount == 26 }
        assertFalse(refresh.loadMoreEnabled)

        list.row(1).findViewById<View>(R.id.tv_start_im_chat).performClick()
        await { shadowOf(screen).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent, so later peeks see only newer starts.
        val im = shadowOf(screen).nextStartedActivity
        assertEquals(IMChatActivity::class.java.name, im.component!!.className)
        // Row 1 is host 1, so the IM user is im_61001 and the price is 11.
        assertEquals("im_61001", im.getStringExtra(IMChatActivity.EXTRA_IM_USER))
        assertEquals(11, im.getIntExtra(IMChatActivity.EXTRA_PRICE, -1))

        assertFalse(AppLocalConfig.isVideoChatChecked())
        list.row(2).findViewById<View>(R.id.tv_start_video_chat).performClick()
        await { screen.supportFragmentManager.fragments.any { it is StartVideoChatDialog } }
        val dialog = screen.supportFragmentManager.fragments.first { it is StartVideoChatDialog } as StartVideoChatDialog
        assertEquals("61002", dialog.soloEntity!!.name)
        // Opening the video-chat dialog from the list sets the video-chat-checked flag that was
        // off before.
        assertTrue(AppLocalConfig.isVideoChatChecked())
    }

    @Test
    fun aVoiceClipThatPlayedToItsEndPlaysAgain() {
        val url = "http://127.0.0.1/voice/64001.mp3"
        video.addHost("64001", "host", 10).apply { voiceIntroduceSeconds = 3; voiceIntroduceUrl = url }
        // The shadow player is told that the clip at this URL lasts 3000 ms, matching
        // voiceIntroduceSeconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        fun voice() = list.row(1).findViewById<View>(R.id.layout_voice_container)
        fun length() = list.row(1).findViewById<TextView>(R.id.tv_voice_total_times).text.toString()
        voice().performClick()
        assertEquals("播放中", length())
        // the clip plays to its end, then the list is rebound (as scrolling does)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        list.adapter!!.notifyDataSetChanged()
        // Once the clip has played out, the rebound row shows its length again instead of the
        // playing label, and a new tap starts it anew.
        assertEquals("3s", length())
        voice().performClick()
        assertEquals("播放中", length())
    }

    @Test
    fun aFailedRefreshKeepsTheRowsAndANameOnlyUserGetsNoChat() {
        video.addHost("63001", "host", 10)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        // Clearing the signed-in account's phone leaves a name-only user; the video-chat button
        // then opens no dialog and leaves the flag off.
        backend.state.account("60001").phone = null
        list.row(1).findViewById<View>(R.id.tv_start_video_chat).performClick()
        settle()
        assertTrue(screen.supportFragmentManager.fragments.none { it is StartVideoChatDialog })
        assertFalse(AppLocalConfig.isVideoChatChecked())

        // With the backend stopped the refresh fails: a network toast appears, the layout returns
        // to idle, and the two rows stay shown.
        backend.stop()
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        await { refresh.autoRefresh() }
        await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.msg_network_bad_check_retry) }
        await { refresh.state == RefreshState.None }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun aCallFromTheListOpensTheRoomAndABusyHostIsRefused() {
        val chat = ChatRoomServer(backend.state)
        chat.start(0)
        // Both hosts are added with no phone, and the second is made busy by an open solo with
        // 63003; the caller's coins are set with 100 as the second setCoins argument.
        backend.state.addAccount("63001", null, "free host")
        backend.state.addAccount("63002", null, "busy host")
        val solo = SoloArea.of(backend.state)
        for (name in listOf("63001", "63002")) {
            video.addHost(name, name, 12)
            solo.offer(name, 12)
        }
        solo.open("63002", "63003")
        backend.state.setCoins("60001", 100, 0)
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 3 }

        // Taps the video-chat button on a row, waits until the confirmation dialog has a view,
        // confirms with OK, and returns that view so its price can be read.
        fun call(row: Int): View {
            list.row(row).findViewById<View>(R.id.tv_start_video_chat).performClick()
            await { screen.supportFragmentManager.fragments.any { it is StartVideoChatDialog && it.view != null } }
            val dialog = (screen.supportFragmentManager.fragments.first { it is StartVideoChatDialog } as StartVideoChatDialog).requireView()
            dialog.findViewById<View>(R.id.tv_ok).performClick()
            return dialog
        }
        val first = call(1)
        assertEquals("12 易币/分钟", first.findViewById<TextView>(R.id.tv_price).text.toString())
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        val data = started.getParcelableExtra<AnchorAcceptSoloEntity2>("data")!!
        assertEquals("63001", data.name)
        // The started room is built from that intent and counts as joined once the caller is a
        // member of its chat room; it is then finished and destroyed before the second call.
        val room = Robolectric.buildActivity(LiveSoloActivity::class.java, started).setup()
        await { chat.members(data.vid).contains("60001") }
        room.get().finish()
        room.pause().stop().destroy()

        call(2)
        // The busy host is refused with a toast, and no new activity is started.
        await { ShadowToast.getTextOfLatestToast() == "对方正忙，请稍后再试" }
        assertNull(shadowOf(screen).peekNextStartedActivity())
        chat.stop()
    }

    @Test
    fun noHostsShowsTheEmptyViewAndASignedOutUserGetsNoChat() {
        video.addHost("62001", "host", 10)
        // Clearing the local login config signs the user out, so the button only raises a toast.
        AppLocalConfig.resetLoginConfig()
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await { list.adapter!!.itemCount == 2 }
        list.row(1).findViewById<View>(R.id.tv_start_video_chat).performClick()
        await { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertTrue(screen.supportFragmentManager.fragments.none { it is StartVideoChatDialog })

        // With no hosts left, a refresh leaves only the header, shows empty_view and hides the
        // list.
        video.hosts.clear()
        await { screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh() }
        await { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, list.visibility)
    }
}
