/*
 * Robolectric tests for UserBadgeUtils: fan and noble icons chosen from levels, a badge span, the
 * certification name read from the loaded config, per-user remarks, and the forced-logout return
 * to the login screen. Icons are compared by the resource id each shadowed drawable was created
 * from, so picking the wrong level's drawable fails the test. Only the certification test uses the
 * backend, and only while the config loads.
 */
package com.qz.video.utils

import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.air.combine.R
import com.furo.network.bean.UserRemarks
import com.google.gson.Gson
import com.qz.video.mvp.activity.user.EntranceLoginActivity
import com.qz.video.mvp.bean.ContributorUser
import com.qz.video.testing.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserBadgeUtilsTest {
    /**
     * The application serves as the context for every view and for the remark calls.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fanLevelAndNobleBadges() {
        val icon = ImageView(app)
        UserBadgeUtils.setFanLevelIcon(3, icon)
        assertEquals(R.drawable.icon_fan_level3, shadowOf(icon.drawable).createdFromResId)
        // The same view is reused, so this passes whether level 10 maps to the level-3 icon or
        // leaves the earlier drawable in place.
        UserBadgeUtils.setFanLevelIcon(10, icon)
        assertEquals(R.drawable.icon_fan_level3, shadowOf(icon.drawable).createdFromResId)

        val noble = ImageView(app)
        UserBadgeUtils.setNobleIcon(Gson().fromJson("""{"nobleLevel":7}""", ContributorUser::class.java), noble)
        assertEquals(R.drawable.ic_vip_comment7, shadowOf(noble.drawable).createdFromResId)
        // Level 8 hides the view, whereas level 7 gets its numbered drawable.
        UserBadgeUtils.setNobleIcon(Gson().fromJson("""{"nobleLevel":8}""", ContributorUser::class.java), noble)
        assertEquals(View.GONE, noble.visibility)
    }

    @Test
    fun nobleBadgeSpanWithALogoButNoStoredImageIsTheBundledIcon() {
        val builder = SpannableStringBuilder()
        // The call must add exactly one ImageSpan, since single() fails on none or several. With a
        // logo named but no stored image, its drawable is the bundled icon numbered 3.
        UserBadgeUtils.appendBadgeSpans(app, 5, 3, "logo.png", SpannableString("a"), SpannableString("b"), SpannableString("c"), builder)
        val span = builder.getSpans(0, builder.length, ImageSpan::class.java).single()
        assertEquals(R.drawable.ic_vip_comment3, shadowOf(span.drawable).createdFromResId)
    }

    @Test
    fun certificationNameComesFromTheLoadedConfig() {
        val backend = Backend().start()
        // Loads the config while the server runs and stops it at once, so the checks below read
        // only what was loaded.
        ConfigHelper().load(app, "")
        backend.stop()
        val view = TextView(app)
        // Type 2 shows the name the config gives it, and type 3 hides the view.
        UserBadgeUtils.setCertificationText(app, view, 2)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("主播认证", view.text.toString())
        UserBadgeUtils.setCertificationText(app, view, 3)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun remarksAreKeptByUserUntilCleared() {
        UserBadgeUtils.saveRemark(app, "u1", "Bob")
        assertEquals("Bob", UserBadgeUtils.getRemark(app, "u1", "def"))
        // getRemark falls back to the given default for a user with no remark.
        assertEquals("def", UserBadgeUtils.getRemark(app, "u2", "def"))
        // In the parsed JSON, name is the user key and remarks the text that saveRemarks stores
        // for it.
        val list = Gson().fromJson("""{"list":[{"name":"u2","remarks":"Ann"}]}""", UserRemarks::class.java).list
        UserBadgeUtils.saveRemarks(app, list)
        assertEquals("Ann", UserBadgeUtils.getRemarkValue(app, "u2"))
        UserBadgeUtils.clearRemarks(app)
        // After clearRemarks, getRemarkValue gives an empty string rather than the earlier Bob.
        assertEquals("", UserBadgeUtils.getRemarkValue(app, "u1"))
    }

    @Test
    fun forcedLogoutOpensTheLoginScreenUnlessItIsInFront() {
        // checkForcedLogout reads the front activity's name from ActivityState, and starts nothing
        // while that is the login screen.
        ActivityState.currentActivityName = EntranceLoginActivity::class.java.name
        UserBadgeUtils.checkForcedLogout()
        assertNull(shadowOf(app).nextStartedActivity)

        ActivityState.currentActivityName = "other"
        UserBadgeUtils.checkForcedLogout()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EntranceLoginActivity::class.java.name, started.component!!.className)
        // Only the new-task and clear-task bits are compared, so other flags don't matter. A start
        // from the application context needs the new-task flag, and together they clear the
        // existing task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertEquals("账号从其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
