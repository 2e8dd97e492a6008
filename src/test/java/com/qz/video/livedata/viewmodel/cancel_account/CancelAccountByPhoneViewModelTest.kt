/*
 * Runs the phone-based account cancellation end to end through CancelAccountByPhoneViewModel. It
 * sends an SMS code, records the countdown callback, then verifies the code the local SMS gateway
 * last issued, which cancels the account. The countdown callback is installed before sendSmsCode
 * so its start and first tick are captured. The view model comes from a ViewModelStore, and
 * tearDown clears it before stopping the backend.
 */
package com.qz.video.livedata.viewmodel.cancel_account

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.common.base.callback.sms.CountdownCallback
import com.air.combine.R
import com.qz.video.app.YZBApplication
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
import server.SmsGatewayArea

@RunWith(RobolectricTestRunner::class)
class CancelAccountByPhoneViewModelTest {
    private val backend = Backend()
    private val store = ViewModelStore()
    private val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())
        .get(CancelAccountByPhoneViewModel::class.java)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        store.clear()
        backend.stop()
    }

    @Test
    fun sendsCodeCountsDownVerifiesAndCancels() {
        backend.state.addAccount("30101", "13900000401", "p")
        backend.signIn("13900000401")
        val countdown = mutableListOf<String>()
        vm.setCountdownCallback(object : CountdownCallback {
            override fun onStart() {
                countdown.add("start")
            }

            override fun onTick(remaining: String) {
                countdown.add(remaining)
            }

            override fun onFinish() {
                countdown.add("finish")
            }
        })
        vm.sendSmsCode("13900000401", "86")
        // Waits both for the send reply and for at least two countdown events, so take(2) below
        // always has two entries.
        await { vm.smsLiveData.value != null && countdown.size >= 2 }
        // The countdown starts and its first tick reports "60".
        assertEquals(listOf("start", "60"), countdown.take(2))
        // The confirmation toast is the verify_code_send string followed directly by the phone
        // number.
        assertEquals(YZBApplication.getApp().getString(R.string.verify_code_send) + "13900000401", ShadowToast.getTextOfLatestToast())

        // The smsId from the send reply is paired with the code the gateway issued for that phone,
        // and a successful verify completes the cancellation.
        vm.verifySmsCode(vm.smsLiveData.value!!.smsId, SmsGatewayArea.lastCode("13900000401"))
        await { vm.cancelResult.value != null }
        assertNull(backend.state.account("30101"))
    }
}
