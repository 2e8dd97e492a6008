/*
 * Runs LiveSoloActivity for a solo between two accounts against the test Backend, using a
 * ChatRoomServer for room messages and RtcEngine hooks for remote users joining and going offline.
 * setUp creates anchor 60001 and viewer 60002, opens a solo between them, and adds one gift and a
 * gift tab. open signs in as either side, launches the activity with the entity that side
 * receives, and waits until it has joined the chat room. Each test then plays peer events, room
 * broadcasts or taps, and checks both the screen and the server state.
 */
package com.qz.video.activity.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.google.gson.Gson
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2
import com.qz.video.activity_new.HangUpBackActivity
import com.qz.video.activity_new.dialog.NobleDialog
import com.qz.video.adapter.recycler.GiftQuantityRcvAdapter
import com.qz.video.app.YZBApplication
import com.qz.video.live.solo.ui.GridVideoViewContainer
import com.qz.video.mvp.view.gift.GiftDialog2
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import io.agora.rtc.RtcEngine
import lib.core.base.prefs.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ChatRoomServer
import server.GiftState
import server.RanksArea
import server.SoloArea
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveSoloActivityTest {
    private val backend = Backend()
    private lateinit var chat: ChatRoomServer
    private lateinit var solo: SoloArea.SoloState.Solo
    private lateinit var room: ActivityController<LiveSoloActivity>
    private val activity get() = room.get()

    @Before
    fun setUp() {
        backend.start()
        chat = ChatRoomServer(backend.state)
        backend.state.addAccount("60001", "13900000601", "anchor")
        backend.state.addAccount("60002", "13900000602", "viewer")
        SoloArea.of(backend.state).offer("60001", 10)
        solo = SoloArea.of(backend.state).open("60001", "60002")
        val gifts = backend.state.of(GiftState::class.java, ::GiftState)
        gifts.addGift(1, 10, 1).name = "Rose"
        gifts.tabs[3] = "豪华"
    }

    @After
    fun tearDown() {
        // Some tests destroy or finish the room themselves, so teardown only touches a room that
        // was opened and is still alive.
        if (::room.isInitialized && !activity.isDestroyed) room.pause().stop().destroy()
        chat.stop()
        backend.stop()
    }

    private fun open(anchor: Boolean) {
        backend.signIn(if (anchor) "13900000601" else "13900000602")
        // The entity is built by turning a map into JSON and back, so its fields are filled by
        // their JSON names; chatPort is the port the chat server reports from start.
        val data = Gson().fromJson(Gson().toJson(mapOf(
            "name" to "60001", "clientName" to "60002", "anchor" to anchor, "vid" to solo.vid, "channelId" to "c1",
            "token" to "t", "chatIp" to "127.0.0.1", "chatPort" to chat.start(0), "pushUrl" to "rtmp://push/v1"
        )), AnchorAcceptSoloEntity2::class.java)
        // Only the anchor side stores the solo id, and the anchor test checks that destroying the
        // room clears it.
        if (anchor) AppPreferences.getDefault().putString("key_solo_id", solo.id)
        room = Robolectric.buildActivity(LiveSoloActivity::class.java,
            Intent(YZBApplication.getApp(), LiveSoloActivity::class.java).putExtra("data", data)).setup()
        // The activity counts as ready once the signed-in side appears among the chat room's
        // members for this vid.
        await { chat.members(solo.vid).contains(if (anchor) "60001" else "60002") }
    }

    @Test
    fun anchorConfirmsTheStartWhenThePeerJoins() {
        open(anchor = true)
        // The viewer's uid joining makes the anchor confirm the start on the server and set a 640
        // by 720, 30 fps transcoding canvas.
        RtcEngine.standInRemoteUserJoined(60002)
        await { solo.startedAt > 0 }
        val canvas = RtcEngine.standInTranscoding()!!
        assertEquals(listOf(640, 720, 30), listOf(canvas.width, canvas.height, canvas.videoFramerate))
        settle()
        room.pause().stop().destroy()
        // Destroying the anchor's room clears key_solo_id.
        assertEquals("", AppPreferences.getDefault().getString("key_solo_id"))
    }

    @Test
    fun viewerShowsThePeerAndKeepsBeating() {
        open(anchor = false)
        // The viewer sends heartbeats even before any peer has joined.
        await { solo.lastBeat > 0 }
        RtcEngine.standInRemoteUserJoined(60001)
        await { activity.findViewById<GridVideoViewContainer>(R.id.grid_video_view_container).childCount == 1 }
        assertEquals("00:00", activity.findViewById<TextView>(R.id.player_duration_tv).text.toString())
    }

    @Test
    fun aPeerJoiningAgainCountsTheDurationOncePerSecond() {
        open(anchor = false)
        RtcEngine.standInRemoteUserJoined(60001)
        settle()
        // The same peer joining twice must not add a second count: three seconds read 00:03, not
        // 00:06.
        RtcEngine.standInRemoteUserJoined(60001)
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:03", activity.findViewById<TextView>(R.id.player_duration_tv).text.toString())
    }

    @Test
    fun peerLeavingFinishesTheSolo() {
        open(anchor = false)
        RtcEngine.standInRemoteUserJoined(60001)
        // The peer going offline ends the solo on the server and shows a dialog whose OK button
        // finishes the activity.
        RtcEngine.standInRemoteUserOffline(60001, 0)
        await { solo.finished && ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewerFollowsTheAnchor() {
        open(anchor = false)
        val follow = activity.findViewById<View>(R.id.player_anchor_follow_tv)
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        await { follow.visibility == View.GONE }
        assertTrue(SoloArea.of(backend.state).follows("60002").contains("60001"))
        assertEquals(activity.getString(R.string.msg_follow_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFreshInstallOpensTheRoomWithTheServersGiftsTabsAndCounts() {
        open(anchor = false)
        val counts = activity.findViewById<RecyclerView>(R.id.gift_quantity_list).adapter as GiftQuantityRcvAdapter
        // Five preset counts come first, followed by the self-input entry.
        assertEquals(listOf("1", "10", "66", "188", "520", activity.getString(R.string.self_input)), counts.items)
        // A gifts broadcast names the gift by gdid and the count by gcnt; the comment row shows
        // the name gift 1 has on the server, giving Rose x 3.
        chat.broadcast(solo.vid, "gifts", listOf(mapOf("gdid" to 1, "gcnt" to 3, "nickname" to "fan")))
        val comments = activity.findViewById<RecyclerView>(R.id.video_comment_lv).adapter!!
        await { comments.itemCount == 1 }
        val row = comments.createViewHolder(activity.findViewById(R.id.video_comment_lv), 0)
        comments.bindViewHolder(row, 0)
        assertEquals("Rose x 3", row.itemView.findViewById<TextView>(R.id.tv_content).text.toString())
        activity.findViewById<View>(R.id.live_room_gift_iv).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GiftDialog2 && ShadowDialog.getLatestDialog().isShowing)
        val tabs = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.radio_group)
        // The default tab comes first, followed by the one set as tabs[3] in setUp.
        assertEquals(listOf("礼物", "豪华"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun theAnchorSeesWhatTheRoomWasGiven() {
        val ranks = RanksArea.of(backend.state)
        // This 500 has timestamp 0 and is added before the room opens; the counter shows only the
        // 30 added afterwards with the current time.
        ranks.addContribution("60001", "60002", 500, 0)
        open(anchor = true)
        ranks.addContribution("60001", "60002", 30, System.currentTimeMillis())
        val riceRoll = activity.findViewById<TextView>(R.id.rice_roll_count_tv)
        await { riceRoll.text.toString() == activity.getString(R.string.contribute_value, 30) }
    }

    @Test
    fun aNobleTitleBoughtInTheRoomIsAnnounced() {
        open(anchor = false)
        // A messages broadcast carrying buy_noble_msg raises a NobleDialog with the buyer's name.
        chat.broadcast(solo.vid, "messages", listOf(mapOf("buy_noble_msg" to mapOf("name" to "60003"))))
        await { ShadowDialog.getLatestDialog() is NobleDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("60003 开通了贵族", dialog.findViewById<TextView>(R.id.tv_noble_message).text.toString())
    }

    @Test
    fun hangingUpShowsTheChatTimeAndThePeer() {
        open(anchor = false)
        RtcEngine.standInRemoteUserJoined(60001)
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.findViewById<View>(R.id.live_close_iv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // The hang-up screen is built from the intent the room started after the close button and
        // its confirmation were tapped.
        val hangUp = Robolectric.buildActivity(HangUpBackActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Three idled seconds show as 00:04 here, and the nickname is the anchor account's name.
        assertEquals("通话时长 00:04", hangUp.findViewById<TextView>(R.id.tv_chat_time).text.toString())
        assertEquals("anchor", hangUp.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }
}
