/*
 * close forwards to FloatWindowManager.dismiss, and the companion lets callers write
 * FloatingWindowManager.close().
 */
package com.furolive.window

/** The floating live window, as the account screens reach it. */
class FloatingWindowManager {
    companion object {
        fun close() = FloatWindowManager.dismiss()
    }
}
