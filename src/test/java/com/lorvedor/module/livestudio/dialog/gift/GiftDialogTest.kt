/*
 * Drives GiftDialog against the test Backend: a sender signs in, the dialog opens toward a
 * recipient, and gifts are sent in one of two ways. One is from the package page after a
 * confirmation dialog; the other is from the gift list with a count picked in a popup. Every
 * result the dialog reports is collected in results, so a refusal (reported with success false)
 * can be told apart from a package use that succeeds without a report. GiftState and the account
 * are read afterwards to check whether counts and balances really changed.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.furo.network.AppConfig
import com.google.gson.Gson
import com.lorvedor.module.livestudio.fragment.gift.BaseGiftFragment
import com.lorvedor.module.livestudio.fragment.gift.GiftListFragment
import com.lorvedor.module.livestudio.fragment.gift.PackageFragment
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.GiftState
import server.UserState

@RunWith(RobolectricTestRunner::class)
class GiftDialogTest {
    private val backend = Backend()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<GiftSuccessData>()
    private lateinit var gifts: GiftState

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("30101", "13900000311", "sender")
        backend.state.addAccount("30102", "13900000312", "anchor")
        // GiftState is fetched or created through state.of, and gift 5 is the only gift on the
        // list, so clickFirstItem picks it.
        gifts = backend.state.of(GiftState::class.java, ::GiftState)
        gifts.addGift(5, 30, 0).name = "rose"
        backend.signIn("13900000311")
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(toUser: String, onSuccess: () -> Unit = {}): GiftDialog {
        val dialog = GiftDialog.Builder(activity.supportFragmentManager).setDirectGift(true)
            .setToUser(ToUser(null, toUser, null, null)).setOnGiftSuccess(onSuccess).build()
        // The result hook is set before show so that no report from the first send is missed.
        dialog.mGiftParams.onGiftSendResult = { results += it }
        dialog.show()
        settle()
        return dialog
    }

    private inline fun <reified F : BaseGiftFragment<*>> page(dialog: GiftDialog): F {
        // Waits until the page exists and its adapter map has an entry, meaning its list has
        // loaded; the fragment is looked up again because it may not exist yet when the wait
        // starts.
        await { dialog.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.getAdapterMap()?.isNotEmpty() == true }
        return dialog.childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun clickFirstItem(fragment: BaseGiftFragment<*>) {
        val adapter = fragment.getAdapterMap().getValue(0)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, fragment.requireView(), 0)
        settle()
    }

    /**
     * Switches to the package page through the second child of the gift view's first child,
     * selects its first item, presses send and accepts the confirmation, then returns that
     * confirmation dialog.
     */
    private fun usePackageGift(dialog: GiftDialog): AlertDialog {
        ((dialog.mViewBinding.giftView.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        settle()
        clickFirstItem(page<PackageFragment>(dialog))
        assertEquals(View.VISIBLE, dialog.mViewBinding.tipPop.visibility)
        dialog.mViewBinding.sendBtn.performClick()
        // Pressing send on a package item raises this confirmation, and its positive button
        // performs the use.
        val confirm = dialog.mPackageUseDialog as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return confirm
    }

    @Test
    fun usedPackageGiftLeavesThePackage() {
        gifts.addPackageItem("30101", 8, "rose", 1, 3)
        val dialog = open("30102")
        val confirm = usePackageGift(dialog)
        // One of the three items is used, which leaves two on the server.
        await { gifts.packageNumber("30101", 8) == 2 }
        await { !confirm.isShowing }
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast())
        await { page<PackageFragment>(dialog).getAdapterMap().getValue(0).data.single().number == 2 }
        // A successful package use reports nothing to onGiftSendResult.
        assertTrue(results.isEmpty())
    }

    @Test
    fun refusedPackageGiftIsReportedAndKeptOpen() {
        gifts.addPackageItem("30101", 8, "rose", 1, 3)
        // No account named nobody exists, so the server refuses the gift.
        val confirm = usePackageGift(open("nobody"))
        await { results.isNotEmpty() }
        // Unlike a success, the refusal is reported, with success false.
        assertFalse(results.single().success)
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast())
        assertTrue(confirm.isShowing)
        assertEquals(3, gifts.packageNumber("30101", 8))
    }

    private fun sendGift(dialog: GiftDialog, optionIndex: Int) {
        dialog.mViewBinding.sendBtn.performClick()
        // The send button opens the count popup; its list is read from the latest dialog and
        // tapped by position.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<Any, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, optionIndex)
    }

    @Test
    fun giftIsSentInTheChosenCountWhileTheBalanceLasts() {
        // The offered counts are 1 and 3, so index 1 in sendGift means sending three.
        AppConfig.setCurrent(Gson().fromJson("""{"giftSendingOptions":[{"num":1},{"num":3}]}""", AppConfig::class.java))
        backend.state.setCoins("30101", 0, 100)
        var succeeded = 0
        val dialog = open("30102") { succeeded++ }
        clickFirstItem(page<GiftListFragment>(dialog))
        sendGift(dialog, 1)
        await { succeeded == 1 }
        // Three roses took 90 of the 100 given as the third setCoins argument, leaving 10, and the
        // spend is logged as one barley_record row.
        assertEquals(10, backend.state.account("30101").barley)
        assertEquals(90L, UserState.of(backend.state).records("barley_record", "30101").single()["barley"])
        assertEquals(3, results.single().number)

        // Another three would need 90 against the 10 left, so this send is refused and onSuccess
        // is not called again.
        sendGift(dialog, 1)
        await { results.size == 2 }
        assertFalse(results[1].success)
        assertEquals("钻石余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(1, succeeded)
    }
}
