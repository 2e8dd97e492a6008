/*
 * Tests the profile screen UserActivity, and PulishDynamicActivity reached from it, against a
 * Backend seeded through UserState and SoloArea. Each test adds accounts and content, signs in,
 * and opens a profile by extra_user_id. It waits for the nickname to show, since the profile loads
 * asynchronously. The helpers read a view's text, the item count of the data list, and the
 * resource id an ImageView's drawable was created from.
 */
package com.qz.video.activity_new.activity.userInfo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.furo.bridge.utils.UserInfoUtils
import com.qz.video.app.YZBApplication
import com.qz.video.bean.SDCardMedia
import com.qz.video.bean.eventbus.EventBusMessage
import com.qz.video.im.IMChatActivity
import com.qz.video.testing.Backend
import com.qz.video.testing.await
import com.qz.video.testing.settle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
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
import org.robolectric.shadows.ShadowToast
import server.SoloArea
import server.UserState
import java.io.File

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
    /**
     * createdFromResId lets a test compare the shown icon with a drawable resource.
     */
    private fun UserActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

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
        // The default tab holds a single row.
        assertEquals(1, screen.listSize())
        // no certification and no offer of 1-to-1 chat
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_mine_user_auth).visibility)
        assertEquals(R.drawable.icon_state_offline, screen.icon(R.id.icon_mine_state))
        // The click sits inside the condition, so each poll taps the tab again until the list
        // settles. Two images give 2 rows on the video tab, and one trend gives 1 row on the posts
        // tab.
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
        // Twelve posts, so the first page of 10 leaves 2 for load-more.
        repeat(12) { user.addTrend("80003", "post $it", "2024-01-01") }
        backend.signIn("13900001003")
        val screen = open("80003")
        await { screen.text(R.id.tv_mine_nickname) == "me" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_mine_edit).visibility)
        await { screen.findViewById<View>(R.id.ll_user_activity_tab).performClick(); screen.listSize() == 10 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_user_send_activity).visibility)
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // a full first page leaves load-more on
        assertTrue(SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore")
            .apply { isAccessible = true }.getBoolean(refresh))
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(refresh) as OnLoadMoreListener
        // Calling the listener directly stands in for a pull-up gesture and should bring the list
        // to 12.
        loadMore.onLoadMore(refresh)
        await { screen.listSize() == 12 }
    }

    @Test
    fun certifiedAnchorWithItsServedProfileChatAndShareLink() {
        backend.state.addAccount("81001", "13900001101", "viewer")
        backend.state.addAccount("81002", "13900001102", "anchor")
        user.certified.add("81002")
        user.profile("81002").apply {
            sex = "male"; birthday = "2000-01-01"; signature = "hello there"; location = "杭州"
        }
        // A 1-to-1 price of 30 is passed to the chat screen as EXTRA_PRICE.
        SoloArea.of(backend.state).offer("81002", 30)
        backend.signIn("13900001101")
        val screen = open("81002")
        await { screen.text(R.id.tv_mine_nickname) == "anchor" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_mine_user_auth).visibility)
        assertEquals(R.drawable.icon_state_free, screen.icon(R.id.icon_mine_state))
        assertEquals(R.drawable.ic_male, screen.icon(R.id.iv_user_sex))
        // The age shown is computed from the birthday by UserInfoUtils.getAge.
        assertEquals(UserInfoUtils.getAge("2000-01-01").toString(), screen.text(R.id.tv_user_age))
        val row = screen.findViewById<RecyclerView>(R.id.rv_data_list).findViewHolderForAdapterPosition(0)!!.itemView
        // The info row joins signature, location and birthday, one per line.
        assertEquals("签名：hello there\n所在地：杭州\n生日：2000-01-01", (row as TextView).text.toString())
        screen.findViewById<View>(R.id.iv_user_chat).performClick()
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(IMChatActivity::class.java.name, chat.component!!.className)
        // The IM user id is the account name prefixed with "im_".
        assertEquals("im_81002", chat.getStringExtra(IMChatActivity.EXTRA_IM_USER))
        assertEquals(30, chat.getIntExtra(IMChatActivity.EXTRA_PRICE, 0))
        screen.findViewById<View>(R.id.iv_mine_share).performClick()
        // Sharing goes through a chooser, so the real share intent is carried in EXTRA_INTENT.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text ends with a new line and the profile link built from the backend address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n" + backend.state.address + "h5/user?name=81002"))
        // in a 1-to-1 chat the anchor is busy
        SoloArea.of(backend.state).open("81002", "81001")
        // After this EventBus message the screen reloads the anchor's state, and the icon turns
        // busy.
        EventBus.getDefault().post(EventBusMessage(38))
        await { screen.icon(R.id.icon_mine_state) == R.drawable.icon_state_busy }
    }

    @Test
    fun publishedPostShowsOnThePostsTabAndAnEmptyOneIsRefused() {
        backend.state.addAccount("81003", "13900001103", "me")
        backend.signIn("13900001103")
        val profile = open("81003")
        await { profile.text(R.id.tv_mine_nickname) == "me" }
        profile.findViewById<View>(R.id.ll_user_activity_tab).performClick()
        profile.findViewById<View>(R.id.iv_user_send_activity).performClick()
        val publish = Robolectric.buildActivity(PulishDynamicActivity::class.java, shadowOf(profile).nextStartedActivity)
            .setup().get()
        // Publishing with neither text nor image is refused with a toast, and nothing reaches the
        // server.
        publish.findViewById<View>(R.id.btn_publish).performClick()
        settle()
        assertEquals(publish.getString(R.string.publish_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(publish.isFinishing)
        // isNullOrEmpty also covers a user who has no trends entry at all.
        assertTrue(user.trends["81003"].isNullOrEmpty())
        // an image from the app's picker, and the text
        val image = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        publish.findViewById<View>(R.id.ll_select_iamge).performClick()
        val picker = shadowOf(publish).nextStartedActivityForResult.intent
        // The picker is opened with type 2, and its result carries media type 2 and the file path.
        assertEquals(2, picker.getIntExtra("type", 0))
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("media_data", SDCardMedia().apply { mediaType = 2; mediaPath = image.path }))
        publish.findViewById<EditText>(R.id.et_content).setText("my first post")
        // "my first post" is 13 characters, counted against a limit of 140.
        assertEquals("13/140", publish.findViewById<TextView>(R.id.tv_text_number).text.toString())
        publish.findViewById<View>(R.id.btn_publish).performClick()
        await { publish.isFinishing }
        // Back on the profile, the posts tab reloads and shows the new post.
        await { profile.listSize() == 1 }
        val post = user.trends.getValue("81003").single()
        assertEquals("my first post", post["content"])
        // The server recorded the image by file name and byte size.
        assertEquals(listOf(mapOf("name" to image.name, "size" to 300)), post["images"])
    }

    @Test
    fun noUserIdClosesTheScreen() {
        // With no user id, the screen finishes during setup.
        assertTrue(open(null).isFinishing)
    }
}
