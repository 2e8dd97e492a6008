/*
 * Checks that CancelAccountByIDViewModel deletes the signed-in account on the local Backend, and
 * that without a session it shows the server's message as a toast. setUp installs an
 * IEvLoadingView that records each call. This lets both tests assert that loading was shown once
 * and then dismissed once, in that order, whether the request succeeds or fails.
 */
package com.qz.video.livedata.viewmodel.cancel_account

import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.loading.IEvLoadingView
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CancelAccountByIDViewModelTest {
    private val backend = Backend()
    private val vm = CancelAccountByIDViewModel()
    /**
     * Holds the loading calls in the order they arrive.
     */
    private val loading = mutableListOf<String>()

    @Before
    fun setUp() {
        backend.start()
        vm.setLoading(object : IEvLoadingView {
            override fun showLoading() {
                loading.add("show")
            }

            override fun dismissLoading() {
                loading.add("dismiss")
            }
        })
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun cancelsTheSignedInAccount() {
        backend.state.addAccount("30001", "13900000301", "c")
        backend.signIn("13900000301")
        vm.cancelAccount()
        await { vm.cancelResult.value != null }
        // Success is confirmed on the server side: the account no longer exists.
        assertNull(backend.state.account("30001"))
        assertEquals(listOf("show", "dismiss"), loading)
    }

    @Test
    fun withoutSessionShowsTheServerMessage() {
        // reset drops the network client's session, so the request is sent signed out.
        EVBaseNetworkClient.getInstance().reset()
        vm.cancelAccount()
        await { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // On failure cancelResult stays unset.
        assertNull(vm.cancelResult.value)
        assertEquals(listOf("show", "dismiss"), loading)
    }
}
