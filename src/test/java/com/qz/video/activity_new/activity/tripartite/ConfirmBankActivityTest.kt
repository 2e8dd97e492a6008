/*
 * Tests withdrawal to a bank card against a Backend and its UserState. open signs in a fresh
 * account, binds a card, and sets its cashable cents. It then launches ConfirmBankActivity with a
 * BindBankInfoEntity and the same amount. requestCode taps the SMS button and waits for the sent
 * tip; confirm ticks the protocol box, types a code and submits. Further tests follow
 * MyTotalCashOutActivity to the confirmation screen and CashOutRecordActivity through its two
 * record tabs.
 */
package com.qz.video.activity_new.activity.tripartite

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.brivatix.ui.dialog.CustomCenterDialog
import com.furo.network.bean.BindBankInfoEntity
import com.google.gson.Gson
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.qz.video.activity_new.activity.profit.MyProfitNewActivity
import com.qz.video.app.YZBApplication
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import server.UserState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConfirmBankActivityTest {
    private val backend = Backend()
    /**
     * A getter, so each use resolves UserState against the current backend state.
     */
    private val user get() = UserState.of(backend.state)

    @Before
    fun setUp() {
        backend.start()
        // the SMS button's 2 s throttle is static: each test starts clear of it
        ConfirmBankActivity::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun tearDown() = backend.stop()

    /** Signs in a user with a bound card and [cents] to withdraw, and opens the confirmation. */
    private fun open(name: String, phone: String, cents: Long): ConfirmBankActivity {
        backend.state.addAccount(name, phone, "nick")
        backend.signIn(phone)
        val card = user.bindCard(name, "招商银行", "6225880012345678")
        user.setCashOut(name, cents, 0, true)
        // Round-tripping a map through Gson yields an entity carrying only the id, bank name and
        // display number; every other field keeps its default.
        val info = Gson().fromJson(Gson().toJson(mapOf("id" to card.id, "openBankName" to card.bankName,
            "displayBankNo" to "**** 5678")), BindBankInfoEntity::class.java)
        val intent = Intent(YZBApplication.getApp(), ConfirmBankActivity::class.java)
            .putExtra("bank_info", info).putExtra("available_amount", cents)
        return Robolectric.buildActivity(ConfirmBankActivity::class.java, intent).setup().get()
    }

    private fun ConfirmBankActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ConfirmBankActivity.requestCode() {
        findViewById<View>(R.id.new_time_btn).performClick()
        // The tip in toast_content appears once the code has been sent.
        await { findViewById<View>(R.id.toast_content).visibility == View.VISIBLE }
    }

    private fun ConfirmBankActivity.confirm(code: String) {
        findViewById<CheckBox>(R.id.cb_agree_cancel_protocol).isChecked = true
        findViewById<EditText>(R.id.verification_et).setText(code)
        findViewById<Button>(R.id.comfirm_btn).performClick()
    }

    @Test
    fun cashOutWithSmsCode() {
        // 13107237 cents is shown as 131072.37.
        val screen = open("60001", "13900000801", 13107237)
        // cents shown exactly, also above 131072 units, where float division is off by a cent
        assertEquals("可提现金额：131072.37", screen.text(R.id.cash_out_tv))
        assertEquals("招商银行", screen.text(R.id.blank_name_tv))
        assertFalse(screen.findViewById<Button>(R.id.comfirm_btn).isEnabled)
        screen.requestCode()
        // The phone number is masked, keeping its first three and last four digits.
        assertEquals(screen.getString(R.string.verify_code_send) + "139****0801", screen.text(R.id.toast_content))
        // The SMS button stays disabled while its countdown runs.
        assertFalse(screen.findViewById<Button>(R.id.new_time_btn).isEnabled)
        screen.confirm(SmsGatewayArea.lastCode("13900000801"))
        assertTrue(screen.findViewById<Button>(R.id.comfirm_btn).isEnabled)
        await { screen.isFinishing }
        assertEquals(SucCashOutActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The whole cashable amount is withdrawn, leaving 0. A single cash-out record names the
        // amount and the bank.
        assertEquals(0L, user.cashable["60001"])
        assertEquals("提现 131072.37 元到招商银行", user.records("cash_out_record", "60001").single()["description"])
    }

    @Test
    fun refusedCashOutShowsTheReasonAndStays() {
        val screen = open("60002", "13900000802", 5000)
        screen.requestCode()
        val code = SmsGatewayArea.lastCode("13900000802")
        // The test picks a code that surely differs from the one sent: 111111 when the real code
        // is 000000, otherwise 000000.
        screen.confirm(if (code == "000000") "111111" else "000000")
        // the tip shows the server's reason (and hides itself after 3 s)
        await { screen.text(R.id.toast_error_tv) == "验证码错误" }
        // the right code, but the server has less left than the screen asks for
        user.cashable["60002"] = 100L
        settle()
        screen.confirm(code)
        await { screen.text(R.id.toast_error_tv) == "可提现金额不足" }
        assertFalse(screen.isFinishing)
        // The refused withdrawal leaves the server's 100 cents untouched.
        assertEquals(100L, user.cashable["60002"])
    }

    @Test
    fun smsRequestsAreThrottledAndTooFrequentOnesRefused() {
        val screen = open("60003", "13900000803", 5000)
        screen.requestCode()
        val first = SmsGatewayArea.lastCode("13900000803")
        // Clearing the toasts lets the null check below see only toasts shown after this point.
        ShadowToast.reset()
        // The button is re-enabled by hand because the countdown disabled it, so the tap reaches
        // the 2 s throttle.
        screen.findViewById<Button>(R.id.new_time_btn).apply { isEnabled = true }.performClick()
        settle()
        // within 2 s the tap sends nothing
        assertNull(ShadowToast.getLatestToast())
        // Clearing the throttle lets the next tap reach the server, which refuses a second code
        // this soon.
        ConfirmBankActivity::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        screen.findViewById<View>(R.id.new_time_btn).performClick()
        await { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.msg_get_sms_duration_too_short), ShadowToast.getTextOfLatestToast())
        // No new code was issued; the last code is still the first one.
        assertEquals(first, SmsGatewayArea.lastCode("13900000803"))
    }

    @Test
    fun unbindCardAfterConfirming() {
        val screen = open("60004", "13900000804", 5000)
        screen.findViewById<View>(R.id.tv_unbound_bank_card).performClick()
        settle()
        // The unbind confirmation is a fragment dialog, found by its tag.
        val dialog = screen.supportFragmentManager.findFragmentByTag("CustomCenterDialog") as CustomCenterDialog
        assertEquals("确定要解绑吗？", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_right).performClick()
        await { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MyProfitNewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
        // The server no longer holds a card for this user.
        assertNull(user.cards["60004"])
        // a second unbind: the server has no card any more and says so
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.tv_unbound_bank_card).performClick()
        settle()
        (screen.supportFragmentManager.findFragmentByTag("CustomCenterDialog") as CustomCenterDialog)
            .requireView().findViewById<View>(R.id.btn_right).performClick()
        await { ShadowToast.getTextOfLatestToast() == "尚未绑定银行卡" }
    }

    @Test
    fun totalCashOutPageLeadsToTheConfirmationWithTheBoundCard() {
        backend.state.addAccount("60005", "13900000805", "nick")
        backend.signIn("13900000805")
        // 12345 cents cashable and 300 today show as 123.45 and 3.00. The false flag leaves the
        // account uncertified, so the no-certification layout shows.
        user.setCashOut("60005", 12345, 300, false)
        val controller = Robolectric.buildActivity(MyTotalCashOutActivity::class.java).setup()
        val page = controller.get()
        // Waits for the first load to fill the amount.
        await { page.findViewById<TextView>(R.id.crash_tv).text.isNotEmpty() }
        assertEquals("123.45", page.findViewById<TextView>(R.id.crash_tv).text.toString())
        assertEquals("3.00", page.findViewById<TextView>(R.id.today_rise_crash_tv).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.no_certification_layout).visibility)
        page.findViewById<View>(R.id.rise_cash_btn).performClick()
        assertEquals(page.getString(R.string.dialog_title_certification), ShadowToast.getTextOfLatestToast())
        // An uncertified tap only shows a toast and starts no activity.
        assertNull(shadowOf(page).nextStartedActivity)
        // certifying: the certification page the config names, with the session
        settle()
        page.findViewById<View>(R.id.certifBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val web = page.supportFragmentManager.findFragmentByTag("WebViewBottomDialog")!!.requireView() as WebView
        // The certification page URL is the backend address plus h5/certification with the current
        // session id.
        assertEquals(backend.state.address + "h5/certification?sessionid=" + EVBaseNetworkClient.getSessionId(),
            shadowOf(web).lastLoadedUrl)
        user.setCashOut("60005", 12345, 300, true)
        val card = user.bindCard("60005", "工商银行", "6222020000001111")
        // back on the page after certifying and binding a card elsewhere
        controller.pause().stop().restart().resume()
        await { page.findViewById<View>(R.id.certification_layout).visibility == View.VISIBLE }
        settle()
        page.findViewById<View>(R.id.rise_cash_btn).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ConfirmBankActivity::class.java.name, next.component!!.className)
        // The confirmation receives the cashable cents and the id of the newly bound card.
        assertEquals(12345L, next.getLongExtra("available_amount", 0))
        assertEquals(card.id, (next.getSerializableExtra("bank_info") as BindBankInfoEntity).id)
    }

    @Test
    fun recordsOfTheTotalPageShowPayAndCashOutRecords() {
        backend.state.addAccount("60006", "13900000806", "nick")
        backend.signIn("13900000806")
        // The pay record's 90 is shown as "-90 积分".
        user.addRecord("barley_record", "60006", "礼物5 ×3", 90)
        user.addRecord("cash_out_record", "60006", "提现 1.00 元到工商银行", 0)
        val page = Robolectric.buildActivity(MyTotalCashOutActivity::class.java).setup().get()
        // The title button opens the records screen, which is built here from the intent it
        // started.
        page.findViewById<View>(R.id.tv_title_fun).performClick()
        val records = Robolectric.buildActivity(CashOutRecordActivity::class.java, shadowOf(page).nextStartedActivity)
            .setup().get()
        // Returns null until the first row is bound, so await can poll on it.
        fun row(id: Int) = records.findViewById<RecyclerView>(R.id.rv_record).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<TextView>(id)?.text?.toString()
        await { row(R.id.barley_tv) == "-90 积分" }
        assertEquals("礼物5 ×3", row(R.id.description_tv))
        // Switches to the cash-out tab, which reloads the first row.
        records.findViewById<View>(R.id.tv_cash_out_record).performClick()
        await { row(R.id.description_tv) == "提现 1.00 元到工商银行" }
        // Cash-out rows leave the points field empty.
        assertEquals("", row(R.id.barley_tv))
    }
}
