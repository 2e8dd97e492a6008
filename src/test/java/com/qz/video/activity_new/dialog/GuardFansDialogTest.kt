package com.qz.video.activity_new.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.air.combine.R
import com.qz.video.mvp.activity.HonorListActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.scqj.lib_base.lifecycle.LiveDataBusX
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.GuardFansArea
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuardFansDialogTest {
    private val backend = Backend()
    private lateinit var dialog: GuardFansDialog

    @Before
    fun setUp() {
        backend.start()
        backend.state.addAccount("52001", null, "anchor")
        backend.state.addAccount("52002", "13900000621", "me")
        backend.signIn("13900000621")
        val activity = Robolectric.buildActivity(HonorListActivity::class.java).setup().get()
        dialog = GuardFansDialog(activity, false, activity)
    }

    @After
    fun tearDown() = backend.stop()

    private fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun openGuardTab() {
        dialog.showForGuard("", "anchor", "", "52001", 0)
        await { text(R.id.tv_coin_silent_guard).startsWith("300") }
    }

    /** The fans tab loads by an animated auto-refresh: let its clock run. */
    private fun openFansTab() {
        dialog.showForFans("", "anchor", "", "52001")
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            text(R.id.tv_coin_life_fan).startsWith("100")
        }
    }

    @Test
    fun buyingAGuardWithEnoughCoinsHoldsTheTier() {
        backend.state.setCoins("52002", 1000, 0)
        openGuardTab()
        dialog.findViewById<View>(R.id.btn_openGuard).performClick()
        await { !dialog.isShowing }
        assertEquals(1, GuardFansArea.of(backend.state).guardTier("52001", "52002"))
        assertEquals(700L, backend.state.account("52002").ecoin)
    }

    @Test
    fun buyingAGuardWithoutEnoughCoinsOpensTheTopUp() {
        backend.state.setCoins("52002", 100, 0)
        openGuardTab()
        dialog.findViewById<View>(R.id.btn_openGuard).performClick()
        await { !dialog.isShowing }
        assertEquals(0, GuardFansArea.of(backend.state).guardTier("52001", "52002"))
        assertEquals(100L, backend.state.account("52002").ecoin)
        assertTrue(ShadowDialog.getLatestDialog() !== dialog)
    }

    @Test
    fun joiningTheFanClubPostsTheTier() {
        backend.state.setCoins("52002", 100, 0)
        openFansTab()
        dialog.findViewById<View>(R.id.ll_life_fan).performClick()
        dialog.findViewById<View>(R.id.btn_openFan).performClick()
        val joined = LiveDataBusX.get().with("USER_JOIN_FANS_GROUP", Int::class.javaObjectType)
        await { joined.value == 2 }
        assertEquals(2, GuardFansArea.of(backend.state).fanTier("52001", "52002"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun joiningWithoutCoinsShowsTheMessageAndCloses() {
        openFansTab()
        dialog.findViewById<View>(R.id.btn_openFan).performClick()
        await { ShadowToast.getTextOfLatestToast() == "易币余额不足" }
        await { !dialog.isShowing }
        assertEquals(0, GuardFansArea.of(backend.state).fanTier("52001", "52002"))
    }
}
