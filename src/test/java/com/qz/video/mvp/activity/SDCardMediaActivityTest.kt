/*
 * Tests SDCardMediaActivity's video picker using Robolectric's MediaStore and metadata retriever.
 * addVideo inserts a row, reads back the file path the provider assigned, and registers a duration
 * under that path, so the activity finds it when reading metadata. Opened with type 1, the screen
 * lists only videos from seven seconds to ten minutes long, showing each length as mm:ss. Tapping
 * a row returns it as an SDCardMedia result and finishes the screen. Opened with type 0, the list
 * is hidden.
 */
package com.qz.video.mvp.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.provider.MediaStore.Video.Media
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.qz.video.app.YZBApplication
import com.qz.video.bean.SDCardMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class SDCardMediaActivityTest {

    /** A video in the MediaStore; its file path, with the length the metadata reports (none if null). */
    private fun addVideo(name: String, durationMs: String?): String {
        val resolver = YZBApplication.getApp().contentResolver
        val uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.RELATIVE_PATH, "Movies/")
        })!!
        // The DATA column holds the path that the metadata must be keyed by.
        val path = resolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // A null duration skips registration, so that video has no length metadata.
        durationMs?.let { ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_DURATION, it) }
        return path
    }

    private fun open(type: Int) = Robolectric.buildActivity(
        SDCardMediaActivity::class.java,
        Intent(YZBApplication.getApp(), SDCardMediaActivity::class.java).putExtra("type", type)
    ).setup().get()

    @Test
    fun listsVideosOfSevenSecondsToTenMinutesAndReturnsTheTappedOne() {
        val ok = addVideo("a.mp4", "125000")
        // 6999 ms is just under seven seconds, so this video is left out.
        addVideo("b.mp4", "6999")
        addVideo("c.mp4", null) // no length: skipped, not a crash
        // Exactly 600000 ms, ten minutes, is still listed.
        addVideo("d.mp4", "600000")
        // 601000 ms is past ten minutes, so it is excluded; only a.mp4 and d.mp4 remain.
        addVideo("e.mp4", "601000")
        val screen = open(1)
        val list = screen.findViewById<RecyclerView>(R.id.sdcard_video_container)
        // Exact measure specs make the RecyclerView lay out its rows, so view holders exist for
        // both positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // 125000 ms is 125 seconds, which is two minutes five seconds and shows as "02:05".
        assertEquals("02:05", first.findViewById<TextView>(R.id.tv_media_duration).text.toString())
        assertEquals("10:00", list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tv_media_duration).text.toString())

        first.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val media = shadowOf(screen).resultIntent.getSerializableExtra("media_data") as SDCardMedia
        assertEquals(ok, media.mediaPath)
        // The duration is returned in milliseconds as a Long.
        assertEquals(125000L, media.mediaDuration)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unknownTypeShowsTheEmptyState() {
        // Type 0 is not a listed type, so the screen hides the list.
        val screen = open(0)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.sdcard_video_container).visibility)
    }
}
