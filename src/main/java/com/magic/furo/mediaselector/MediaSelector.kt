package com.magic.furo.mediaselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.magic.furo.mediaselector.bean.MediaInfo
import com.qz.video.bean.SDCardMedia
import com.qz.video.mvp.activity.SDCardMediaActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks media from the device through the app's own picker (SDCardMediaActivity).
 */
object MediaSelector {
    private val requests = AtomicInteger()

    /**
     * Lets the user pick a video of [minSeconds] to [maxSeconds] seconds; [callback] gets it, or
     * null when nothing (or a video outside that length) is picked. The picker offers neither
     * cropping nor the camera, so [crop] and [camera] change nothing here.
     */
    fun selectVideo(
        activity: Activity,
        minSeconds: Int,
        maxSeconds: Int,
        crop: Boolean,
        camera: Boolean,
        callback: (MediaInfo?) -> Unit
    ) {
        val host = activity as ComponentActivity
        val intent = Intent(activity, SDCardMediaActivity::class.java).putExtra("type", 1)
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = host.activityResultRegistry.register(
            "media_selector_" + requests.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val media = if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getSerializableExtra("media_data") as? SDCardMedia
            } else null
            val seconds = (media?.mediaDuration ?: 0) / 1000
            if (media == null || seconds < minSeconds || seconds > maxSeconds) {
                callback(null)
            } else {
                callback(MediaInfo(media.mediaPath, File(media.mediaPath).length(), media.mediaDuration))
            }
        }
        launcher.launch(intent)
    }

    /** A file path for [path], which may be a content:// uri; "" when there is none. */
    fun resolvePath(context: Context, path: String?): String {
        if (path == null) {
            return ""
        }
        if (!path.startsWith("content://")) {
            return path
        }
        context.contentResolver.query(Uri.parse(path), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) {
                return it.getString(0) ?: ""
            }
        }
        return ""
    }
}
