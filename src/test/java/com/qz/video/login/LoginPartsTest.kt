/*
 * Tests login pieces that need no backend: one-tap carrier login through LoginManager and
 * PhoneNumberAuthHelper, the preset avatar adapter's single selection, and the privacy notice
 * dialog. tearDown clears the LoginManager instance and the phone number set on
 * PhoneNumberAuthHelper. Without that, a later test would reuse the same manager and still appear
 * to have a number. Callback records the token, failure code and layout that the login flow
 * reports, and the tests poll those fields with await.
 */
package com.qz.video.login

import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.brivatix.social.f.LoginManager
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.qz.video.adapter_new.ChangeAvatarAdapterNew
import com.qz.video.bean.TypeImageInfo
import com.qz.video.dialog.AppPrivacyNoticeDialog
import com.qz.video.testing.await
import com.qz.video.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginPartsTest {

    @After
    fun tearDown() {
        LoginManager.clearInstance()
        PhoneNumberAuthHelper.setStandInPhoneNumber(null)
    }

    /**
     * Keeps only the latest value of each callback, which the tests wait on and assert.
     */
    private class Callback : LoginManager.LoginCallback {
        var token: String? = null
        var failure: String? = null
        var layout: RelativeLayout? = null
        /**
         * Only the failure code is kept; the message is dropped.
         */
        override fun onLoginFailed(code: String?, message: String?) { failure = code }
        override fun onLoginFinished() {}
        override fun onTokenReceived(token: String) { this.token = token }
        override fun onLoginStarted() {}
        override fun onLayoutReady(view: RelativeLayout) { layout = view }
    }

    @Test
    fun oneTapLogInHandsBackTheCarrierToken() {
        // Setting a number here lets the one-tap flow find a phone and proceed to its auth page.
        PhoneNumberAuthHelper.setStandInPhoneNumber("13900000801")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val callback = Callback()
        LoginManager.getOrCreate(activity, "", "qz").startLogin(callback)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        // The auth page's class is known only from the started intent, so it is loaded by name and
        // built as a plain Activity, which is what needs the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(
            Class.forName(shadowOf(activity).nextStartedActivity.component!!.className) as Class<android.app.Activity>
        ).setup().get()
        settle()
        // The layout passed to onLayoutReady contains the app's login-problem entry.
        assertTrue(callback.layout!!.findViewById<android.view.View>(R.id.tv_login_problem) != null)
        // The agreement checkbox is ticked before the login button is pressed; both views are
        // found by tag in the page's window.
        page.window.decorView.findViewWithTag<android.widget.CheckBox>("authsdk_checkbox").isChecked = true
        page.window.decorView.findViewWithTag<android.view.View>("authsdk_login_btn").performClick()
        await { callback.token != null }
        // The token is "quick:" followed by the number set above.
        assertEquals("quick:13900000801", callback.token)
        assertNull(callback.failure)
    }

    @Test
    fun oneTapLogInWithoutSimFails() {
        // With no number set, startLogin ends in onLoginFailed and no token arrives.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val callback = Callback()
        LoginManager.getOrCreate(activity, "", "qz").startLogin(callback)
        await { callback.failure != null }
        assertEquals("600007", callback.failure)
        assertNull(callback.token)
    }

    @Test
    fun presetAvatarsKeepOneSelection() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Two avatars with ids 1 and 2, in that order.
        val adapter = ChangeAvatarAdapterNew(listOf(TypeImageInfo().apply { id = 1 }, TypeImageInfo().apply { id = 2 }))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // toggleSelection takes an item id; selecting 2 should show the check mark on the second
        // row only.
        adapter.toggleSelection(2)
        // Measuring and laying out creates the rows, so their check views can be read.
        list.measure(0, 0); list.layout(0, 0, 500, 1000)
        assertEquals(android.view.View.GONE, list.getChildAt(0).findViewById<android.view.View>(R.id.check).visibility)
        assertEquals(android.view.View.VISIBLE, list.getChildAt(1).findViewById<android.view.View>(R.id.check).visibility)
        // Toggling the same id again clears the selection, and getSelectedId then reports -1.
        adapter.toggleSelection(2)
        assertEquals(-1, adapter.getSelectedId())
    }

    @Test
    fun privacyNoticeConfirmRunsTheActionAndRejectDoesNot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var accepted = 0
        // The lambda counts how many times the confirm action runs.
        AppPrivacyNoticeDialog { accepted++ }.show(activity.supportFragmentManager, "privacy")
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("privacy") as AppPrivacyNoticeDialog
        // both buttons carry a word and the close an image, so all three show
        for (id in intArrayOf(R.id.tv_reject, R.id.tv_confirm)) {
            val button = dialog.requireView().findViewById<android.widget.TextView>(id)
            assertTrue(button.text.isNotEmpty() && button.width > 0)
        }
        val close = dialog.requireView().findViewById<android.widget.ImageView>(R.id.iv_close)
        assertTrue(close.drawable != null && close.width > 0)
        // Reject closes the dialog without running the action, so the count stays 0.
        dialog.requireView().findViewById<android.view.View>(R.id.tv_reject).performClick()
        settle()
        assertEquals(0, accepted)
        // A second dialog under its own tag is used to test confirm.
        AppPrivacyNoticeDialog { accepted++ }.show(activity.supportFragmentManager, "privacy2")
        settle()
        val second = activity.supportFragmentManager.findFragmentByTag("privacy2") as AppPrivacyNoticeDialog
        second.requireView().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        settle()
        assertEquals(1, accepted)
        // Confirm runs the action exactly once and removes the dialog.
        assertFalse(second.isAdded)
    }
}
