/*
 * Opens HomeTabActivity signed in as 80000 and checks the hot, attention and rank pages inside
 * MainPageFragment. It checks both what the rows show for data seeded in the backend state and
 * which screen and extra a tap starts. open waits until the page fragment has a view. row waits
 * until the adapter has the expected count and the holder is laid out, and opened reads each
 * started activity once. The tall screen qualifier keeps every expected row inside the laid-out
 * area.
 */
package com.qz.video.fragment.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.lorvedor.module.livestudio.activity.LiveStudioWatcherActivity
import com.qz.flavor.activity.HomeTabActivity
import com.qz.video.activity_new.UserCenterActivity
import com.qz.video.app.YZBApplication
import com.qz.video.fragment.version_new.MainPageFragment
import com.qz.video.mvp.qz.activity.YZBTikTokOnlyDetailActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.RanksArea
import server.UserState
import server.VideoState

/** The main page's list pages on Home, filled from the backend stand-in; a tap opens the item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class HomePagesTest {
    private val backend = Backend()
    private val app = YZBApplication.getApp()
    /**
     * A getter rather than a stored value, so each read asks backend.state for its VideoState.
     */
    private val video get() = backend.state.of(VideoState::class.java) { VideoState() }

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("80000", "13900000811", "me")
    }

    @After
    fun tearDown() = backend.stop()

    /** Signs in, opens Home and returns its page of type [T] once made. */
    private inline fun <reified T : Fragment> open(): T {
        // Signing in comes before Home is built, so its pages load for 80000.
        backend.signIn("13900000811")
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val main = home.supportFragmentManager.fragments.first { it is MainPageFragment }
        // Waits until MainPageFragment holds a page of type T whose view exists, since callers
        // cast and read that view at once.
        await { main.isAdded && main.childFragmentManager.fragments.any { it is T && it.view != null } }
        return main.childFragmentManager.fragments.first { it is T } as T
    }

    private fun RecyclerView.row(position: Int, count: Int): View {
        // Waits for both the item count and a laid-out holder, so the returned row is bound to the
        // expected data.
        await { adapter!!.itemCount == count && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility

    /** The screen the last tap opened, with the extra [key]. */
    private fun opened(key: String): Pair<String?, String?> {
        // nextStartedActivity consumes the intent, so each tap's start is read once; when nothing
        // was started, both values are null.
        val next = shadowOf(app).nextStartedActivity
        return next?.component?.className to next?.getStringExtra(key)
    }

    @Test
    fun hotPageShowsLiveRoomsThenClips() {
        backend.state.addAccount("80001", null, "abcdefghijk")
        // Watch count 35 and the paid mark show on the live row; the 11-letter name is cut to its
        // first nine letters plus dots.
        video.startLive("v1", "80001", "晚间").apply { watchCount = 35; paid = true }
        // Two likes show as x2 on the clip row.
        video.addClip("c1", "80001", 0, 0).likes.addAll(listOf("a", "b"))
        val list = open<HotVideoFragment>().view as RecyclerView
        // The live room comes first and the clip second, two rows in all.
        val live = list.row(0, 2)
        assertEquals("abcdefghi...", live.text(R.id.tv_anchor_name))
        assertEquals(app.getString(R.string.live), live.text(R.id.iv_tag_live))
        assertEquals("35", live.text(R.id.tv_video_watch_count))
        assertEquals(View.VISIBLE, live.shown(R.id.iv_live_pay))
        val clip = list.row(1, 2)
        assertEquals(app.getString(R.string.playback), clip.text(R.id.iv_tag_live))
        assertEquals("x2", clip.text(R.id.tv_live_studio_hot))
        assertEquals(View.GONE, clip.shown(R.id.iv_live_pay))
        live.performClick()
        // A live row opens the watcher with the room id, and a clip opens the detail screen with
        // the clip id.
        assertEquals(LiveStudioWatcherActivity::class.java.name to "v1", opened(LiveStudioWatcherActivity.EXTRA_VID))
        clip.performClick()
        assertEquals(YZBTikTokOnlyDetailActivity::class.java.name to "c1", opened("clipsId"))
    }

    @Test
    fun attentionPageShowsFollowedAnchorsAndFollowsARecommendedOne() {
        backend.state.addAccount("81001", null, "live anchor")
        backend.state.addAccount("81002", null, "quiet")
        backend.state.addAccount("81003", null, "newcomer")
        // followed on their profile pages; the live one comes first
        UserState.of(backend.state).following("80000").addAll(listOf("81002", "81001"))
        // 81001 is live and paid, so it leads the followed list even though it was added second.
        video.startLive("v2", "81001", "").apply { watchCount = 12; paid = true }
        video.recommend("81003", "81002")
        // The page is a scroll view holding a column; child 0 is the followed list and child 2 the
        // recommended list.
        val column = (open<AttentionFragment>().view as NestedScrollView).getChildAt(0) as LinearLayout
        val followed = column.getChildAt(0) as RecyclerView
        val recommended = column.getChildAt(2) as RecyclerView
        val live = followed.row(0, 2)
        // The live anchor shows the living badge, watch count 12 and the pay mark, but not the
        // match mark; the quiet anchor shows neither badge.
        assertEquals(View.VISIBLE, live.shown(R.id.ll_living))
        assertEquals("12", live.text(R.id.ys_recommend_watcher))
        assertEquals(View.VISIBLE, live.shown(R.id.ys_recommend_pay))
        assertEquals(View.GONE, live.shown(R.id.ys_recommend_match))
        assertEquals("live anchor", live.text(R.id.ys_recommend_nick_name))
        val quiet = followed.row(1, 2)
        assertEquals(View.GONE, quiet.shown(R.id.ll_living))
        assertEquals(View.GONE, quiet.shown(R.id.ys_recommend_pay))
        val newcomer = recommended.row(0, 1)
        assertEquals("newcomer", newcomer.text(R.id.ys_recommend_nick_name))
        live.performClick()
        assertEquals(LiveStudioWatcherActivity::class.java.name to "v2", opened(LiveStudioWatcherActivity.EXTRA_VID))
        quiet.performClick()
        // A followed anchor who is not live opens the profile screen instead of a room.
        assertEquals(UserCenterActivity::class.java.name to "81002", opened(UserCenterActivity.EXTRA_USER_ID))
        // a tap follows a recommended user, who moves to the followed anchors
        newcomer.performClick()
        // After the follow, 81003 moves between lists: three followed and no recommendation left.
        await { followed.adapter!!.itemCount == 3 && recommended.adapter!!.itemCount == 0 }
        assertEquals(setOf("81002", "81001", "81003"), video.following("80000"))
    }

    @Test
    fun rankPageShowsRankedRoomsPodiumAndRows() {
        backend.state.addAccount("82000", null, "anchor")
        val ranks = RanksArea.of(backend.state)
        for (i in 1..5) {
            backend.state.addAccount("8200$i", null, "u$i")
            // Contributions of 900, 800, 700, 600 and 500 from u1 to u5, so u1 ranks first and u5
            // last.
            ranks.addContribution("82000", "8200$i", 1000L - i * 100, System.currentTimeMillis())
        }
        // u5 hides in rankings, so the fifth row shows the mystery name and a tap on it opens
        // nothing.
        ranks.setStealth("82005", true)
        video.startLive("v4", "82004", "")
        // Two live anchors: 82004, who also ranks fourth as a contributor, and 82000, who received
        // every contribution.
        video.startLive("v3", "82000", "")
        val list = open<RankFragment>().view as RecyclerView
        // Four rows in all: the strip of live ranked rooms, the podium of the top three, then the
        // fourth and fifth contributors.
        val strip = list.row(0, 4) as RecyclerView
        // the anchor who received most comes first
        val top = strip.row(0, 2)
        assertEquals("TOP1", top.text(R.id.tv_desc))
        assertEquals("TOP2", strip.row(1, 2).text(R.id.tv_desc))
        val podium = list.row(1, 4)
        assertEquals("u1", podium.text(R.id.tv_ranking_user_name_first))
        assertEquals("贡献易币\n900", podium.text(R.id.tv_ranking_user_coin_first))
        assertEquals("u3", podium.text(R.id.tv_ranking_user_name_third))
        val fourth = list.row(2, 4)
        assertEquals("4", fourth.text(R.id.ranking_number_tv))
        assertEquals("u4", fourth.text(R.id.ranking_user_name_tv))
        // 600 is u4's contribution, 1000 less 4 times 100, and u4 is live, hence the living flag.
        assertEquals("600 易币", fourth.text(R.id.ranking_user_rank_ecoin_tv))
        assertEquals(View.VISIBLE, fourth.shown(R.id.flag_living))
        val mystery = list.row(3, 4)
        assertEquals(app.getString(R.string.mystery_man), mystery.text(R.id.ranking_user_name_tv))
        top.performClick()
        assertEquals(LiveStudioWatcherActivity::class.java.name to "v3", opened(LiveStudioWatcherActivity.EXTRA_VID))
        podium.findViewById<View>(R.id.riv_ranking_first_avatar).performClick()
        assertEquals(UserCenterActivity::class.java.name to "82001", opened(UserCenterActivity.EXTRA_USER_ID))
        fourth.performClick()
        // The fourth row opens v4 because its contributor u4 is the anchor of that live room.
        assertEquals(LiveStudioWatcherActivity::class.java.name to "v4", opened(LiveStudioWatcherActivity.EXTRA_VID))
        mystery.performClick()
        // A tap on the stealth contributor's row starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
