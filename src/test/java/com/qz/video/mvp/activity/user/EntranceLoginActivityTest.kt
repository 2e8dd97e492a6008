/*
 * Tests the log-in entrance end to end against a local Backend. It covers clearing the old session
 * on start, the notice-then-log-in chain, one-tap log-in, the fallback SMS form, password and ID
 * log-in, and the event-bus path that closes the entrance. Each test seeds accounts through
 * backend.state before building the activity, and waits on asynchronous steps with await and
 * settle rather than fixed sleeps. Robolectric only records the activities the code starts, so
 * pages that must be used are taken from the shadows' started-intent queues and built by hand.
 * tearDown stops the backend and clears the process-wide phone number and LoginManager instance so
 * nothing carries into the next test.
 */
package com.qz.video.mvp.activity.user

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.air.combine.R
import com.brivatix.common.util.LocalFileUtils
import com.brivatix.social.f.LoginManager
import com.brivatix.ui.view.CodePhoneNumberInputView
import com.furo.bridge.utils.AppLocalConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.qz.flavor.activity.HomeTabActivity
import com.qz.flavor.activity.SetPasswordActivity
import com.qz.video.app.YZBApplication
import com.qz.video.fragment.version_new.UserLoginByTelFragment
import com.qz.video.mvp.activity.NewRegisterActivity
import com.qz.video.mvp.event.LoginSuccessEvent
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.scqj.lib_flow_event_bus.EventBusCore
import com.scqj.lib_flow_event_bus.FlowEventBusApplicationScopeViewModelProvider
import lib.core.base.prefs.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.SmsGatewayArea
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EntranceLoginActivityTest {
    /**
     * JUnit makes a fresh instance per test, so each test gets its own Backend.
     */
    private val backend = Backend()
    private val app get() = YZBApplication.getApp()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        // The number and the LoginManager instance are process-wide and would otherwise leak into
        // the next test.
        PhoneNumberAuthHelper.setStandInPhoneNumber(null)
        LoginManager.clearInstance()
    }

    private fun open(): EntranceLoginActivity =
        Robolectric.buildActivity(EntranceLoginActivity::class.java).setup().get()

    /** Waits for the one-tap page the log-in SDK opens and starts it. */
    private fun oneTapPage(): Activity {
        // The page's intent is looked for on the application's shadow; peek leaves it queued so
        // the next line can take it.
        await { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        settle()
        return page
    }

    private fun Activity.logIn() {
        // The agreement box is ticked before the button is clicked; both views are found by tag.
        window.decorView.findViewWithTag<CheckBox>("authsdk_checkbox").isChecked = true
        window.decorView.findViewWithTag<View>("authsdk_login_btn").performClick()
    }

    @Test
    fun startTearsDownTheOldSessionAndShowsTheEntrance() {
        // A file written to the cache before the entrance opens must be gone afterwards, which
        // shows that start clears the cache.
        val cached = File(app.cacheDir, "old.tmp").apply { writeText("x") }
        // The flag is set true here so the end of the test can see that the push prompt consumed
        // it.
        AppLocalConfig.setShowPushDialog(true)
        val entrance = open()
        assertNotNull(entrance.getBinding().flLogin)
        assertNotNull(entrance.findViewById<ImageView>(R.id.iv_gif))
        assertTrue(!cached.exists())
        // the manifest's Application ran AppInitializer.init: its background part copies the two asset files
        await { File(app.filesDir, LocalFileUtils.FIRST_FILE_NAME).exists() && File(app.filesDir, LocalFileUtils.SECOND_FILE_NAME).exists() }
        // no notices on the server: the chain goes straight to the one-tap page, which fails
        // without a SIM and falls back to the phone log-in fragment and the push prompt
        await { entrance.supportFragmentManager.fragments.any { it is UserLoginByTelFragment } }
        settle()
        // fl_login fills the screen and shows the fallback form
        val root = entrance.findViewById<View>(android.R.id.content)
        // The fallback container is expected to fill the content root's full height.
        assertEquals(root.height, entrance.getBinding().flLogin.height)
        assertTrue(entrance.findViewById<View>(R.id.tel_input).let { it.isShown && it.width > 0 })
        assertTrue(entrance.supportFragmentManager.fragments.any { it is DialogFragment })
        assertTrue(!AppLocalConfig.isShowPushDialog())
    }

    @Test
    fun oneTapLogInOpensHome() {
        backend.state.addAccount("60001", "13900000901", "nick")
        // The number matches the seeded account, so one-tap log-in finds "60001"; the registration
        // test uses a number with no account.
        PhoneNumberAuthHelper.setStandInPhoneNumber("13900000901")
        val entrance = open()
        oneTapPage().logIn()
        await { shadowOf(entrance).peekNextStartedActivity() != null }
        assertEquals(HomeTabActivity::class.java.name, shadowOf(entrance).nextStartedActivity.component!!.className)
        assertTrue(entrance.isFinishing)
        // The last_login_way preference records that the quick path was used.
        assertEquals("login_by_quick", AppPreferences.getInstance().getString("last_login_way"))
        assertEquals("60001", YZBApplication.getUser().name)
    }

    @Test
    fun unknownNumberOpensRegistration() {
        PhoneNumberAuthHelper.setStandInPhoneNumber("13900000999")
        val entrance = open()
        oneTapPage().logIn()
        await { shadowOf(entrance).peekNextStartedActivity() != null }
        val next = shadowOf(entrance).nextStartedActivity
        assertEquals(NewRegisterActivity::class.java.name, next.component!!.className)
        assertEquals("action_go_register", next.action)
        // The entrance stays up with the fallback phone fragment while registration opens.
        assertTrue(entrance.supportFragmentManager.fragments.any { it is UserLoginByTelFragment })
    }

    @Test
    fun pageLinksOpenTheOtherLogInWays() {
        PhoneNumberAuthHelper.setStandInPhoneNumber("13900000902")
        val entrance = open()
        val page = oneTapPage()
        page.findViewById<View>(R.id.iv_switch_sms).performClick()
        // nextStartedActivity removes each intent as it is read, so every link's activity must be
        // checked right after its click.
        assertEquals(UserLoginByTelActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        page.window.decorView.findViewWithText("其他登录方式").performClick()
        assertEquals(UserLoginByPswdActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.tv_login_problem).performClick()
        // the one-tap page on top is a plain Activity: the server's list shows in a plain dialog
        val problem = backend.state.loginProblems[1]["text"].toString()
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_content)?.text?.contains(problem) == true }
    }

    @Test
    fun logInOnAnotherScreenClosesTheEntrance() {
        val entrance = open()
        // Posting LoginSuccessEvent to the application-scoped bus with no delay plays the part of
        // a log-in done on another screen.
        FlowEventBusApplicationScopeViewModelProvider.getViewModel(EventBusCore::class.java)
            .postEvent(LoginSuccessEvent::class.java.name, LoginSuccessEvent(), 0L)
        await { entrance.isFinishing }
        assertEquals(HomeTabActivity::class.java.name, shadowOf(entrance).nextStartedActivity.component!!.className)
    }

    @Test
    fun platformNoticeComesFirst() {
        // With a notice on the server, its dialog comes before the rest of the chain.
        backend.state.platformNotice = mapOf("title" to "公告", "content" to "维护通知")
        val entrance = open()
        await { entrance.supportFragmentManager.fragments.any { it is DialogFragment } }
        val notice = entrance.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        // Confirming the notice lets the chain go on to the next step.
        notice.requireView().findViewById<View>(R.id.btn_right).performClick()
        // the chain goes on: no SIM, so the phone log-in fragment follows
        await { entrance.supportFragmentManager.fragments.any { it is UserLoginByTelFragment } }
    }

    /** Types [phone] into the entrance's fallback form, gets its code sent and waits for the code screen. */
    private fun EntranceLoginActivity.fallbackForm(phone: String): View {
        // This must wait for the fallback fragment, which appears only after the one-tap step has
        // failed.
        await { supportFragmentManager.fragments.any { it is UserLoginByTelFragment } }
        val form = supportFragmentManager.fragments.first { it is UserLoginByTelFragment }.requireView()
        form.findViewById<CodePhoneNumberInputView>(R.id.tel_input).phoneInput.setText(phone)
        form.findViewById<View>(R.id.tv_get_code).performClick()
        await { form.findViewById<View>(R.id.code_page).isShown }
        return form
    }

    @Test
    fun fallbackFormLogsInBySmsCodeAndHomeOpens() {
        backend.state.addAccount("60003", "13900000903", "nick")
        val entrance = open()
        val form = entrance.fallbackForm("13900000903")
        val code = form.findViewById<EditText>(R.id.pswd_input)
        // A wrong code that surely differs from the one sent: 111111 if the sent code is 000000,
        // else 000000.
        code.setText(if (SmsGatewayArea.lastCode("13900000903") == "000000") "111111" else "000000")
        form.findViewById<View>(R.id.submit).performClick()
        await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code keeps the entrance open; only the real code, typed next, logs in.
        assertTrue(!entrance.isFinishing)
        code.setText(SmsGatewayArea.lastCode("13900000903"))
        form.findViewById<View>(R.id.submit).performClick()
        await { entrance.isFinishing }
        assertEquals(HomeTabActivity::class.java.name, shadowOf(entrance).nextStartedActivity.component!!.className)
        assertEquals("60003", YZBApplication.getUser().name)
    }

    @Test
    fun fallbackFormSendsAnUnknownNumberToRegistration() {
        val entrance = open()
        val form = entrance.fallbackForm("13900000998")
        form.findViewById<EditText>(R.id.pswd_input).setText(SmsGatewayArea.lastCode("13900000998"))
        form.findViewById<View>(R.id.submit).performClick()
        await { shadowOf(entrance).peekNextStartedActivity() != null }
        assertEquals("action_go_register", shadowOf(entrance).nextStartedActivity.action)
        // An unknown number goes to registration, and the entrance stays open behind it.
        assertTrue(!entrance.isFinishing)
    }

    @Test
    fun passwordScreenLogsInWithThePasswordSetEarlier() {
        backend.state.addAccount("60004", "13900000904", "nick")
        // The user signs in first so the password set on the next screen is saved on this account.
        backend.signIn("13900000904")
        val setter = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        setter.getPasswordInput().setText("abc123")
        setter.getConfirmPasswordInput().setText("abc123")
        setter.getConfirmButton().performClick()
        await { setter.isFinishing }
        // The entrance is opened before the password screen so the test can see a password log-in
        // close it too.
        val entrance = open()
        val screen = Robolectric.buildActivity(UserLoginByPswdActivity::class.java).setup().get()
        val password = screen.findViewById<EditText>(R.id.new_register_pwd)
        screen.findViewById<CodePhoneNumberInputView>(R.id.tel_input).phoneInput.setText("13900000904")
        // A wrong password is typed first so the error toast can be checked before the right one.
        password.setText("abc124")
        screen.findViewById<View>(R.id.new_register_pwd_btn).performClick()
        // Tapping the eye button switches the field to show the password as plain text.
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        screen.findViewById<View>(R.id.submit).performClick()
        // Without the agreement box ticked, submit only shows a toast and sends nothing.
        assertEquals(screen.getString(R.string.login_agree_first), ShadowToast.getTextOfLatestToast())
        screen.findViewById<CheckBox>(R.id.xieyi).isChecked = true
        screen.findViewById<View>(R.id.submit).performClick()
        await { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        password.setText("abc123")
        screen.findViewById<View>(R.id.submit).performClick()
        await { entrance.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("60004", YZBApplication.getUser().name)
    }

    @Test
    fun idLogInFromThePasswordScreen() {
        // This account has no phone number, only an ID with its own password.
        backend.state.addAccount("60005", null, "nick").namePassword = "id1234"
        val entrance = open()
        val pswd = Robolectric.buildActivity(UserLoginByPswdActivity::class.java).setup().get()
        pswd.findViewById<View>(R.id.tv_login_switch).performClick()
        val next = shadowOf(pswd).nextStartedActivity
        assertEquals(UserLoginByIdActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(UserLoginByIdActivity::class.java, next).setup().get()
        screen.findViewById<EditText>(R.id.new_register_id).setText("60005")
        screen.findViewById<EditText>(R.id.new_register_pwd).setText("id1234")
        screen.findViewById<CheckBox>(R.id.xieyi).isChecked = true
        screen.findViewById<View>(R.id.submit).performClick()
        // A successful ID log-in finishes the entrance, the ID screen and the password screen that
        // opened it.
        await { entrance.isFinishing && screen.isFinishing && pswd.isFinishing }
        assertEquals("60005", YZBApplication.getUser().name)
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first() throws if no view has the text, which makes the test fail at the lookup.
        return found.first()
    }
}
