/*
 * Robolectric tests that drive the contributor ranking screen against an in-process Backend. setUp
 * starts the backend, adds anchor 50001, the signed-in user 50002 and a rival 50003, then signs
 * in, and tearDown stops it, so each test begins from fresh state. Tests seed contributions
 * through RanksArea and open the activity with the anchor id. Because the screen loads its data
 * asynchronously, they poll with await before asserting on rows, dialogs and toasts.
 */
package com.qz.video.activity_new.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.qz.video.activity_new.dialog.ConfirmDialog
import com.qz.video.activity_new.dialog.ContributionDialog
import com.qz.video.activity_new.dialog.SpikeDialog
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.qz.video.view_new.EmptyLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.RanksArea

@RunWith(RobolectricTestRunner::class)
class ContributorRankActivityTest {
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("50001", null, "anchor")
        backend.state.addAccount("50002", "13900000601", "me")
        backend.state.addAccount("50003", null, "big")
        backend.signIn("13900000601")
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Records ecoin from the given user to anchor 50001, stamped with the current time so it falls
     * inside the list the screen loads.
     */
    private fun contribute(user: String, ecoin: Long) =
        RanksArea.of(backend.state).addContribution("50001", user, ecoin, System.currentTimeMillis())

    private fun open(anchor: String): ContributorRankActivity {
        val intent = Intent().putExtra("extra_user_id", anchor)
        // setup() takes the activity through create, start and resume, so its first load has
        // already been requested when this returns.
        return Robolectric.buildActivity(ContributorRankActivity::class.java, intent).setup().get()
    }

    /**
     * Fails with a null-pointer error, rather than returning zero, if the list has no adapter yet.
     */
    private fun rows(screen: ContributorRankActivity) = screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount

    @Test
    fun dayListNumbersRowsAndShowsMyGap() {
        contribute("50003", 300)
        contribute("50002", 100)
        val screen = open("50001")
        // Two contributors give two rows, ordered by amount: 50003 with 300 first, then 50002 with
        // 100.
        await { rows(screen) == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out the list binds its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("2", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_contributor_index).text)
        // The gap is 300 - 100 + 1 = 201, the amount needed to pass the leader rather than tie
        // with them.
        assertEquals("距离上一名还差201易币", screen.findViewById<TextView>(R.id.tv_contributor_rank).text.toString())
        assertEquals("100", screen.findViewById<TextView>(R.id.tv_contributor_value).text.toString())

        // the description names coins still needed: the spike box stays on and shows the tip
        screen.findViewById<AppCompatCheckBox>(R.id.spikeCheck).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is SpikeDialog)
        assertTrue(screen.findViewById<AppCompatCheckBox>(R.id.spikeCheck).isChecked)

        // a spike on the first row asks what passing them takes
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_contributor_spike).performClick()
        await { ShadowDialog.getLatestDialog() is ContributionDialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_message).text.toString()
        // The balance is 0 because setUp creates the account with no coins.
        assertEquals("超越TA还需 201 易币，当前余额 0 易币", message)

        // 冲榜 is refused when short of coins, then takes them and moves the user up
        val spike = ShadowDialog.getLatestDialog()
        spike.findViewById<View>(R.id.btn_dialog_confirm).performClick()
        await { ShadowToast.getTextOfLatestToast() == "易币余额不足" }
        assertTrue(spike.isShowing)
        // With 250 coins the same confirm succeeds, leaving 250 - 201 = 49, as checked below.
        backend.state.setCoins("50002", 250, 0)
        spike.findViewById<View>(R.id.btn_dialog_confirm).performClick()
        await { ShadowDialog.getLatestDialog() is ConfirmDialog }
        assertEquals(49L, backend.state.account("50002").ecoin)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dialog_confirm).performClick()
        // The user's own total becomes 100 + 201 = 301, which beats 300, so the rank line reads as
        // first place.
        await { screen.findViewById<TextView>(R.id.tv_contributor_value).text.toString() == "301" }
        assertEquals("已是第一名", screen.findViewById<TextView>(R.id.tv_contributor_rank).text.toString())
    }

    @Test
    fun firstPlaceCanSwitchTheSpikeOff() {
        // A single contributor means the signed-in user already holds first place.
        contribute("50002", 500)
        val screen = open("50001")
        await { rows(screen) == 1 }
        val box = screen.findViewById<AppCompatCheckBox>(R.id.spikeCheck)
        box.performClick()
        settle()
        // Clicking the box while in first place switches its label to the think_again text.
        assertEquals(screen.getString(R.string.think_again), box.text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The index stays visible on the user's own first-place row.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_contributor_index).visibility)
    }

    @Test
    fun unknownUserShowsTheServerMessageAndTheEmptyState() {
        // No account 59999 exists, so the server answers with an error message.
        val screen = open("59999")
        await { ShadowToast.getTextOfLatestToast() == "用户不存在" }
        settle()
        assertEquals(View.VISIBLE, screen.findViewById<EmptyLayout>(R.id.empty_layout).visibility)
        // After a failed load the spike box is hidden as well as the list.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.spikeCheck).visibility)
    }
}
