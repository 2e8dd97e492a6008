/*
 * Loads a signed-in user's package from the Backend into a PackageFragment added to a bare
 * activity. It checks the order of rows, the PackageGift posted on the application-scoped flow
 * event bus when a row is tapped, and how rows shrink as items are used. items flattens the data
 * of every adapter in the map, so the checks hold however the fragment splits items across
 * adapters.
 */
package com.lorvedor.module.livestudio.fragment.gift

import androidx.appcompat.app.AppCompatActivity
import com.furo.network.bean.PackageGift
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.GiftState

@RunWith(RobolectricTestRunner::class)
class PackageFragmentTest {
    private val backend = Backend()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("30001", "13900000301", "a")
        backend.signIn("13900000301")
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): PackageFragment {
        val fragment = PackageFragment.newInstance(1, 1, false, null, null) {}
        // commitNow attaches the fragment at once, so its load has started before open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun items(fragment: PackageFragment) = fragment.getAdapterMap().values.flatMap { it.data }

    @Test
    fun listsThePackageByTypeAndPostsTheSelectedItem() {
        val gifts = backend.state.of(GiftState::class.java, ::GiftState)
        gifts.addPackageItem("30001", 7, "carrot", 3, 2)
        gifts.addPackageItem("30001", 8, "rose", 1, 5)
        val fragment = open()
        await { items(fragment).size == 2 }
        // Item 8, added second with fourth argument 1, comes before item 7, whose fourth argument
        // is 3.
        assertEquals(listOf(8, 7), items(fragment).map { it.tool_id })

        val posted = mutableListOf<PackageGift>()
        // The observer is registered on the activity and given a settle before the tap, so the
        // post is not missed.
        FlowEventBusApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<PackageGift>(activity, PackageGift::class.java.name, androidx.lifecycle.Lifecycle.State.CREATED, Dispatchers.Main, false) { posted += it }
        settle()
        val adapter = fragment.getAdapterMap().getValue(0)
        // Position 1 of page 0 is item 7; afterwards only that row is marked as checked.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, activity.window.decorView, 1)
        settle()
        assertEquals(7, posted.single().tool_id)
        assertEquals("座驾", posted.single().typeSt)
        assertEquals(listOf(false, true), items(fragment).map { it.check })
    }

    @Test
    fun usedUpItemLeavesTheListAndTellsTheCallback() {
        backend.state.of(GiftState::class.java, ::GiftState).addPackageItem("30001", 8, "rose", 1, 3)
        val fragment = open()
        var changed = 0
        fragment.setGiftCallback(object : BaseGiftFragment.GiftCallback {
            override fun onPackageChanged() {
                changed++
            }
        })
        await { items(fragment).size == 1 }
        // Using 2 of the 3 leaves one, keeps the row and does not call the callback.
        fragment.refreshGiftNumber(8, 2)
        assertEquals(1, items(fragment).single().number)
        // Using 5 against the 1 left removes the row, and only this change calls onPackageChanged.
        fragment.refreshGiftNumber(8, 5)
        assertTrue(items(fragment).isEmpty())
        assertEquals(1, changed)
    }
}
