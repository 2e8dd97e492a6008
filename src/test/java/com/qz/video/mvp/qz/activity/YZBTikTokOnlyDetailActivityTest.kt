/*
 * Tests the single-clip detail screen against a local Backend, with one anchor-owned clip "c1" and
 * the viewer signed in. It checks likes, follows, buying with and without enough coins, and
 * comments through the bottom sheet. In each case the test asserts both the screen and the server
 * state exposed as VideoState. The last test replaces RxJava's computation scheduler with a
 * TestScheduler and gives ShadowMediaPlayer a 60-second media entry, so it can tell whether a paid
 * clip's free time counts down while the screen is paused. Every test waits for the anchor's
 * nickname first, which shows the clip details have loaded.
 */
package com.qz.video.mvp.qz.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.air.combine.R
import com.qz.video.app.YZBApplication
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import lib.user.data.asset.UserAssetManager
import org.junit.After
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import core.video.app.clips.ui.dialog.ClipsBuyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import server.VideoState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class YZBTikTokOnlyDetailActivityTest {
    private val backend = Backend()
    /**
     * The VideoState is created by the factory on first use and kept in backend.state, so later
     * reads see the same data.
     */
    private val video get() = backend.state.of(VideoState::class.java) { VideoState() }

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("80001", "13900001001", "viewer")
        backend.state.addAccount("80002", null, "anchor")
        // The clip costs 50 coins and has 10 free seconds, as the purchase and playback tests
        // below show.
        video.addClip("c1", "80002", 50, 10)
        backend.signIn("13900001001")
    }

    @After
    fun tearDown() = backend.stop()

    private fun open() = Robolectric.buildActivity(
        YZBTikTokOnlyDetailActivity::class.java,
        Intent(YZBApplication.getApp(), YZBTikTokOnlyDetailActivity::class.java).putExtra("clipsId", "c1")
    ).setup().get()

    private fun YZBTikTokOnlyDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun likesFollowsAndBuysWithEnoughCoins() {
        val screen = open()
        await { screen.text(R.id.nick_name) == "anchor" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.buy).visibility)

        screen.findViewById<View>(R.id.praise).performClick()
        await { screen.text(R.id.praise) == "1" }
        assertTrue(screen.findViewById<View>(R.id.praise).isSelected)
        assertEquals(setOf("80001"), video.clip("c1").likes)

        screen.findViewById<View>(R.id.add_attention).performClick()
        await { video.following("80001").contains("80002") }

        // The balance is set after the screen opens; buying the clip at 50 from 80 leaves 30.
        backend.state.setCoins("80001", 80, 0)
        screen.findViewById<View>(R.id.buy).performClick()
        await { ShadowDialog.getLatestDialog() is ClipsBuyDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.commit).performClick()
        await { screen.findViewById<View>(R.id.buy).visibility == View.GONE }
        assertEquals(30L, backend.state.account("80001").ecoin)
        // The local asset cache must show the same 30 as the server.
        assertEquals(30L, UserAssetManager.getUserAsset().ecoin)
        assertTrue(video.clip("c1").buyers.contains("80001"))
    }

    @Test
    fun buyingWithoutEnoughCoinsIsRefused() {
        // 49 coins is exactly one short of the 50 the clip costs.
        backend.state.setCoins("80001", 49, 0)
        val screen = open()
        await { screen.text(R.id.nick_name) == "anchor" }
        screen.findViewById<View>(R.id.buy).performClick()
        await { ShadowDialog.getLatestDialog() is ClipsBuyDialog }
        val dialog = ShadowDialog.getLatestDialog()
        // the balance the dialog shows is the server's
        assertTrue(dialog.findViewById<TextView>(R.id.tv_pay_info).text.endsWith("当前余额 49 易币"))
        dialog.findViewById<View>(R.id.commit).performClick()
        await { ShadowToast.getTextOfLatestToast() == "易币余额不足" }
        // On refusal the dialog stays open, the buy button stays shown and the server balance is
        // still 49.
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.buy).visibility)
        assertEquals(49L, backend.state.account("80001").ecoin)
    }

    @Test
    fun commentsArePostedAndCounted() {
        val screen = open()
        await { screen.text(R.id.nick_name) == "anchor" }
        screen.findViewById<View>(R.id.say_something).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet has to be laid out before positions and sizes are read.
        shadowOf(Looper.getMainLooper()).idle() // laid out
        val edit = sheet.findViewById<EditText>(R.id.comment_edit)
        edit.setText("nice")
        // the input sits under the list, and send is tapped where it shows
        val list = sheet.findViewById<View>(R.id.state_layout)
        assertTrue(edit.windowXY()[1] >= list.windowXY()[1] + list.height)
        // A real touch at the button's centre, rather than performClick, checks that send can be
        // hit where it is drawn.
        tap(sheet.findViewById(R.id.send_content))
        await { video.clip("c1").comments.size == 1 }
        await { sheet.findViewById<TextView>(R.id.title).text.startsWith("1 ") }
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The screen's comment count updates only after the sheet is dismissed and the looper has
        // drained.
        assertEquals("1", screen.text(R.id.comment))
        assertEquals("nice", video.clip("c1").comments[0]["content"])
    }

    private fun View.windowXY() = IntArray(2).also { getLocationInWindow(it) }

    private fun tap(view: View) {
        // A zero-size view has not been laid out, so its centre would not be a point on screen.
        assertTrue(view.width > 0 && view.height > 0)
        val xy = view.windowXY()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events go to the root view at the button's window coordinates, with zero times
            // and no meta state.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        }
    }

    @Test
    fun aPausedPaidClipStopsAfterWhatIsLeftOfItsFreeTime() {
        val clock = TestScheduler()
        // Installed here and not in a setUp because only this test needs the virtual clock; the
        // finally block removes it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = YZBApplication.getApp()
        // The clip's URL is registered as 60,000 ms long with no preparation delay, so the shadow
        // player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video.clip("c1").playUrl)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        try {
            val controller = Robolectric.buildActivity(
                YZBTikTokOnlyDetailActivity::class.java,
                Intent(app, YZBTikTokOnlyDetailActivity::class.java).putExtra("clipsId", "c1")
            ).setup()
            val cover = controller.get().findViewById<View>(R.id.cover_image)
            await { cover.visibility == View.GONE } // playing
            // The player's private mediaPlayer field is read by reflection so the test can check
            // whether it is playing.
            val player = StandardGSYVideoPlayer::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }
                .get(controller.get().findViewById(R.id.texture_view)) as MediaPlayer
            // Worked timeline: 8 s play, then 20 s paused that must not count. After resuming, 1.9
            // s more gives 9.9 s and the cover stays hidden. Another 0.2 s gives 10.1 s, past the
            // 10 free seconds, and the cover returns.
            clock.advanceTimeBy(8, TimeUnit.SECONDS)
            controller.pause()
            assertFalse(player.isPlaying)
            clock.advanceTimeBy(20, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, cover.visibility) // the clock stood still
            controller.resume()
            assertTrue(player.isPlaying)
            clock.advanceTimeBy(1900, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, cover.visibility)
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            // the free 10 s are spent: the player is released and the cover is back
            assertEquals(View.VISIBLE, cover.visibility)
        } finally {
            // Reset in finally so a failed assert cannot leave the test clock in place for later
            // tests.
            RxJavaPlugins.reset()
        }
    }
}
