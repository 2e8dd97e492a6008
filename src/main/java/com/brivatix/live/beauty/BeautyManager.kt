/*
 * Holds one shared manager. Its resourceDir is set on a worker thread once the beauty folder
 * exists, and isResourceReady reads it from any thread.
 */
package com.brivatix.live.beauty

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * The beauty engine's resources: they live in the app's files folder ("beauty") and are ready
 * once that folder has been prepared.
 */
class BeautyManager private constructor() {
    /**
     * Volatile, so the main thread sees the worker's write.
     */
    @Volatile
    private var resourceDir: File? = null

    /**
     * Checks the disk as well, so a folder removed later reads as not ready.
     */
    fun isResourceReady(): Boolean = resourceDir?.isDirectory == true

    /**
     * Prepares the folder off the main thread; [onResult] gets true when it is ready, false on
     * failure (then [onError] gets the cause). Both run on the main thread.
     */
    fun prepareBeautyResource(context: Context, onResult: (Boolean) -> Unit, onError: (Exception) -> Unit) {
        // The application context keeps the worker from holding an activity.
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val dir = File(appContext.filesDir, "beauty")
                // An existing folder skips mkdirs; each call starts a new thread, even when the
                // folder is already prepared.
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw IllegalStateException("cannot create $dir")
                }
                resourceDir = dir
                main.post { onResult(true) }
            } catch (e: Exception) {
                main.post {
                    onResult(false)
                    onError(e)
                }
            }
        }.start()
    }

    companion object {
        private val instance = BeautyManager()

        @JvmStatic
        fun getInstance(): BeautyManager = instance
    }
}
