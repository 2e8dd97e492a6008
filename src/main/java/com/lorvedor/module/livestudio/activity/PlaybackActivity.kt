/*
 * Opens the playback screen from an activity, with the vid and catFirst as extras.
 */
package com.lorvedor.module.livestudio.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The recording of a past live, by its vid. */
class PlaybackActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_VID = "extra_vid"
        const val EXTRA_CAT_FIRST = "extra_cat_first"

        @JvmStatic
        fun start(activity: Activity, vid: String?, catFirst: Int) {
            activity.startActivity(
                Intent(activity, PlaybackActivity::class.java)
                    .putExtra(EXTRA_VID, vid)
                    .putExtra(EXTRA_CAT_FIRST, catFirst)
            )
        }
    }
}
