/*
 * Tests the all-time contributor list, with anchor 51001 signed in and viewing its own page. One
 * test seeds 25 fans whose contributions lie years in the past, and expects every one of them
 * listed with no own-rank bar. The other opens an unknown id and expects the empty state to appear
 * silently.
 */
package com.qz.video.activity_new.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.qz.video.view_new.EmptyLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.RanksArea

@RunWith(RobolectricTestRunner::class)
class TotalContributorRankActivityTest {
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("51001", "13900000611", "anchor")
        backend.signIn("13900000611")
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(user: String) = Robolectric.buildActivity(
        TotalContributorRankActivity::class.java, Intent().putExtra("extra_user_id", user)
    ).setup().get()

    @Test
    fun ownAllTimeListShowsEveryoneAndNoOwnRank() {
        // 25 contributors over the past years: more than the 20 another user's list shows
        for (i in 1..25) {
            backend.state.addAccount("5110$i", null, "fan$i")
            // Fan i gives i * 10 coins, dated i * 400 days back. For example, fan 1 is 400 days
            // old and fan 25 is 10,000 days old, so only an all-time list includes them. The 400L
            // keeps the millisecond product in Long.
            RanksArea.of(backend.state).addContribution("51001", "5110$i", i * 10L, System.currentTimeMillis() - i * 400L * 24 * 3600 * 1000)
        }
        val screen = open("51001")
        await { screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 25 }
        // The own-rank bar stays hidden when the anchor views their own list.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rl_rank_layout).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun failedLoadShowsTheEmptyStateWithoutToast() {
        val screen = open("59998")
        await { screen.findViewById<EmptyLayout>(R.id.empty_layout).visibility == View.VISIBLE }
        settle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recycler_view).visibility)
        // No toast appeared at all, unlike the day list, which shows the server's message.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
