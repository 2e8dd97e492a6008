package com.qz.video.activity_new.activity.userInfo

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.qz.video.app.YZBApplication
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.UserState

@RunWith(RobolectricTestRunner::class)
class UserActivityTest {
    private val backend = Backend()
    private val user get() = UserState.of(backend.state)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(userId: String?): UserActivity = Robolectric.buildActivity(UserActivity::class.java,
        Intent(YZBApplication.getApp(), UserActivity::class.java).putExtra("extra_user_id", userId)).setup().get()

    private fun UserActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun UserActivity.listSize() = findViewById<RecyclerView>(R.id.rv_data_list).adapter!!.itemCount

    @Test
    fun anotherUsersProfileTabsAndFollow() {
        backend.state.addAccount("80001", "13900001001", "viewer")
        backend.state.addAccount("80002", "13900001002", "anchor")
        user.addImage("80002", "http://127.0.0.1/a.png")
        user.addImage("80002", "http://127.0.0.1/b.png")
        user.addTrend("80002", "hello", "2024-01-01")
        backend.signIn("13900001001")
        val screen = open("80002")
        await { screen.text(R.id.tv_mine_nickname) == "anchor" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_mine_edit).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_user_layout).visibility)
        assertEquals(1, screen.listSize())
        await { screen.findViewById<View>(R.id.ll_user_video_tab).performClick(); screen.listSize() == 2 }
        await { screen.findViewById<View>(R.id.ll_user_activity_tab).performClick(); screen.listSize() == 1 }
        settle()
        screen.findViewById<View>(R.id.tv_follow_state).performClick()
        // the follow reloads the page, which then counts the new fan
        await { screen.text(R.id.tv_user_fans) == "1" }
        assertTrue(screen.findViewById<CheckedTextView>(R.id.tv_follow_state).isChecked)
        assertTrue(user.following("80001").contains("80002"))
    }

    @Test
    fun ownPostsPageOnLoadMore() {
        backend.state.addAccount("80003", "13900001003", "me")
        repeat(12) { user.addTrend("80003", "post $it", "2024-01-01") }
        backend.signIn("13900001003")
        val screen = open("80003")
        await { screen.text(R.id.tv_mine_nickname) == "me" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_mine_edit).visibility)
        await { screen.findViewById<View>(R.id.ll_user_activity_tab).performClick(); screen.listSize() == 10 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_user_send_activity).visibility)
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(refresh) as OnLoadMoreListener
        loadMore.onLoadMore(refresh)
        await { screen.listSize() == 12 }
    }

    @Test
    fun noUserIdClosesTheScreen() {
        assertTrue(open(null).isFinishing)
    }
}
