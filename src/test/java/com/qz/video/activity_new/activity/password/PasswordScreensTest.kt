/*
 * Tests the password screens against a Backend whose signed-in account 50001 has no password yet.
 * setPasswordScreen opens SetPasswordActivity, where the IS_FROM_SETTING extra decides whether the
 * skip title shows. enter fills both inputs through the activity's accessors. The tests cover a
 * successful set that reaches the server and a preference, refusals reported by toast, the
 * show-password toggle and skip, and the routing of ManagePasswordSelectorActivity.
 */
package com.qz.video.activity_new.activity.password

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.air.combine.R
import com.qz.flavor.activity.SetPasswordActivity
import com.qz.video.activity_new.activity.setting.SettingIDPasswordActivity
import com.qz.video.app.YZBApplication
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import lib.core.base.prefs.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PasswordScreensTest {
    private val backend = Backend()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("50001", "13900000701", "nick")
        backend.signIn("13900000701")
    }

    @After
    fun tearDown() = backend.stop()

    private fun setPasswordScreen(fromSetting: Boolean) = Robolectric.buildActivity(
        SetPasswordActivity::class.java,
        Intent(YZBApplication.getApp(), SetPasswordActivity::class.java).putExtra("IS_FROM_SETTING", fromSetting)
    ).setup().get()

    private fun SetPasswordActivity.enter(password: String, again: String) {
        getPasswordInput().setText(password)
        getConfirmPasswordInput().setText(again)
    }

    @Test
    fun firstPasswordIsSetOnTheServer() {
        val screen = setPasswordScreen(false)
        assertEquals(View.VISIBLE, screen.getFunctionTitle().visibility)
        // The confirm button stays disabled until both inputs hold text.
        assertFalse(screen.getConfirmButton().isEnabled)
        screen.enter("abc123", "abc123")
        assertTrue(screen.getConfirmButton().isEnabled)
        screen.getConfirmButton().performClick()
        // The server call is asynchronous, so finishing is the sign that it succeeded. The
        // password and the user_set_password flag are checked only after that.
        await { screen.isFinishing }
        assertEquals("abc123", backend.state.account("50001").password)
        assertTrue(AppPreferences.getInstance().getBoolean("user_set_password", false))
    }

    @Test
    fun mismatchedOrInvalidPasswordsAreRefused() {
        val screen = setPasswordScreen(true)
        assertEquals(View.GONE, screen.getFunctionTitle().visibility)
        // Two inputs that differ by one character are refused before any server call.
        screen.enter("abc123", "abc124")
        screen.getConfirmButton().performClick()
        assertEquals(screen.getString(R.string.msg_inconsistent_password), ShadowToast.getTextOfLatestToast())
        screen.enter("123456", "123456")
        screen.getConfirmButton().performClick()
        // A matching pair can still be refused by the validity check, which shows the common hint.
        // Neither case finishes the screen.
        assertEquals(screen.getString(R.string.msg_password_invalidate_common_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun eyeTogglesShowAndSkipRemembersTheChoice() {
        val screen = setPasswordScreen(false)
        // The eye button toggles only the first input; the confirm input stays masked.
        screen.getShowPasswordButton().performClick()
        assertTrue(screen.getPasswordInput().transformationMethod is HideReturnsTransformationMethod)
        assertTrue(screen.getConfirmPasswordInput().transformationMethod is PasswordTransformationMethod)
        screen.getShowPasswordButton().performClick()
        assertTrue(screen.getPasswordInput().transformationMethod is PasswordTransformationMethod)
        // The flag is preset to true and read back with a default of true, so the assert proves
        // that skip wrote false rather than relying on a missing key.
        AppPreferences.getInstance().put("user_show_set_password", true)
        // Tapping the function title acts as skip and closes the screen.
        screen.getFunctionTitle().performClick()
        assertTrue(screen.isFinishing)
        assertFalse(AppPreferences.getInstance().getBoolean("user_show_set_password", true))
    }

    @Test
    fun managePasswordRoutesByTheServersPasswordState() {
        val screen = Robolectric.buildActivity(ManagePasswordSelectorActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_item_phone).visibility)
        screen.findViewById<View>(R.id.tv_item_phone).performClick()
        // The phone route opens only after the server reports the password state, so this waits
        // without consuming the intent that the next line takes.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SetPasswordActivity::class.java.name, next.component!!.className)
        // Without a server password, the phone item leads to SetPasswordActivity in its
        // from-setting mode.
        assertTrue(next.getBooleanExtra("IS_FROM_SETTING", false))
        screen.findViewById<View>(R.id.tv_item_id).performClick()
        // The ID item starts its screen at once, with no wait.
        assertEquals(SettingIDPasswordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
