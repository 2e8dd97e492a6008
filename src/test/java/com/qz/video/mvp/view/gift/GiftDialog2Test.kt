package com.qz.video.mvp.view.gift

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.furo.network.AppConfig
import com.google.gson.Gson
import com.qz.video.mvp.adapter.GiftAdapter
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import lib.user.data.asset.UserAssetManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.GiftState

@RunWith(RobolectricTestRunner::class)
class GiftDialog2Test {
    private val backend = Backend()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("30201", "13900000321", "viewer")
        backend.state.addAccount("30202", "13900000322", "anchor")
        val gifts = backend.state.of(GiftState::class.java, ::GiftState)
        gifts.tabs.putAll(mapOf(5 to "coin", 12 to "粉丝", 17 to "专属"))
        gifts.addGift(5, 30, 0).name = "rose"
        gifts.addGift(6, 1, 0).apply { name = "hidden"; type = 20 }
        backend.signIn("13900000321")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tabsAndGiftsComeFromTheServersCatalogueLessTheHiddenOnes() {
        val dialog = GiftDialog2(activity, true)
        val tabs = dialog.findViewById<RadioGroup>(R.id.radio_group)
        assertEquals(listOf(1), (0 until tabs.childCount).map { tabs.getChildAt(it).id })
        val gifts = (dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter as GiftAdapter).list
        assertEquals(listOf("rose"), gifts.map { it.name })
    }

    @Test
    fun aCountBeyondTheBalanceIsCutToWhatItCovers() {
        backend.state.setCoins("30201", 0, 100)
        AppConfig.setCurrent(Gson().fromJson("""{"giftSendingOptions":[{"num":1},{"num":5}]}""", AppConfig::class.java))
        val dialog = GiftDialog2(activity, true)
        dialog.setAnchorView(activity.window.decorView)
        dialog.setGiftName("30202")
        dialog.show()
        await { dialog.findViewById<TextView>(R.id.e_diamonds_account_tv).text.toString() == "钻石 100" }
        dialog.sendGiftFlow((dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter as GiftAdapter).list[0])
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val options = list.adapter as BaseQuickAdapter<Any, *>
        options.getOnItemClickListener()!!.onItemClick(options, list, 1)
        assertEquals("余额不足，购买失败", ShadowToast.getTextOfLatestToast())
        await { backend.state.account("30201").barley == 10L }
        await { UserAssetManager.ownerName.getProperty().barley == 10L }
        settle()
        assertEquals("钻石 10", dialog.findViewById<TextView>(R.id.e_diamonds_account_tv).text.toString())
    }
}
