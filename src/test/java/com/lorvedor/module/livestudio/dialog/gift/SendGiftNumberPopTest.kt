/*
 * Opens SendGiftNumberPop over the activity's decor view with counts taken from
 * AppConfig.giftSendingOptions. It checks that choosing a listed count, or confirming a valid
 * custom one, passes the count to the showAt callback, which collects it in picked.
 */
package com.lorvedor.module.livestudio.dialog.gift

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.furo.network.AppConfig
import com.google.gson.Gson
import com.lorvedor.module.livestudio.adapter.SendGiftNumberAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SendGiftNumberPopTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val picked = mutableListOf<Int>()

    private fun show(): SendGiftNumberPop {
        // The configuration is set before the pop is created and shown, so the list is filled from
        // these three counts.
        AppConfig.setCurrent(Gson().fromJson("""{"giftSendingOptions":[{"num":1},{"num":10},{"num":99}]}""", AppConfig::class.java))
        return SendGiftNumberPop(activity).apply { showAt(activity.window.decorView) { picked += it } }
    }

    @Test
    fun offersTheConfiguredCountsFirstAtTheBottom() {
        val pop = show()
        val list = pop.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as SendGiftNumberAdapter
        assertEquals(listOf(1, 10, 99), adapter.data.map { it.num })
        // reverseLayout is what puts the first count, 1, at the bottom.
        assertTrue((list.layoutManager as LinearLayoutManager).reverseLayout)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 1)
        // Position 1 maps to 10, and picking it also closes the pop.
        assertEquals(listOf(10), picked)
        assertFalse(pop.isShowing)
    }

    @Test
    fun customCountIsTappedAndMustBeAtLeastOne() {
        val custom = show().findViewById<View>(R.id.zdy_tv)
        // Idling the looper lets the pop lay out, so the location and size read next are real
        // rather than zero.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { custom.getLocationInWindow(it) }
        // The tap is sent as a DOWN and UP pair at the centre of zdy_tv in window coordinates,
        // dispatched through the root view rather than by performClick.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            custom.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + custom.width / 2f, at[1] + custom.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.et_number)
        // Zero is refused with a toast and reaches no callback, and the same input dialog then
        // accepts a second try.
        input.setText("0")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast())
        assertTrue(picked.isEmpty())
        input.setText("5")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(listOf(5), picked)
    }
}
