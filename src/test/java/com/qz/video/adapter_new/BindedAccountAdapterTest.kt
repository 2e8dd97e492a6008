/*
 * Exercises BindedAccountAdapter with three rows in a plain Activity against a local Backend: the
 * signed-in account, a linked account and an add row. setUp lays the RecyclerView out at a fixed
 * 1080 by 1920, so view holders exist to be tapped. Any change to the data or edit mode needs
 * another layOut before rows are read. Taps are checked through the activity they start, the
 * dialog they show, and the adapter's list and current user afterwards.
 */
package com.qz.video.adapter_new

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.qz.flavor.activity.HomeTabActivity
import com.qz.video.activity_new.activity.setting.BindIdentifyActivity
import com.qz.video.app.YZBApplication
import com.qz.video.bean.user.UnionAccount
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BindedAccountAdapterTest {
    private val backend = Backend()
    private lateinit var activity: Activity
    private lateinit var list: RecyclerView
    private lateinit var adapter: BindedAccountAdapter

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("70001", "13900000701", "me")
        backend.state.addAccount("70002", "13900000702", "other")
        // Links 70002 to the signed-in 70001; the switch test logs across this pair.
        backend.state.account("70001").linked.add("70002")
        backend.signIn("13900000701")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The empty name with item type 1 is the add row; type 0 marks account rows.
        val accounts = arrayListOf(account("70001", 0), account("70002", 0), account("", 1))
        adapter = BindedAccountAdapter(activity, accounts)
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        layOut()
    }

    @After
    fun tearDown() = backend.stop()

    private fun account(name: String, type: Int) = UnionAccount().apply { this.name = name; itemType = type }

    private fun layOut() {
        // Without a measure and layout pass the RecyclerView creates no view holders, and row()
        // would fail on its !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Fails with a null pointer if the position has not been laid out.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aLinkedAccountLogsInByNameAndOpensHome() {
        row(0).performClick() // the current account: nothing happens
        assertNull(shadowOf(activity).peekNextStartedActivity())
        row(1).performClick()
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity also removes the intent, so each start is read once; the current
        // user is now the linked account.
        assertEquals(HomeTabActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("70002", YZBApplication.getUser().name)
    }

    @Test
    fun editModeDeletesAnotherAccountOnlyAfterConfirm() {
        adapter.isEditMode = true
        // Edit mode changes every row, so the data is rebound and laid out again before the delete
        // icons are read.
        adapter.notifyDataSetChanged()
        layOut()
        // The signed-in account's delete icon is invisible, keeping its space in the row, so that
        // row offers no delete.
        assertEquals(View.INVISIBLE, row(0).findViewById<View>(R.id.iv_delete).visibility)
        row(1).findViewById<View>(R.id.iv_delete).performClick()
        // Cancel leaves all three rows; only confirm removes the account, leaving the current one
        // and the add row.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertEquals(3, adapter.itemCount)
        row(1).findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertEquals(listOf("70001", ""), adapter.accounts.map { it.name })
    }

    @Test
    fun theAddRowOpensTheBindScreenOutsideEditMode() {
        adapter.isEditMode = true
        // In edit mode a tap on the add row starts nothing.
        row(2).performClick()
        assertNull(shadowOf(activity).peekNextStartedActivity())
        adapter.isEditMode = false
        row(2).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BindIdentifyActivity::class.java.name, started.intent.component!!.className)
        // Outside edit mode the bind screen is started for a result with request code 17.
        assertEquals(17, started.requestCode)
    }
}
