/*
 * Tests MoreRecommendAttentionFriendViewModel against a local Backend with a signed-in account.
 * The view model is obtained through a ViewModelStore so that tearDown can clear it before the
 * backend stops. Recommendations are seeded in the server's VideoState. Each load is detected by
 * polling attentionList until it turns non-null, which is why the value is reset to null before
 * the next page is requested. Failures are read from Robolectric's toast shadow, including a
 * custom toast view whose second child holds the text.
 */
package com.qz.video.livedata.viewmodel.attention

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.air.combine.R
import com.qz.video.app.YZBApplication
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.VideoState

@RunWith(RobolectricTestRunner::class)
class MoreRecommendAttentionFriendViewModelTest {
    private val backend = Backend()
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
        .get(MoreRecommendAttentionFriendViewModel::class.java)
    /**
     * This is a getter, so each use asks backend.state again, and the lambda supplies the
     * VideoState to use when needed.
     */
    private val video get() = backend.state.of(VideoState::class.java) { VideoState() }

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("70001", "13900000801", "me")
        backend.signIn("13900000801")
    }

    @After
    fun tearDown() {
        store.clear()
        backend.stop()
    }

    private fun string(id: Int) = YZBApplication.getApp().getString(id)

    /** The text of the latest toast shown under an icon. */
    private fun iconToastText() =
        ((ShadowToast.getLatestToast().view as ViewGroup).getChildAt(1) as TextView).text.toString()

    // following one and the refresh after it: the attention page (HomePagesTest)
    @Test
    fun pagesThroughRecommendations() {
        // Twelve accounts, 71001 to 71012, are seeded as recommendations. The first load returns
        // nine of them and the second returns the remaining three.
        for (i in 1..12) {
            backend.state.addAccount("7100$i", null, "user$i")
            video.recommend("7100$i")
        }
        vm.loadAttentionList()
        await { vm.attentionList.value != null }
        assertEquals(9, vm.attentionList.value!!.size)
        // Clearing the value lets the await below tell the second page apart from the first.
        vm.attentionList.value = null
        vm.loadAttentionList()
        await { vm.attentionList.value != null }
        assertEquals(listOf("user10", "user11", "user12"), vm.attentionList.value!!.map { it.nickname })
    }

    @Test
    fun followFailuresAreToasted() {
        // An empty id produces no toast at all, whereas the unknown id below reaches the server
        // and fails.
        vm.follow("")
        // settle lets pending work finish, so a late toast would already exist when the null check
        // runs.
        settle()
        assertNull(ShadowToast.getLatestToast())
        vm.follow("nobody")
        await { ShadowToast.getLatestToast() != null }
        assertEquals(string(R.string.msg_follow_failed), iconToastText())
        // A failed follow leaves followResult unset.
        assertNull(vm.followResult.value)
        // With the backend stopped, the next load fails on the network, which gives the second
        // toast.
        backend.stop()
        vm.loadAttentionList()
        await { ShadowToast.shownToastCount() == 2 }
        assertEquals(string(R.string.msg_network_bad_check_retry), ShadowToast.getTextOfLatestToast())
    }
}
