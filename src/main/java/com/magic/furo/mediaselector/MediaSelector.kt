/*
 * Every pick goes through launch, which registers a one-off result callback under a fresh key,
 * starts the contract, and unregisters when the result arrives. pick opens SDCardMediaActivity
 * with a type extra and reads the SDCardMedia it returns. takePhoto saves the camera preview
 * bitmap as a JPEG. resolvePath maps content URIs through the MediaStore DATA column.
 */
package com.magic.furo.mediaselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.magic.furo.mediaselector.bean.MediaInfo
import com.qz.video.bean.SDCardMedia
import com.qz.video.mvp.activity.SDCardMediaActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picks media from the device through the app's own picker (SDCardMediaActivity), or a photo
 * from the camera app.
 */
object MediaSelector {
    /**
     * Supplies the suffix for registry keys; each launch takes the next value, so overlapping
     * requests never share a key.
     */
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
        pick(activity, 1) { media ->
            val seconds = (media?.mediaDuration ?: 0) / 1000
            // Integer division truncates: 15,900 ms is 15 s and passes a 3–15 range, while 16,000
            // ms is 16 s and is rejected.
            if (media == null || seconds < minSeconds || seconds > maxSeconds) {
                callback(null)
            } else {
                // The size is read from disk now; File.length returns 0 if the path does not
                // exist.
                callback(MediaInfo(media.mediaPath, File(media.mediaPath).length(), media.mediaDuration))
            }
        }
    }

    /** Lets the user pick an image; [callback] gets its path, or null when none is picked. */
    fun selectImage(activity: Activity, callback: (String?) -> Unit) {
        pick(activity, 2) { callback(it?.mediaPath) }
    }

    /** Takes a photo with the camera app; [callback] gets the path of its JPEG file, or null. */
    fun takePhoto(activity: Activity, callback: (String?) -> Unit) {
        // The preview contract yields a small bitmap, or null on cancel; only a bitmap is written
        // to a file, so a cancel passes null on.
        launch(activity, ActivityResultContracts.TakePicturePreview(), null) { bitmap ->
            callback(bitmap?.let { photo ->
                File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg").also { file ->
                    file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }.path
            })
        }
    }

    /** Opens the picker for [type] (1 video, 2 image); [callback] gets the picked media or null. */
    private fun pick(activity: Activity, type: Int, callback: (SDCardMedia?) -> Unit) {
        val intent = Intent(activity, SDCardMediaActivity::class.java).putExtra("type", type)
        launch(activity, ActivityResultContracts.StartActivityForResult(), intent) { result ->
            callback(if (result.resultCode == Activity.RESULT_OK) {
                // The safe cast gives null when the extra is missing or is not an SDCardMedia, so
                // such a result counts as nothing picked.
                result.data?.getSerializableExtra("media_data") as? SDCardMedia
            } else null)
        }
    }

    private fun <I, O> launch(activity: Activity, contract: ActivityResultContract<I, O>, input: I, callback: (O) -> Unit) {
        // Throws ClassCastException for an Activity that is not a ComponentActivity.
        val host = activity as ComponentActivity
        // Declared before register so the callback can reach it; launch has assigned it before any
        // result arrives.
        var launcher: ActivityResultLauncher<I>? = null
        // This overload takes no LifecycleOwner, so it works after onCreate but is never
        // unregistered automatically; the callback unregisters it itself.
        launcher = host.activityResultRegistry.register("media_selector_" + requests.incrementAndGet(), contract) {
            launcher?.unregister()
            callback(it)
        }
        launcher.launch(input)
    }

    /** A file path for [path], which may be a content:// uri; "" when there is none. */
    fun resolvePath(context: Context, path: String?): String {
        if (path == null) {
            return ""
        }
        if (!path.startsWith("content://")) {
            return path
        }
        // A null cursor, an empty cursor or a null column all end in ""; use closes the cursor on
        // every path.
        context.contentResolver.query(Uri.parse(path), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) {
                return it.getString(0) ?: ""
            }
        }
        return ""
    }
}
