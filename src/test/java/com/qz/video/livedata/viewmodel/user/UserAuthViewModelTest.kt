/*
 * Tests phone binding through UserAuthViewModel on the local Backend. sendCode first gets an smsId
 * from a separate SMSServiceViewModel, as the bind screen does. The bind intent then carries
 * "phone", the country-code-prefixed number, that smsId and the code the gateway issued. A
 * successful bind shows up as UserAuthResult.Bound in the stateFlow replay. A phone that already
 * belongs to another account only shows a toast and leaves the replay empty. The last test goes
 * through the UI: a dialog starts BindPhoneActivity for a result, the code is entered, and the
 * returned extras are checked.
 */
package com.qz.video.livedata.viewmodel.user

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.air.combine.R
import com.brivatix.ui.view.CodePhoneNumberInputView
import com.furo.network.repository.enums.SMSType
import com.qz.video.activity.BindPhoneActivity
import com.qz.video.app.YZBApplication
import com.qz.video.livedata.viewmodel.sms.SMSIntent
import com.qz.video.livedata.viewmodel.sms.SMSIntentResult
import com.qz.video.livedata.viewmodel.sms.SMSServiceViewModel
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.qz.video.utils.DialogUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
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
        // last() cannot fail here, because the await has already seen a Sent state.
        return (sms.stateFlow().replayCache.last() as SMSIntentResult.Sent).response.data.smsId
    }

    @Test
    fun bindsAFreePhone() {
        backend.state.addAccount("20001", "13900000101", "a")
        backend.signIn("13900000101")
        val smsId = sendCode("13900000102")
        // The number is written as "86_" plus the digits, the same form the account's phone is
        // later compared against.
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
        // The empty replay shows the refusal emitted no result at all.
        assertTrue(vm.stateFlow().replayCache.isEmpty())
        // The account that made the request keeps its own phone.
        assertEquals("86_13900000201", backend.state.account("20002").phone)
    }

    @Test
    fun bindPhoneScreenHandsItsResultBack() {
        backend.state.addAccount("20004", "13900000301", "a")
        backend.signIn("13900000301")
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // 21 is the request code, and the URL travels with the request so it can come back in the
        // result.
        DialogUtils.showBindPhoneDialogWithUrl(caller, 21, "https://cert").show()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // settle lets the positive button's click start the bind screen before the started intent
        // is read.
        settle()
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(21, started.requestCode)
        // The screen is built from the started intent, so it receives the request's extras,
        // including the URL.
        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java, started.intent).setup().get()
        screen.findViewById<CodePhoneNumberInputView>(R.id.tel_input).phoneInput.setText("13900000302")
        screen.findViewById<View>(R.id.tv_get_code).performClick()
        // The sent-code toast ends with the phone number, which shows a code exists before it is
        // read from the gateway.
        await { ShadowToast.getTextOfLatestToast()?.endsWith("13900000302") == true }
        screen.findViewById<EditText>(R.id.et_code).setText(SmsGatewayArea.lastCode("13900000302"))
        screen.findViewById<View>(R.id.submit).performClick()
        await { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("86_13900000302", shadowOf(screen).resultIntent.getStringExtra(BindPhoneActivity.EXTRA_PHONE))
        // The URL from the dialog is handed back unchanged under "extra_is_certification_url".
        assertEquals("https://cert", shadowOf(screen).resultIntent.getStringExtra("extra_is_certification_url"))
        assertEquals("86_13900000302", backend.state.account("20004").phone)
    }
}
