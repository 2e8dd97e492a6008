/*
 * Drives the Home screen inside HomeTabActivity under Robolectric, against a local Backend that is
 * started and stopped around each test. openHome adds an account, signs it in, builds the host
 * activity and takes its only fragment as a MainPageFragment. Each test then waits with await
 * until the server's home menu has reached the pager adapter. It then idles the main looper so
 * posted work can run before the assertions: tab selection, title rebuilds and background changes.
 * The publish test changes server-side UserState flags before opening the publish popup, so the
 * popup entries reflect those flags once they become enabled.
 */
package com.qz.video.fragment.version_new

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.air.combine.R
import com.qz.flavor.activity.HomeTabActivity
import com.qz.video.activity_new.activity.userInfo.PulishDynamicActivity
import com.qz.video.mvp.activity.ShootVideoActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.UserState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseMainFragmentTest {
    private val backend = Backend()
    /**
     * This is a getter, so each use builds the UserState view from the current backend.state
     * instead of one captured when the test class is created.
     */
    private val user get() = UserState.of(backend.state)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    /** Signs in as the log-in screens do and opens Home, where log-in ends. */
    private fun openHome(phone: String): MainPageFragment {
        // The account id is "7" plus the last four digits of the phone, so "13900000902" gives
        // "70902", the id the publish test writes its flags under.
        backend.state.addAccount("7" + phone.takeLast(4), phone, "nick")
        backend.signIn(phone)
        val host = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // single() throws unless the host holds exactly one fragment, so any extra fragment on
        // Home fails the test here.
        return host.supportFragmentManager.fragments.single() as MainPageFragment
    }

    /**
     * Reads the most recently shown popup window, so it only works after the publish button has
     * opened the popup.
     */
    private fun popupEntry(id: Int): View =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id)

    /**
     * nextStartedActivity takes the queued intent off the queue, so each call reports the next
     * start, or null when nothing was started.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun homeShowsTheServersHomeMenu() {
        val page = openHome("13900000901")
        await { page.pagerAdapter.menuCount > 0 }
        // a non-member gets no cycle and no quality-video tab
        assertEquals(listOf("关注", "热门", "排行"), page.pagerAdapter.titles)
        // the default tab is selected a moment later, without the swipe hook
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Index 1 is "热门", the middle of the three titles asserted above.
        assertEquals(1, page.mViewPager.currentItem)
        // the rank tab switches to the coloured bar; the attention tab shows search
        page.mViewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // The idle() call lets the page-change handling repaint the top background before its
        // colour is read.
        assertEquals(page.requireContext().getColor(R.color.bg_find_rank_status), (page.ivBgTop.background as ColorDrawable).color)
        page.mViewPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.mSearchView.visibility)
    }

    @Test
    fun theTitlesKeepTheirWidthAfterSwitchingPages() {
        val page = openHome("13900000903")
        await { page.pagerAdapter.menuCount > 0 }
        // the pager selects its first page as it is laid out, and the titles are rebuilt then
        shadowOf(Looper.getMainLooper()).idle()
        // findViewsWithText fills the list with every view showing "关注", and single() requires
        // exactly one such title.
        val titles = ArrayList<View>().also { page.mMagicIndicator.findViewsWithText(it, "关注", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titles.single().width > 0)
    }

    @Test
    fun publishEntriesOpenTheirScreens() {
        val page = openHome("13900000902")
        // These flags are keyed by the signed-in account's id, which openHome derived from the
        // phone.
        user.superTrends.add("70902")
        user.superTrendsAuditing.add("70902")
        user.cycleOpen = true
        page.ivPublish.performClick()
        val superEntry = popupEntry(R.id.tv_publish_super_trends)
        // The entries can still be disabled straight after the popup opens, so the test waits for
        // both before clicking.
        await { superEntry.isEnabled && popupEntry(R.id.tv_publish_cycle).isEnabled }
        superEntry.performClick()
        await { ShadowToast.getTextOfLatestToast() == "你发布的超级说说正在审核中~" }
        // While the super post is under audit, a click only shows the toast and starts no screen.
        assertEquals(null, nextScreen())
        user.superTrendsAuditing.clear()
        superEntry.performClick()
        // peekNextStartedActivity leaves the intent queued, so nextScreen below can still take it.
        await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(PulishDynamicActivity::class.java.name, nextScreen())
        // the cycle module's service writes its post on the same screen
        popupEntry(R.id.tv_publish_cycle).performClick()
        assertEquals(PulishDynamicActivity::class.java.name, nextScreen())
        popupEntry(R.id.tv_publish_short_video).performClick()
        assertEquals(ShootVideoActivity::class.java.name, nextScreen())
    }
}
