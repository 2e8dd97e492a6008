/*
 * Shows RiceRollContributorListDialog over HonorListActivity and checks what its period tabs,
 * top-three view and rank bar show for contributions seeded in RanksArea. The first test seeds one
 * gift today and one yesterday. The day and week lists therefore differ, while the all-time top
 * three shows both. The second test stops the backend before showing the dialog and collects
 * RxJava errors, to check that a failed request is absorbed rather than thrown.
 */
package com.qz.video.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.brivatix.ui.view.RiceRollContributorView
import com.qz.video.mvp.activity.HonorListActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.RanksArea
import java.time.DayOfWeek
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RiceRollContributorListDialogTest {
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("53001", null, "anchor")
        backend.state.addAccount("53002", "13900000631", "me")
        backend.state.addAccount("53003", null, "big")
        backend.state.addAccount("53004", null, "early")
        backend.signIn("13900000631")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Collects the text of every TextView under v, depth first, so a compound view can be searched
     * for names.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun tabsLoadTheirPeriodAndTheTopThreeShowAllTime() {
        val ranks = RanksArea.of(backend.state)
        val now = System.currentTimeMillis()
        // 53003 gives 300 now, and 53004 gives 50 exactly one day earlier.
        ranks.addContribution("53001", "53003", 300, now)
        ranks.addContribution("53001", "53004", 50, now - 24L * 3600 * 1000)
        val activity = Robolectric.buildActivity(HonorListActivity::class.java).setup().get()
        val dialog = RiceRollContributorListDialog(activity, "53001", 1, true, true)
        dialog.show()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // The first tab lists only today's contributor, one row.
        await { list.adapter!!.itemCount == 1 }
        // The top-three view spans all time, so both names appear in it.
        await { texts(dialog.findViewById<RiceRollContributorView>(R.id.rice_roll_contributor_view)).containsAll(listOf("big", "early")) }

        dialog.findViewById<View>(R.id.tab_1).performClick()
        // yesterday's gift is in this week's list unless today is Monday
        val week = if (LocalDate.now().dayOfWeek == DayOfWeek.MONDAY) 1 else 2
        // Example: on a Wednesday both gifts fall in the same week, giving 2 rows; on a Monday
        // yesterday was last week, giving 1.
        await { list.adapter!!.itemCount == week }
        // The selected tab's index marker shows, and the first tab's marker is hidden.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.index_1).visibility)
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.index_0).visibility)
        // in a solo room the viewer's own rank bar stays hidden
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rl_rank_layout).visibility)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aFailedPageSizeRequestDoesNotCrashTheDialog() {
        val errors = mutableListOf<Throwable>()
        // RxJava routes errors that no subscriber can receive to this handler, and collecting them
        // lets the test assert that none were raised.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // Stopped before the dialog exists, so every request it makes fails.
            backend.stop()
            val activity = Robolectric.buildActivity(HonorListActivity::class.java).setup().get()
            val dialog = RiceRollContributorListDialog(activity, "53001", 1, true, true)
            dialog.show()
            settle()
            // Two settle calls give the failure and anything it schedules time to run before the
            // errors are checked.
            settle()
            assertEquals(emptyList<Throwable>(), errors)
            assertTrue(dialog.isShowing)
        } finally {
            // Reset in finally so the collecting handler never outlives this test.
            RxJavaPlugins.reset()
        }
    }
}
