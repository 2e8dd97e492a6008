package com.furolive.window

/**
 * The small floating window a live room can leave on screen. Nothing in the app opens one, so
 * there is never a window to remove.
 */
object FloatWindowManager {

    /** Removes the floating window if one is shown. */
    fun dismiss() {}
}
