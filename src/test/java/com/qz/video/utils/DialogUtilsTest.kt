/*
 * Robolectric tests for DialogUtils. Each test shows a dialog over a set-up activity, drives it
 * through clicks, key or touch events, and checks the dialog's views, the next started intent or
 * whether the activity is finishing. click() acts on whatever dialog was shown last, so each click
 * must follow the show it targets. Only the certification test needs the backend and a signed-in
 * session, because the page URL it checks carries the session id.
 */
package com.qz.video.utils

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.air.combine.R
import com.furo.bridge.pay.RechargeActivity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.qz.video.activity_new.HangUpBackActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import lib.core.base.callback.CountdownCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh HangUpBackActivity
     * taken through setup().
     */
    private val activity = Robolectric.buildActivity(HangUpBackActivity::class.java).setup().get()

    /**
     * The id is looked up in the latest dialog only; an id missing from that dialog's layout gives
     * null and the click fails with an exception.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun clearViewedAnswersConfirmOrCancelOnlyOverAnActivity() {
        val calls = mutableListOf<String>()
        val callback = object : DialogUtils.ConfirmCancelCallback {
            override fun onConfirm() {
                calls += "confirm"
            }

            override fun onCancel() {
                calls += "cancel"
            }
        }
        DialogUtils.showClearViewedDialog(activity, R.string.cancel, callback)
        click(R.id.confirm)
        // A confirm click must also close the dialog, while cancel is checked only through the
        // callback list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        DialogUtils.showClearViewedDialog(activity, R.string.cancel, callback)
        click(R.id.cancel)
        assertEquals(listOf("confirm", "cancel"), calls)
        // Clears the latest dialog, so the null check below proves that an application context,
        // not an activity, shows nothing at all.
        ShadowDialog.reset()
        DialogUtils.showClearViewedDialog(activity.applicationContext, R.string.cancel, callback)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun notificationSettingsOpenTheSystemPageOnlyWhenOff() {
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        DialogUtils.showNotificationSettingDialog(activity)
        // While notifications are enabled the call shows no prompt; the positive button is only
        // reached after they are turned off.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        shadowOf(manager).setNotificationsEnabled(false)
        DialogUtils.showNotificationSettingDialog(activity)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper so any work the click posted has run before the started intent and
        // the channel are read.
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(activity.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // Besides opening the settings page, the positive button leaves a channel with id default
        // registered.
        assertNotNull(manager.getNotificationChannel("default"))
    }

    @Test
    fun certificationPromptsBeforePostingOpenThePageWithTheSession() {
        // Seeds an account, signs it in and loads the config from the backend, so the session id
        // and address used in the URL below exist before either prompt is built.
        val backend = Backend().start()
        backend.state.addAccount("61001", "13900000611", "poster")
        backend.signIn("13900000611")
        ConfigHelper().load(activity, "")
        // Both prompts return an unshown AlertDialog whose positive button must open the
        // WebViewBottomDialog fragment on the backend's certification page for the current
        // session.
        for (prompt in listOf(DialogUtils::showPostCertificationDialog, DialogUtils::showSuperCertificationDialog)) {
            val dialog = prompt(activity) as AlertDialog
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            val page = activity.supportFragmentManager.findFragmentByTag("WebViewBottomDialog") as DialogFragment
            assertEquals(backend.state.address + "h5/certification?sessionid=" + EVBaseNetworkClient.getSessionId(),
                shadowOf(page.requireView() as WebView).lastLoadedUrl)
            // Dismissing and flushing the transaction removes the fragment, so the next pass finds
            // the newly opened page by its tag rather than the old one.
            page.dismiss()
            activity.supportFragmentManager.executePendingTransactions()
        }
        backend.stop()
    }

    @Test
    fun joinBackgroundPrivilegeOfTierOneShowsItsOwnImage() {
        val anchor = View(activity)
        DialogUtils.showGuardPrivilegeDialog(activity, anchor, "update_join_bg", 1)
        Thread.sleep(600)
        anchor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val logo = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.guard_iv_logo)
        // Tier 1 of update_join_bg must pick the mipmap ending in 1, checked through the resource
        // the logo's drawable was created from.
        assertEquals(R.mipmap.ic_update_grade_join_bg1, shadowOf(logo.drawable).createdFromResId)
    }

    @Test
    fun moneyNotEnoughOpensRechargeOrFinishes() {
        // With false, OK starts RechargeActivity and leaves the activity open, and the no button
        // finishes it.
        DialogUtils.showMoneyNotEnoughDialog(activity, false)
        click(R.id.tv_ok)
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.isFinishing)
        DialogUtils.showMoneyNotEnoughDialog(activity, false)
        click(R.id.tv_no)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rechargeStillOpensWhenTheCallerFinishes() {
        // With true, OK both finishes the activity and still starts RechargeActivity.
        DialogUtils.showMoneyNotEnoughDialog(activity, true)
        click(R.id.tv_ok)
        assertTrue(activity.isFinishing)
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun videoChatNoMoneyShowsItsRechargeButtonUnderTheAvatars() {
        // Passes null and 0 with callbacks that do nothing, because only the dialog's layout is
        // checked.
        DialogUtils.showVideoChatNoMoneyDialog(activity, null, 0, object : CountdownCallback {
            override fun onConfirm() {}
            override fun onClose() {}
        })
        val dialog = ShadowDialog.getLatestDialog()
        // The avatar image is set only after a reply arrives, so await pumps the looper until it
        // is there; one more idle then lets pending layout run.
        await { dialog.findViewById<ImageView>(R.id.anchor_img).drawable != null }
        ShadowLooper.idleMainLooper()
        // getGlobalVisibleRect returns true only when some part of the button is visible on
        // screen.
        assertTrue(dialog.findViewById<View>(R.id.btn_get_coin).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun backKeyOnAnUncancelableDialogFinishesTheActivity() {
        // The fourth argument decides the back key: true keeps the activity open, false closes the
        // dialog and finishes the activity.
        val cancelable = DialogUtils.createDialog(activity, View(activity), false, true, -1)
        cancelable.show()
        // Only an ACTION_UP back event is sent, and that alone must trigger the dialog's handling.
        cancelable.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(activity.isFinishing)
        val dialog = DialogUtils.createDialog(activity, View(activity), false, false, -1)
        dialog.show()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}
