/*
 * Drives the guard and fan-club dialog inside a real HonorListActivity against a local Backend.
 * Each test checks both what the dialog shows and what the backend state holds afterwards. Every
 * test starts with anchor 52001 and a signed-in viewer 52002, and openAsAnchor switches to the
 * anchor's own dialog. The open helpers clear the texts they later wait for, then poll with the
 * main looper's clock advanced, because list refresh and load-more run animated. Tests that page a
 * list first let earlier loads land with settle, and only then trigger the next page.
 */
package com.qz.video.activity_new.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.brivatix.ui.view.RefreshView
import com.qz.video.activity_new.RenameFansActivity
import com.qz.video.bean.eventbus.EventBusMessage
import com.qz.video.mvp.activity.HonorListActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.scqj.lib_base.lifecycle.LiveDataBusX
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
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
import server.RanksArea
import server.UserState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuardFansDialogTest {
    /**
     * A new Backend per test instance, started in setUp and stopped in tearDown, so seeded
     * accounts and areas never carry over to the next test.
     */
    private val backend = Backend()
    private lateinit var dialog: GuardFansDialog
    private lateinit var activity: HonorListActivity

    @Before
    fun setUp() {
        backend.start()
        // The anchor whose dialog is shown and the viewer who buys from it; only the viewer is
        // signed in here, so purchases and joins are charged to 52002.
        backend.state.addAccount("52001", "13900000620", "anchor")
        backend.state.addAccount("52002", "13900000621", "me")
        backend.signIn("13900000621")
        activity = Robolectric.buildActivity(HonorListActivity::class.java).setup().get()
        // The false argument gives the viewer's dialog; the anchor tests build one with true
        // instead.
        dialog = GuardFansDialog(activity, false, activity)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Reads straight from the dialog; the two-argument form below first narrows to one included
     * layout, because ids repeat across layouts.
     */
    private fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** Runs the clock too: refresh and load-more are animated. */
    private fun awaitAnimated(condition: () -> Boolean) = await {
        // Each poll moves the main looper's clock forward by 500 ms, so the animated refresh and
        // load-more states can finish and settle back to None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        condition()
    }

    /** The guard tab also loads the hidden fans tab's summary, by an animated auto-refresh. */
    private fun openGuardTab(tier: Int = 0) {
        dialog.findViewById<TextView>(R.id.tv_coin_silent_guard).text = "" // what an earlier showing left
        inLayout<TextView>(R.id.player_fans_layout, R.id.tv_fans_group_name).text = ""
        dialog.showForGuard("", "anchor", "", "52001", tier)
        // The texts were blanked first, so this only passes on values this showing loaded. Both
        // conditions are needed: the 300 price comes from the guard tab, and the club name comes
        // from the hidden fans summary.
        awaitAnimated { text(R.id.tv_coin_silent_guard).startsWith("300") && text(R.id.player_fans_layout, R.id.tv_fans_group_name) == "anchor的粉丝团" }
    }

    private fun openFansTab() {
        // Blanked for the same reason as in openGuardTab: a second openFansTab in one test must
        // wait for fresh data.
        dialog.findViewById<TextView>(R.id.tv_coin_life_fan).text = ""
        dialog.showForFans("", "anchor", "", "52001")
        awaitAnimated { text(R.id.tv_coin_life_fan).startsWith("100") }
    }

    /**
     * Ids such as recycler_view and tv_fans_group_name occur in both the player and anchor
     * layouts, so the containing layout is found first.
     */
    private fun <T : View> inLayout(layout: Int, id: Int) = dialog.findViewById<View>(layout).findViewById<T>(id)

    private fun text(layout: Int, id: Int) = inLayout<TextView>(layout, id).text.toString()

    /**
     * Counts adapter items rather than laid-out rows; the !! fails the test if the list has no
     * adapter yet.
     */
    private fun rows(layout: Int) = inLayout<RecyclerView>(layout, R.id.recycler_view).adapter!!.itemCount

    /**
     * The resource id the drawable was created from, so icons can be compared by R.drawable id.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun buyGuard(tier: Int) {
        openGuardTab(tier)
        dialog.findViewById<View>(R.id.btn_openGuard).performClick()
        // The dialog closes itself once the purchase completes, and that close is the only wait.
        await { !dialog.isShowing }
    }

    /** The anchor's own dialog, signed in as the anchor, with the guard tab shown. */
    private fun openAsAnchor() {
        // The current user switches to the anchor before the new dialog is built and loads.
        backend.signIn("13900000620")
        dialog = GuardFansDialog(activity, true, activity)
        dialog.showForGuard("", "anchor", "", "52001", 0)
        // The anchor dialog fills anchor_fans_layout rather than the player layout, so the wait
        // reads the club name there.
        awaitAnimated { text(R.id.anchor_fans_layout, R.id.tv_fans_group_name) == "anchor的粉丝团" }
    }

    /** The anchor's guard list, then its managers tab once the guard list has landed. */
    private fun openManagers() {
        inLayout<View>(R.id.anchor_guard_layout, R.id.iv_openGuardList).performClick()
        // The title shows zero guards here because the manager tests add managers but never
        // guards.
        await { text(R.id.tv_listGuard) == "守护榜(0)" }
        settle()
        inLayout<View>(R.id.anchor_guard_layout, R.id.tv_Manager).performClick()
    }

    @Test
    fun buyingAGuardWithEnoughCoinsHoldsTheTier() {
        backend.state.setCoins("52002", 1000, 0)
        // The bus channel the dialog posts the bought tier to; nulling it first means the last
        // wait can only pass on this purchase's post.
        val opened = LiveDataBusX.get().with("USER_OPEN_GUARD", Int::class.javaObjectType)
        opened.value = null
        openGuardTab()
        dialog.findViewById<View>(R.id.btn_openGuard).performClick()
        await { !dialog.isShowing }
        assertEquals(1, GuardFansArea.of(backend.state).guardTier("52001", "52002"))
        // 1000 coins less the 300 price that openGuardTab waits for leaves 700.
        assertEquals(700L, backend.state.account("52002").ecoin)
        await { opened.value == 1 }
    }

    @Test
    fun theUpgradeButtonWaitsForTheTiers() {
        dialog.showForGuard("", "anchor", "", "52001", 0)
        // Tapped before the tier list has loaded; the tap is ignored and the dialog stays open.
        dialog.findViewById<View>(R.id.btn_update_grade).performClick()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun buyingAGuardWithoutEnoughCoinsOpensTheTopUp() {
        backend.state.setCoins("52002", 100, 0)
        openGuardTab()
        dialog.findViewById<View>(R.id.btn_openGuard).performClick()
        await { !dialog.isShowing }
        assertEquals(0, GuardFansArea.of(backend.state).guardTier("52001", "52002"))
        assertEquals(100L, backend.state.account("52002").ecoin)
        // With 100 coins against a 300 price, nothing is charged or granted. The latest dialog is
        // a different one, opened after this one closed.
        assertTrue(ShadowDialog.getLatestDialog() !== dialog)
    }

    @Test
    fun joiningTheFanClubPostsTheTier() {
        backend.state.setCoins("52002", 100, 0)
        openFansTab()
        // The life-fan option costs 100, which the viewer's 100 coins exactly cover; the tier
        // posted and stored for it is 2.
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
        // No coins were set for the viewer, so the join fails with the balance toast, the dialog
        // closes and no fan tier is stored.
        dialog.findViewById<View>(R.id.btn_openFan).performClick()
        await { ShadowToast.getTextOfLatestToast() == "易币余额不足" }
        await { !dialog.isShowing }
        assertEquals(0, GuardFansArea.of(backend.state).fanTier("52001", "52002"))
    }

    @Test
    fun theGuardAndMemberListsPageToTheEndAndRefresh() {
        val area = GuardFansArea.of(backend.state)
        // 22 of each is one page of 20 plus two, so load-more must append exactly two rows and a
        // refresh must drop back to 20.
        for (i in 1..22) {
            area.addGuard("52001", "6100$i", 1)
            area.addFan("52001", "6100$i", 1)
        }
        openGuardTab()
        inLayout<View>(R.id.player_guard_layout, R.id.iv_openGuardList).performClick()
        val guards = inLayout<RefreshView>(R.id.player_guard_layout, R.id.refresh_layout)
        awaitAnimated { rows(R.id.player_guard_layout) == 20 }
        settle() // the list the dialog loaded on showing, and again on opening
        assertTrue(guards.autoLoadMore())
        // Waiting for state None as well as 22 rows shows that the load-more animation has ended,
        // not only that the rows arrived.
        awaitAnimated { rows(R.id.player_guard_layout) == 22 && guards.state == RefreshState.None }
        // A 23rd guard added after loading appears only through the refresh: the title counts 23,
        // while the list again holds the first page of 20.
        area.addGuard("52001", "61023", 1)
        guards.autoRefresh()
        awaitAnimated { text(R.id.player_guard_layout, R.id.tv_Guard) == "守护榜(23)" && guards.state == RefreshState.None }
        assertEquals(20, rows(R.id.player_guard_layout))

        dialog.findViewById<View>(R.id.rb_fans).performClick()
        inLayout<View>(R.id.player_fans_layout, R.id.iv_openFansList).performClick()
        val members = inLayout<RefreshView>(R.id.player_fans_layout, R.id.smart_refresh_layout)
        awaitAnimated { rows(R.id.player_fans_layout) == 20 }
        settle() // the members of the summary, then of the list
        // The member list pages the same way: 20, then 22 after load-more, then 20 after refresh.
        assertTrue(members.autoLoadMore())
        awaitAnimated { rows(R.id.player_fans_layout) == 22 && members.state == RefreshState.None }
        members.autoRefresh()
        awaitAnimated { rows(R.id.player_fans_layout) == 20 && members.state == RefreshState.None }
        // The count title still reports all 22 members after the refresh cut the rows back to 20.
        assertEquals("粉丝团成员(22)", text(R.id.player_fans_layout, R.id.tv_fans_count))
    }

    @Test
    fun theGuardListKeepsItsPageWhileTheMemberListPages() {
        val area = GuardFansArea.of(backend.state)
        // Only the guard list has a second page; the fan club has a single member.
        for (i in 1..22) area.addGuard("52001", "6100$i", 1)
        area.addFan("52001", "61001", 1)
        openGuardTab()
        inLayout<View>(R.id.player_guard_layout, R.id.iv_openGuardList).performClick()
        awaitAnimated { rows(R.id.player_guard_layout) == 20 }
        settle()
        dialog.findViewById<View>(R.id.rb_fans).performClick()
        inLayout<View>(R.id.player_fans_layout, R.id.iv_openFansList).performClick()
        settle()
        // Back on the guard tab after the member list was opened, load-more must still fetch guard
        // page two. That is two more rows, giving 22.
        dialog.findViewById<View>(R.id.rb_guard).performClick()
        val guards = inLayout<RefreshView>(R.id.player_guard_layout, R.id.refresh_layout)
        assertTrue(guards.autoLoadMore())
        awaitAnimated { rows(R.id.player_guard_layout) == 22 && guards.state == RefreshState.None }
    }

    @Test
    fun theGuardTiersShowTheLevelTheGuardPaidFor() {
        // 6300 coins pay for the 300 first tier and the two tier-2 purchases below.
        backend.state.setCoins("52002", 6300, 0)
        // The image points at the loopback address, so loading it never leaves the machine.
        UserState.of(backend.state).addImage("52001", "http://127.0.0.1:9/guard.png")
        openGuardTab()
        // Before any purchase, the hint names the 300 experience the first tier gives, and
        // tv_guard_coming1 is shown.
        assertEquals("开通后获得300守护经验", text(R.id.tv_love_level_need_to_upgrade))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_guard_coming1).visibility)
        dialog.dismiss()
        buyGuard(0)
        openGuardTab()
        // After tier 0 the level is 1 with 300 experience, and the hint asks for another 300 to
        // reach Lv.2. The bar is at 50, half of the 600 total.
        assertEquals("1", text(R.id.tv_figure_my_love_level))
        assertEquals(50, dialog.findViewById<ProgressBar>(R.id.home_progress).progress)
        assertEquals("再获得300守护经验升至Lv.2", text(R.id.tv_love_level_need_to_upgrade))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_max).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_guard_coming1).visibility)
        dialog.dismiss()
        buyGuard(2)
        // The second tier-2 purchase takes the guard to level 5, the top. The bar is full, the max
        // badge shows and the hint says the level is maxed.
        buyGuard(2)
        openGuardTab(2)
        assertEquals("5", text(R.id.tv_figure_my_love_level))
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.home_progress).progress)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_max).visibility)
        assertEquals("守护等级已满级", text(R.id.tv_love_level_need_to_upgrade))
    }

    @Test
    fun theClubShowsItsLevelAndHidesStealthMembers() {
        backend.state.setCoins("52002", 500, 0)
        // The viewer hides in rankings, so after it joins, its avatar in the member pile is the
        // mystery-man image.
        RanksArea.of(backend.state).setStealth("52002", true)
        openFansTab()
        // With 500 coins the viewer takes the love-fan option, after which the club icon is level
        // 3.
        dialog.findViewById<View>(R.id.ll_love_fan).performClick()
        dialog.findViewById<View>(R.id.btn_openFan).performClick()
        await { !dialog.isShowing }
        openFansTab()
        assertEquals(R.drawable.icon_fan_level3, resId(inLayout(R.id.player_fans_layout, R.id.ic_fans_level)))
        val pile = inLayout<ViewGroup>(R.id.player_fans_layout, R.id.fans_list)
        // The viewer is the club's only member, so the pile's first child is its avatar.
        assertEquals(R.drawable.ic_mystery_man, resId(pile.getChildAt(0) as ImageView))
    }

    @Test
    fun theAnchorRemovesManagers() {
        // The second manager has no phone, which it never needs because only the anchor signs in.
        backend.state.addAccount("52003", null, "helper")
        val area = GuardFansArea.of(backend.state)
        area.addManager("52001", "52002")
        area.addManager("52001", "52003")
        openAsAnchor()
        openManagers()
        val list = inLayout<RecyclerView>(R.id.anchor_guard_layout, R.id.recycler_view)
        await { rows(R.id.anchor_guard_layout) == 2 }
        // Removing the first row drops the title count to 1 and the list to one row. Removing
        // again empties it and shows the empty-state hint.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_guard_remove).performClick()
        await { text(R.id.tv_listManager) == "守护管理(1)" }
        assertEquals(1, rows(R.id.anchor_guard_layout))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_guard_remove).performClick()
        await { text(R.id.tv_listManager) == "守护管理(0)" }
        assertEquals("暂无守护管理", text(R.id.anchor_guard_layout, R.id.state_layout_empty_hint))
    }

    @Test
    fun loadingMoreManagersListsEachOnce() {
        val area = GuardFansArea.of(backend.state)
        // 22 guards give the guard list a second page, while there is one manager. Load-more on
        // the managers tab must neither append guard rows nor repeat the manager.
        for (i in 1..22) area.addGuard("52001", "6100$i", 1)
        area.addManager("52001", "52002")
        openAsAnchor()
        inLayout<View>(R.id.anchor_guard_layout, R.id.iv_openGuardList).performClick()
        await { text(R.id.tv_listGuard) == "守护榜(22)" }
        settle()
        inLayout<View>(R.id.anchor_guard_layout, R.id.tv_Manager).performClick()
        await { rows(R.id.anchor_guard_layout) == 1 }
        val managers = inLayout<RefreshView>(R.id.anchor_guard_layout, R.id.refresh_layout)
        assertTrue(managers.autoLoadMore())
        // Rows are counted only after the load-more animation ends, so a late response cannot
        // change them after the check.
        awaitAnimated { managers.state == RefreshState.None }
        assertEquals(1, rows(R.id.anchor_guard_layout))
    }

    @Test
    fun aGuardChangeReloadsTheAnchorsGuardList() {
        GuardFansArea.of(backend.state).addGuard("52001", "52002", 1)
        openAsAnchor()
        inLayout<View>(R.id.anchor_guard_layout, R.id.iv_openGuardList).performClick()
        await { rows(R.id.anchor_guard_layout) == 1 }
        settle()
        val list = inLayout<RecyclerView>(R.id.anchor_guard_layout, R.id.recycler_view)
        // Posting the event must make the dialog install a new adapter, and the new adapter must
        // again list the one guard.
        val before = list.adapter
        EventBus.getDefault().post(EventBusMessage(43))
        await { list.adapter !== before && rows(R.id.anchor_guard_layout) == 1 }
    }

    @Test
    fun aSecondTapOnARemovedManagerShowsTheRefusalAndReloads() {
        GuardFansArea.of(backend.state).addManager("52001", "52002")
        openAsAnchor()
        openManagers()
        await { rows(R.id.anchor_guard_layout) == 1 }
        val remove = inLayout<RecyclerView>(R.id.anchor_guard_layout, R.id.recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_guard_remove)
        remove.performClick()
        // The second tap repeats the removal for a user the first tap already removed. It ends in
        // the refusal toast, and the list reloads to an empty count.
        remove.performClick()
        await { ShadowToast.getTextOfLatestToast() == "该用户不是管理" }
        await { text(R.id.tv_listManager) == "守护管理(0)" && rows(R.id.anchor_guard_layout) == 0 }
    }

    @Test
    fun theAnchorsFansEntryShowsTheAnchorsClub() {
        backend.signIn("13900000620")
        dialog = GuardFansDialog(activity, true, activity)
        // Opened through the fans entry, the anchor still gets the anchor club layout; isShown
        // confirms that layout is on screen.
        dialog.showForFans("", "anchor", "", "52001")
        val name = inLayout<TextView>(R.id.anchor_fans_layout, R.id.tv_fans_group_name)
        awaitAnimated { name.text.toString() == "anchor的粉丝团" }
        assertTrue(name.isShown)
    }

    @Test
    fun theAnchorRenamesTheClub() {
        openAsAnchor()
        dialog.findViewById<View>(R.id.rb_fans).performClick()
        dialog.findViewById<View>(R.id.fans_group_layout).performClick()
        // The tap starts RenameFansActivity from the HonorListActivity, and the test builds that
        // screen from the started intent to drive it directly.
        val rename = Robolectric.buildActivity(RenameFansActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val name = rename.findViewById<EditText>(R.id.et_fans_group_name)
        assertEquals("anchor的粉丝团", name.text.toString())
        // A name of a single space is rejected with a toast and the screen stays open.
        name.setText(" ")
        rename.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("粉丝团名称不能为空", ShadowToast.getTextOfLatestToast())
        name.setText("星光团")
        rename.findViewById<View>(R.id.btn_save).performClick()
        // After a valid save the screen finishes, and the dialog then shows the new club name.
        await { rename.isFinishing }
        awaitAnimated { text(R.id.anchor_fans_layout, R.id.tv_fans_group_name) == "星光团" }
    }
}
