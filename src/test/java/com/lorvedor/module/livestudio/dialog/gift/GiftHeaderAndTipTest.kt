/*
 * Builds two gift-dialog views directly in an activity and checks them: the AllGiftTipPop tip
 * shown for a selected gift, and the GiftDialogTopNobleView header, whose content depends on
 * AppConfig and the viewer's noble level.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.air.combine.R
import com.brivatix.resources.room.entities.DBResourcesGiftEntity
import com.furo.network.AppConfig
import com.furo.network.bean.PackageGift
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftHeaderAndTipTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun tipTogglesOnTheSameGiftAndSkipsGiftsWithoutDescription() {
        val tip = AllGiftTipPop(activity, null)
        val rose = DBResourcesGiftEntity(5, "rose", "", 30, "送给你")
        tip.setData(rose)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("30", tip.findViewById<TextView>(R.id.tv_gift_cost).text.toString())
        // Setting the same gift again hides the tip, so repeated taps toggle it.
        tip.setData(rose)
        assertEquals(View.GONE, tip.visibility)
        // A gift with an empty description keeps the tip hidden.
        tip.setData(DBResourcesGiftEntity(6, "kiss", "", 10, ""))
        assertEquals(View.GONE, tip.visibility)

        // setTypeStr gives a nullable result, hence the non-null assertion. A package item shows
        // no cost: cost_layout goes INVISIBLE, keeping its space, and the type text shows instead.
        tip.setData(PackageGift(8, "car", "", 1, 3, "跑车").setTypeStr("座驾")!!)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(View.INVISIBLE, tip.findViewById<View>(R.id.cost_layout).visibility)
        assertEquals("座驾", tip.findViewById<TextView>(R.id.tv_gift_type).text.toString())
        // A list gift shown after a package item brings the cost row back.
        tip.setData(rose)
        assertEquals(View.VISIBLE, tip.findViewById<View>(R.id.cost_layout).visibility)
    }

    @Test
    fun headerShowsNobleOrJoinPromptAndOnlyConfiguredEntries() {
        // nobleOpenConfig set to open is what makes the open button visible and sh_view gone.
        AppConfig.setCurrent(Gson().fromJson("""{"nobleOpenConfig":"open"}""", AppConfig::class.java))
        val header = GiftDialogTopNobleView(activity)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.noble_open_bt).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.sh_view).visibility)
        header.setNoble(3)
        assertEquals("子爵", header.findViewById<TextView>(R.id.noble_name).text.toString())
        // Level 0 has no title, so the name falls back to the join prompt and noble_open_zs shows.
        header.setNoble(0)
        assertEquals("成为贵族", header.findViewById<TextView>(R.id.noble_name).text.toString())
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.noble_open_zs).visibility)
    }
}
