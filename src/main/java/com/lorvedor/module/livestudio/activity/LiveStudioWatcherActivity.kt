/*
 * Starts the watcher screen for one room, passing the vid as a String extra under EXTRA_VID.
 */
package com.lorvedor.module.livestudio.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The room a viewer watches, by the room's vid. */
class LiveStudioWatcherActivity : BaseWatcherActivity() {
    companion object {
        const val EXTRA_VID = "extra_vid"

        @JvmStatic
        fun start(context: Context, vid: String) {
            val intent = Intent(context, LiveStudioWatcherActivity::class.java).putExtra(EXTRA_VID, vid)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
