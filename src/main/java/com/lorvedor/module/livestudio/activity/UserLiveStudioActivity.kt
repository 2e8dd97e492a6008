/*
 * Opens the room screen with the vid as its only extra; a null vid is put as is and read back as
 * null.
 */
package com.lorvedor.module.livestudio.activity

import android.app.Activity
import android.content.Intent

/** The host's room of a viewer on the mic, by the vid (VideoChatListActivity passes the user name). */
class UserLiveStudioActivity : BaseRoomActivity() {
    companion object {
        const val EXTRA_VID = "extra_vid"

        @JvmStatic
        fun start(activity: Activity, vid: String?) {
            activity.startActivity(Intent(activity, UserLiveStudioActivity::class.java).putExtra(EXTRA_VID, vid))
        }
    }
}
