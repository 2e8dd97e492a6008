/*
 * Runs LiveStudioManager against Robolectric activities. Watching a room from inside an open
 * watcher finishes it and starts a new watcher with the new vid. Watching while a StreamerActivity
 * exists shows a toast and starts nothing. Starting the streamer first reports loading true and
 * then false before opening it, and later starts open at once.
 */
package com.lorvedor.module.livestudio

import androidx.appcompat.app.AppCompatActivity
import com.lorvedor.module.livestudio.activity.LiveStudioWatcherActivity
import com.lorvedor.module.livestudio.activity.StreamerActivity
import com.qz.video.app.YZBApplication
import com.qz.video.testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveStudioManagerTest {

    @Test
    fun watchingAnotherRoomClosesTheOpenOne() {
        val room = Robolectric.buildActivity(LiveStudioWatcherActivity::class.java).setup().get()
        LiveStudioManager.watchLiveRoom(room, "v2")
        assertTrue(room.isFinishing)
        val next = shadowOf(room).nextStartedActivity
        assertEquals(LiveStudioWatcherActivity::class.java.name, next.component!!.className)
        assertEquals("v2", next.getStringExtra(LiveStudioWatcherActivity.EXTRA_VID))
    }

    @Test
    fun noRoomIsWatchedWhileStreaming() {
        // Kept as a controller rather than through get() so that the test can destroy it at the
        // end; while it lives, the manager treats streaming as under way.
        val streamer = Robolectric.buildActivity(StreamerActivity::class.java).setup()
        LiveStudioManager.watchLiveRoom(YZBApplication.getApp(), "v1")
        assertEquals("您当前正在直播，无法观看其他直播间。", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(YZBApplication.getApp()).nextStartedActivity)
        streamer.destroy()
    }

    @Test
    fun streamerOpensOnceBeautyResourcesArePrepared() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loading = mutableListOf<Boolean>()
        LiveStudioManager.startStreamerActivity(activity, true) { isLoading, _ -> loading += isLoading }
        // The preparation finishes asynchronously, so the test waits until two loading reports
        // have been recorded before asserting their order.
        await { loading.size == 2 }
        assertEquals(listOf(true, false), loading)
        assertEquals(StreamerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // prepared once: the next start opens at once
        LiveStudioManager.startStreamerActivity(activity, true) { isLoading, _ -> loading += isLoading }
        // Still 2: the second start reports no loading at all before opening the streamer.
        assertEquals(2, loading.size)
        assertEquals(StreamerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
