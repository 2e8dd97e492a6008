/*
 * Marks the user as living for as long as this screen exists: set true once it is created and
 * false as it is destroyed.
 */
package com.lorvedor.module.livestudio.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorvedor.module.livestudio.util.LiveStatus

/** The room this user streams from; while it is open the user counts as living. */
class StreamerActivity : BaseRoomActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveStatus.setLiving(true)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy. On a configuration change the old screen clears the
        // status and the new one sets it again in onCreate.
        LiveStatus.setLiving(false)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StreamerActivity::class.java))
        }
    }
}
