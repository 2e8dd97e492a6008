/*
 * Checks the lock-settings screen for a video. The "time" extra is the video length in seconds,
 * and the "price" and "duration" extras prefill an existing lock. The toolbar's done button
 * validates its fields in a fixed order: price set, free time set, free time not longer than the
 * video, and free time from 5 to 20 seconds. Each failure shows a toast and leaves the screen
 * open. Success finishes the screen with RESULT_OK and a result intent carrying "price" and
 * "time", both 0 when the lock is unchecked.
 */
package com.qz.video.mvp.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.air.combine.R
import com.qz.video.app.YZBApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoLockActivityTest {

    /**
     * The caller's lambda fills the intent before the build, so each test picks its own extras.
     */
    private fun open(intent: Intent.() -> Unit) = Robolectric.buildActivity(
        VideoLockActivity::class.java,
        Intent(YZBApplication.getApp(), VideoLockActivity::class.java).apply(intent)
    ).setup().get()

    private fun string(id: Int) = YZBApplication.getApp().getString(id)

    @Test
    fun freeTimeMustBeFiveToTwentySecondsAndWithinTheVideo() {
        val screen = open { putExtra("time", 12L) }
        val done = screen.findViewById<View>(R.id.toolbar_right)
        screen.findViewById<CheckBox>(R.id.check).isChecked = true
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.price_layout).visibility)
        done.performClick()
        // With the lock checked and no price typed, the first check to fail is the price.
        assertEquals(string(R.string.set_video_price), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.price_edit).setText("30")
        done.performClick()
        assertEquals(string(R.string.set_video_free_time), ShadowToast.getTextOfLatestToast())
        val time = screen.findViewById<EditText>(R.id.time_edit)
        // Against a 12-second video, 15 fails the not-longer-than-the-video rule, and 4 fails the
        // five-second minimum.
        for ((value, message) in listOf("15" to "免费时长不能超过视频时长", "4" to string(R.string.video_free_time_too_short))) {
            time.setText(value)
            done.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        assertFalse(screen.isFinishing)
        time.setText("10")
        done.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The -1 defaults would show if an extra were missing, so these asserts prove both values
        // were returned.
        assertEquals(30, shadowOf(screen).resultIntent.getIntExtra("price", -1))
        assertEquals(10, shadowOf(screen).resultIntent.getIntExtra("time", -1))
    }

    @Test
    fun overTwentySecondsIsTooLongEvenInALongVideo() {
        // A 21-second free time fits inside the 60-second video but still breaks the 20-second
        // cap.
        val screen = open { putExtra("time", 60L).putExtra("price", 8).putExtra("duration", 21) }
        // an existing lock is shown checked and filled in
        assertTrue(screen.findViewById<CheckBox>(R.id.check).isChecked)
        assertEquals("8", screen.findViewById<EditText>(R.id.price_edit).text.toString())
        screen.findViewById<View>(R.id.toolbar_right).performClick()
        assertEquals("视频时长过长", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uncheckedClearsTheLock() {
        val screen = open { putExtra("time", 60L).putExtra("price", 8).putExtra("duration", 10) }
        screen.findViewById<CheckBox>(R.id.check).isChecked = false
        screen.findViewById<View>(R.id.toolbar_right).performClick()
        // Unchecking returns 0 for both price and time, even though the screen opened with a lock
        // of 8.
        assertEquals(0, shadowOf(screen).resultIntent.getIntExtra("price", -1))
        assertEquals(0, shadowOf(screen).resultIntent.getIntExtra("time", -1))
    }
}
