package com.qz.video.livedata.viewmodel.user

import com.air.combine.R
import com.furo.network.repository.enums.SMSType
import com.qz.video.app.YZBApplication
import com.qz.video.livedata.viewmodel.sms.SMSIntent
import com.qz.video.livedata.viewmodel.sms.SMSIntentResult
import com.qz.video.livedata.viewmodel.sms.SMSServiceViewModel
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.SmsGatewayArea

@RunWith(RobolectricTestRunner::class)
class UserAuthViewModelTest {
    private val backend = Backend()
    private val vm = UserAuthViewModel()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    /** The bind screen first gets a code sent to the new phone. */
    private fun sendCode(phone: String): Int {
        val sms = SMSServiceViewModel()
        sms.sendIntent(SMSIntent.SendSMSIntent("86", phone, SMSType.BIND_PHONE))
        await { sms.stateFlow().replayCache.lastOrNull() is SMSIntentResult.Sent }
        return (sms.stateFlow().replayCache.last() as SMSIntentResult.Sent).response.data.smsId
    }

    @Test
    fun bindsAFreePhone() {
        backend.state.addAccount("20001", "13900000101", "a")
        backend.signIn("13900000101")
        val smsId = sendCode("13900000102")
        vm.sendIntent(UserAuthIntent.UserAuthBindIntent("phone", "86_13900000102", smsId, SmsGatewayArea.lastCode("13900000102")))
        await { vm.stateFlow().replayCache.lastOrNull() is UserAuthResult.Bound }
        assertEquals("86_13900000102", backend.state.account("20001").phone)
    }

    @Test
    fun phoneBoundElsewhereShowsHint() {
        backend.state.addAccount("20002", "13900000201", "a")
        backend.state.addAccount("20003", "13900000202", "b")
        backend.signIn("13900000201")
        val smsId = sendCode("13900000202")
        vm.sendIntent(UserAuthIntent.UserAuthBindIntent("phone", "86_13900000202", smsId, SmsGatewayArea.lastCode("13900000202")))
        await { ShadowToast.getTextOfLatestToast() == YZBApplication.getApp().getString(R.string.msg_phone_have_bound) }
        assertTrue(vm.stateFlow().replayCache.isEmpty())
        assertEquals("86_13900000201", backend.state.account("20002").phone)
    }
}
