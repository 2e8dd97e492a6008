/*
 * Tests SMSServiceViewModel's intent and result flow. Intents go in through sendIntent, and
 * results are read as the last value replayed by stateFlow. send waits for a Sent result and
 * returns its smsId, which a verify intent needs together with the code SmsGatewayArea last issued
 * for the phone. A wrong code or a resend that comes too soon only shows a toast and emits no new
 * state.
 */
package com.qz.video.livedata.viewmodel.sms

import com.air.combine.R
import com.furo.network.repository.enums.SMSType
import com.qz.video.app.YZBApplication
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
class SMSServiceViewModelTest {
    private val backend = Backend()
    private val vm = SMSServiceViewModel()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns null before any result has been emitted.
     */
    private fun lastState() = vm.stateFlow().replayCache.lastOrNull()

    private fun send(phone: String): Int {
        vm.sendIntent(SMSIntent.SendSMSIntent("86", phone, SMSType.BIND_PHONE))
        await { lastState() is SMSIntentResult.Sent }
        // The cast cannot fail here, because the await has already seen a Sent state.
        return (lastState() as SMSIntentResult.Sent).response.data.smsId
    }

    @Test
    fun sendsThenVerifiesTheCode() {
        val smsId = send("13900000001")
        vm.sendIntent(SMSIntent.VerifySMSIntent(smsId, SmsGatewayArea.lastCode("13900000001")))
        await { lastState() is SMSIntentResult.Verified }
        // The verified phone comes back as country code, underscore, then the number.
        assertEquals("86_13900000001", (lastState() as SMSIntentResult.Verified).response.data.phone)
    }

    @Test
    fun wrongCodeAndEarlyResendOnlyToast() {
        val smsId = send("13900000002")
        // Picks a code that cannot match the issued one: "000000", unless that is the issued code,
        // in which case "111111".
        val wrong = if (SmsGatewayArea.lastCode("13900000002") == "000000") "111111" else "000000"
        vm.sendIntent(SMSIntent.VerifySMSIntent(smsId, wrong))
        await { ShadowToast.getTextOfLatestToast() == YZBApplication.getApp().getString(R.string.msg_verify_failed) }
        // Sending again at once for the same phone is refused as too soon.
        vm.sendIntent(SMSIntent.SendSMSIntent("86", "13900000002", SMSType.BIND_PHONE))
        await { ShadowToast.getTextOfLatestToast() == YZBApplication.getApp().getString(R.string.msg_get_sms_duration_too_short) }
        // The last state is still the original Sent, which shows neither failure emitted a state.
        assertTrue(lastState() is SMSIntentResult.Sent)
    }
}
