/*
 * Drives the video-shooting screen under Robolectric with a virtual RxJava clock. It checks three
 * cases: a clip of seven seconds or more is previewed and handed to the publish screen, a shorter
 * clip is dropped, and recording needs write permission to storage. setUp swaps in a TestScheduler
 * as the computation scheduler before any activity is built, so the screen's timers fire only when
 * a test advances the clock. tearDown puts the default schedulers back. The record helper is the
 * shared path: tap start, advance the clock, then drain the main looper so work posted back to the
 * UI has been applied before the asserts run.
 */
package com.qz.video.mvp.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.air.combine.R
import com.qz.video.app.YZBApplication
import com.qz.video.mvp.qz.activity.YZBPublishVideoActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShootVideoActivityTest {
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // This must be installed before the activity is set up, so any timer it takes from the
        // computation scheduler runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        shadowOf(YZBApplication.getApp()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun ShootVideoActivity.record(seconds: Long) {
        findViewById<View>(R.id.start).performClick()
        // Advancing fires the scheduled ticks, but anything they post to the main thread runs only
        // on the idle that follows.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ShootVideoActivity.shown(id: Int) = findViewById<View>(id).visibility

    @Test
    fun recordsAClipPreviewsItAndGoesOnToPublish() {
        val screen = Robolectric.buildActivity(ShootVideoActivity::class.java).setup().get()
        screen.record(8)
        // After 8 seconds the bar is expected at 80, which ties progress to 10 units per recorded
        // second in this flow.
        assertEquals(80, screen.findViewById<ProgressBar>(R.id.progress).progress)
        assertEquals(YZBApplication.getApp().getString(R.string.video_shooting_has_seconds, 8L),
            screen.findViewById<TextView>(R.id.tip).text.toString())
        assertEquals(View.GONE, screen.shown(R.id.tip_7s))
        // a second tap ends the recording: at 7 s or more it is previewed
        screen.findViewById<View>(R.id.start).performClick()
        assertEquals(View.VISIBLE, screen.shown(R.id.next_step))
        assertEquals(View.VISIBLE, screen.shown(R.id.ksy_view))

        screen.findViewById<View>(R.id.next_step).performClick()
        val publish = shadowOf(screen).nextStartedActivity
        assertEquals(YZBPublishVideoActivity::class.java.name, publish.component!!.className)
        // The "time" extra carries the recorded length, the same 8 seconds the clock was advanced.
        assertEquals(8L, publish.getLongExtra("time", 0))
        assertTrue(File(publish.getStringExtra("path")!!).exists())

        // back from the preview of a recorded clip asks first and stays
        screen.onBackPressed()
        // The activity is not finishing and the preview controls stay visible, so back only asks
        // first.
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.shown(R.id.next_step))
    }

    @Test
    fun aClipUnderSevenSecondsIsDropped() {
        val screen = Robolectric.buildActivity(ShootVideoActivity::class.java).setup().get()
        screen.record(3)
        screen.findViewById<View>(R.id.start).performClick()
        // At 3 seconds the second tap gives no preview, because 3 is under the seven-second
        // minimum.
        assertEquals(View.GONE, screen.shown(R.id.next_step))
        assertEquals(View.VISIBLE, screen.shown(R.id.local))
        // Dropping the clip resets the bar to 0 and shows the local entry again.
        assertEquals(0, screen.findViewById<ProgressBar>(R.id.progress).progress)
    }

    @Test
    fun recordingNeedsStoragePermission() {
        // setUp granted both storage permissions, so write is denied again here, before the
        // activity is built.
        shadowOf(YZBApplication.getApp()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(ShootVideoActivity::class.java).setup().get()
        screen.record(8)
        assertEquals(0, screen.findViewById<ProgressBar>(R.id.progress).progress)
        assertEquals(View.VISIBLE, screen.shown(R.id.local))
    }
}
