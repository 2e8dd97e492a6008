/*
 * Tests the gift panel, GiftDialog2, against a local Backend whose GiftState holds the gift
 * catalogue, tabs and package items. The viewer "30201" is signed in and gifts are sent to the
 * anchor "30202". open installs the app's count options, shows the panel and waits for the diamond
 * balance, so sends happen only once the balance is known. sendFirstGift then picks an option in
 * the count popup. The catalogue helper changes the server data and signs in again, because the
 * app loads the catalogue at log-in; a change made without it would not reach the panel. The
 * remaining tests cover hidden gifts, noble and exclusive gifts, graffiti charges, tool transfers
 * and single-use pay tokens.
 */
package com.qz.video.mvp.view.gift

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.furo.bridge.pay.RechargeActivity
import com.furo.network.AppConfig
import com.google.gson.Gson
import com.qz.video.mvp.adapter.GiftAdapter
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import lib.core.base.net.gift.GiftApiService
import lib.user.data.asset.UserAssetManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.GiftState
import server.RanksArea

@RunWith(RobolectricTestRunner::class)
class GiftDialog2Test {
    private val backend = Backend()
    /**
     * The host activity is built when the test instance is made, before setUp runs, and every
     * dialog is attached to it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("30201", "13900000321", "viewer")
        backend.state.addAccount("30202", "13900000322", "anchor")
        gifts.tabs.putAll(mapOf(5 to "coin", 12 to "粉丝", 17 to "专属"))
        // Rose costs 30 per gift; the overspend test below works from that price.
        gifts.addGift(5, 30, 0).name = "rose"
        // Gift type 20 marks this one as hidden; the catalogue test expects it left out of the
        // list.
        gifts.addGift(6, 1, 0).apply { name = "hidden"; type = 20 }
        backend.signIn("13900000321")
    }

    private val gifts get() = backend.state.of(GiftState::class.java, ::GiftState)

    /** Changes the server's catalogue and signs in again, so the app loads it as it does at log-in. */
    private fun catalogue(change: GiftState.() -> Unit) {
        gifts.change()
        backend.signIn("13900000321")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tabsAndGiftsComeFromTheServersCatalogueLessTheHiddenOnes() {
        val dialog = GiftDialog2(activity, true)
        val tabs = dialog.findViewById<RadioGroup>(R.id.radio_group)
        // Despite three tabs on the server, the panel is expected to hold a single tab button,
        // whose id is 1.
        assertEquals(listOf(1), (0 until tabs.childCount).map { tabs.getChildAt(it).id })
        val gifts = (dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter as GiftAdapter).list
        assertEquals(listOf("rose"), gifts.map { it.name })
    }

    /** The panel to user 30202, shown once the balance [diamonds] has loaded. */
    private fun open(diamonds: Long): GiftDialog2 {
        // The count options are 1 and 5, so option index 0 sends one gift and index 1 sends five.
        AppConfig.setCurrent(Gson().fromJson("""{"giftSendingOptions":[{"num":1},{"num":5}]}""", AppConfig::class.java))
        val dialog = GiftDialog2(activity, true)
        dialog.setAnchorView(activity.window.decorView)
        dialog.setGiftName("30202")
        dialog.show()
        await { dialog.findViewById<TextView>(R.id.e_diamonds_account_tv).text.toString() == "钻石 $diamonds" }
        return dialog
    }

    /** Sends the tab's first gift in the count popup's option [index]. */
    private fun sendFirstGift(dialog: GiftDialog2, index: Int) {
        // The adapter's item-click listener is called directly on the popup's list, which picks
        // the count without a touch.
        dialog.sendGiftFlow((dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter as GiftAdapter).list[0])
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val options = list.adapter as BaseQuickAdapter<Any, *>
        options.getOnItemClickListener()!!.onItemClick(options, list, index)
    }

    @Test
    fun aCountBeyondTheBalanceIsCutToWhatItCovers() {
        backend.state.setCoins("30201", 0, 100)
        val dialog = open(100)
        // Five roses at 30 cost 150, more than the 100 diamonds. The count is cut to the 3 that
        // 100 covers, which spends 90 and leaves 10.
        sendFirstGift(dialog, 1)
        assertEquals("余额不足，购买失败", ShadowToast.getTextOfLatestToast())
        await { backend.state.account("30201").barley == 10L }
        await { UserAssetManager.getProperty().barley == 10L }
        settle()
        assertEquals("钻石 10", dialog.findViewById<TextView>(R.id.e_diamonds_account_tv).text.toString())
    }

    @Test
    fun rechargeFromTheMoneyShortDialogOpensAndIsAnsweredUnpaid() {
        // Rose is repriced with 1 as the third argument. A 10-coin balance then cannot pay 30, so
        // the money-short dialog shows.
        catalogue { addGift(5, 30, 1).name = "rose" }
        backend.state.setCoins("30201", 10, 0)
        sendFirstGift(open(0), 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RechargeActivity::class.java.name, opened.component!!.className)
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java, opened).setup().get()
        settle()
        val pay = recharge.supportFragmentManager.findFragmentByTag("RechargePayDialog")!!.requireView()
        pay.findViewById<View>(R.id.tv_ok).performClick()
        // The pay dialog reports order R1 as unpaid, and the server coin balance stays at 10.
        await { ((pay as ViewGroup).getChildAt(0) as TextView).text.toString() == "订单 R1 未支付，余额不变" }
        assertEquals(10, backend.state.account("30201").ecoin)
    }

    @Test
    fun aNobleGiftAboveTheUsersNobilityAsksForIt() {
        // The crown needs noble level 3; tapping it shows the prompt to open the rank instead of
        // selecting it.
        catalogue { addGift(9, 10, 0).apply { name = "crown"; type = 7; nobleLevel = 3 } }
        val list = open(0).findViewById<RecyclerView>(R.id.recycler_view)
        val crown = (list.adapter as GiftAdapter).list.indexOfFirst { it.name == "crown" }
        list.findViewHolderForAdapterPosition(crown)!!.itemView.performClick()
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.vip_please_open).visibility)
        // The selection stays at -1, so the noble gift was not selected.
        assertEquals(-1, (list.adapter as GiftAdapter).selectedPosition)
    }

    @Test
    fun anExclusiveGiftIsRefusedOnlyWhileLocked() {
        catalogue { addGift(9, 10, 0).apply { name = "heart"; type = 17 } }
        val dialog = open(0)
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        val heart = (list.adapter as GiftAdapter).list.indexOfFirst { it.name == "heart" }
        list.findViewHolderForAdapterPosition(heart)!!.itemView.performClick()
        settle()
        assertEquals(heart, (list.adapter as GiftAdapter).selectedPosition)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ExclusiveGiftDialog"))
        // With the lock off, the heart was simply selected. Turning the lock on makes the same tap
        // open ExclusiveGiftDialog.
        dialog.exclusiveLocked = true
        list.findViewHolderForAdapterPosition(heart)!!.itemView.performClick()
        settle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ExclusiveGiftDialog"))
    }

    @Test
    fun graffitiIsChargedInTheCurrencyItIsCheckedIn() {
        // The graffiti tab's canvas needs at least 2 gifts. Star costs 10, so the draw costs 20
        // diamonds, taking 100 to 80 while coins stay at 100.
        catalogue { tabs[8] = "涂鸦"; canvas["minNum"] = 2; addGift(7, 10, 0).apply { name = "star"; type = 13; tabId = 8 } }
        backend.state.setCoins("30201", 100, 100)
        val dialog = open(100)
        dialog.findViewById<RadioButton>(8).performClick()
        val canvas = dialog.findViewById<View>(R.id.graffiti_view)
        // A down, move and up from x 10 to x 100 draws one stroke on the canvas.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, x) ->
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        dialog.findViewById<View>(R.id.send_gift_btn).performClick()
        await { backend.state.account("30201").barley == 80L }
        assertEquals(100, backend.state.account("30201").ecoin)
    }

    @Test
    fun givingAToolMovesItToTheReceiver() {
        // The viewer owns 3 horns, marked as transferable.
        gifts.addPackageItem("30201", 9, "horn", 1, 3).transfer = true
        val dialog = open(0)
        // The package is loaded on request; tab button 101 appears only once it has arrived.
        dialog.refreshIfTab5()
        await { dialog.findViewById<RadioButton>(101) != null }
        dialog.findViewById<RadioButton>(101).performClick()
        val tools = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        await { tools.childCount == 1 }
        tools.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.btn_package_tool_donate).performClick()
        val donate = ShadowDialog.getLatestDialog()
        donate.findViewById<EditText>(R.id.et_receiver).setText("30202")
        donate.findViewById<EditText>(R.id.et_number).setText("2")
        donate.findViewById<View>(R.id.tv_confirm).performClick()
        // Giving 2 horns leaves the receiver with 2 and the giver with 3 minus 2, which is 1.
        await { gifts.packageNumber("30202", 9) == 2 }
        assertEquals(1, gifts.packageNumber("30201", 9))
    }

    @Test
    fun aPayTokenBuysGoodsOnce() {
        RanksArea.of(backend.state).setGoodsPrice("3", 10)
        backend.state.setCoins("30201", 100, 0)
        val replies = mutableListOf<String>()
        repeat(2) {
            // The same token is sent twice: the first reply is "ok" and the second "fail", so 100
            // coins are charged 10 only once, leaving 90.
            GiftApiService.sendGoods("3", "token-1").subscribe { replies += it.retval }
            // Each send is awaited before the next, so the replies arrive in order.
            await { replies.size == it + 1 }
        }
        assertEquals(listOf("ok", "fail"), replies)
        assertEquals(90, backend.state.account("30201").ecoin)
    }
}
