package com.qz.video.fragment.version_new

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.air.combine.R
import com.qz.video.activity.BaseHomeTabActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /** The host activity of the main pages; it records what the publish menu asked for. */
    class Host : BaseHomeTabActivity() {
        val published = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun publishTopic() { published.add("topic") }
        override fun publishSuperTake() { published.add("super") }
        override fun publishQualityVideo() { published.add("qualityVideo") }
        override fun publishQualityRich() { published.add("qualityRich") }
        override fun publishRoadShow() { published.add("roadShow") }
        override fun publishShortVideo() { published.add("shortVideo") }
    }

    private val backend = Backend()
    private val user get() = UserState.of(backend.state)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    private fun openHome(phone: String): Pair<Host, MainPageFragment> {
        backend.state.addAccount("7" + phone.takeLast(4), phone, "nick")
        backend.signIn(phone)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = MainPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    @Test
    fun tabsComeFromTheServersHomeMenu() {
        val (_, page) = openHome("13900000901")
        await { page.pagerAdapter.menuCount > 0 }
        // a non-member gets no cycle and no quality-video tab
        assertEquals(listOf("关注", "热门", "排行"), page.pagerAdapter.titles)
        // the default tab is selected a moment later, without the swipe hook
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, page.mViewPager.currentItem)
        // the rank tab switches to the coloured bar; the attention tab shows search
        page.mViewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.requireContext().getColor(R.color.bg_find_rank_status), (page.ivBgTop.background as ColorDrawable).color)
        page.mViewPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.mSearchView.visibility)
    }

    @Test
    fun superPostWaitsForTheAuditOfTheLastOne() {
        val (host, page) = openHome("13900000902")
        user.superTrends.add("70902")
        user.superTrendsAuditing.add("70902")
        page.ivPublish.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val superEntry = popup.contentView.findViewById<View>(R.id.tv_publish_super_trends)
        val cycleEntry = popup.contentView.findViewById<View>(R.id.tv_publish_cycle)
        await { superEntry.isEnabled }
        // the server keeps the cycle closed
        settle()
        assertFalse(cycleEntry.isEnabled)
        superEntry.performClick()
        await { ShadowToast.getTextOfLatestToast() == "你发布的超级说说正在审核中~" }
        assertTrue(host.published.isEmpty())
        user.superTrendsAuditing.clear()
        page.ivPublish.performClick()
        settle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_publish_super_trends).performClick()
        await { host.published == listOf("super") }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_publish_short_video).performClick()
        assertEquals(listOf("super", "shortVideo"), host.published)
    }
}
