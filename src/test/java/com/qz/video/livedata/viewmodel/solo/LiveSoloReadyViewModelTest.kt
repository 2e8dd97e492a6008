/*
 * Tests LiveSoloReadyViewModel's paging, attention filter, failure handling and one-to-one fetch
 * against SoloArea on the local Backend. setUp adds the user 40001 and 25 anchors, 50010 to 50034,
 * each with an offer. load clears soloList, runs one step, waits for a new list and maps it to
 * names. Because the list is cleared first, each call returns only the result of its own step.
 */
package com.qz.video.livedata.viewmodel.solo

import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.qz.video.app.YZBApplication
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.SoloArea

@RunWith(RobolectricTestRunner::class)
class LiveSoloReadyViewModelTest {
    private val backend = Backend()
    private val vm = LiveSoloReadyViewModel()
    private val solo get() = SoloArea.of(backend.state)

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("40001", "13900000401", "me")
        // The range 10..34 gives 25 anchors, so a first page of 20 leaves 5 more.
        for (i in 10..34) {
            backend.state.addAccount("500$i", null, "anchor$i")
            solo.offer("500$i", 10)
        }
    }

    @After
    fun tearDown() = backend.stop()

    private fun load(step: () -> Unit): List<String?> {
        vm.soloList.value = null
        step()
        await { vm.soloList.value != null }
        return vm.soloList.value!!.map { it.name }
    }

    @Test
    fun pagesAllOffersToTheEnd() {
        backend.signIn("13900000401")
        // The first page holds 20 of the 25 offers, so hasMore is true.
        assertEquals(20, load { vm.refresh() }.size)
        assertEquals(true, vm.hasMore.value)
        // reload fetches the next page: the last five, 50030 to 50034, after which hasMore turns
        // false.
        assertEquals((30..34).map { "500$it" }, load { vm.reload() })
        assertEquals(false, vm.hasMore.value)
        // refresh starts again from the first offer, 50010.
        assertEquals("50010", load { vm.refresh() }.first())
    }

    @Test
    fun attentionListsFollowedOffers() {
        backend.signIn("13900000401")
        // In ATTENTION mode only the followed anchors 50012 and 50020 are listed.
        solo.follows("40001").addAll(listOf("50012", "50020"))
        vm.setSoloReadyType(LiveSoloReadyType.ATTENTION)
        assertEquals(listOf("50012", "50020"), load { vm.refresh() })
    }

    @Test
    fun failuresToastAndClearTheList() {
        // Without a session, both list types fail with the server's message, and the list is set
        // to empty instead of being left null.
        EVBaseNetworkClient.getInstance().reset()
        assertEquals(emptyList<String>(), load { vm.refresh() })
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        vm.setSoloReadyType(LiveSoloReadyType.ATTENTION)
        // Resetting the toast shadow ensures the message checked below comes from this load and
        // not the previous one.
        ShadowToast.reset()
        assertEquals(emptyList<String>(), load { vm.refresh() })
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // With the backend stopped, the failure shows the network message instead.
        backend.stop()
        assertEquals(emptyList<String>(), load { vm.reload() })
        assertEquals(YZBApplication.getApp().getString(R.string.msg_network_bad_check_retry), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fetchesAFreeOneToOneOfferOrToastsNone() {
        backend.signIn("13900000401")
        // Once 50010 is opened for 40001, the fetched offer is 50011.
        solo.open("50010", "40001")
        vm.fetchOneToOne()
        await { vm.oneToOneLiveData.value != null }
        assertEquals("50011", vm.oneToOneLiveData.value!!.name)
        // With every offer opened, the fetch yields null and shows the "none available" toast.
        for (i in 11..34) solo.open("500$i", "40001")
        vm.fetchOneToOne()
        await { vm.oneToOneLiveData.value == null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("暂时没有可以连线的用户", ShadowToast.getTextOfLatestToast())
    }
}
