/*
 * Wraps another click listener and swallows taps that arrive too soon after the last accepted one,
 * timed on the monotonic elapsedRealtime clock.
 */
package com.lorvedor.module.livestudio.listener

import android.os.SystemClock
import android.view.View

/** Passes a click on, ignoring further clicks that come within [interval] ms of the last one. */
class ViewClickListener(
    private val listener: View.OnClickListener,
    private val interval: Long
) : View.OnClickListener {
    /** Kotlin's trailing lambda `ViewClickListener { ... }` and Java's one-argument form land here. */
    constructor(listener: View.OnClickListener) : this(listener, 500L)

    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // 0 means no click yet, so the first tap always passes. Only accepted taps move lastClick:
        // with 500 ms, taps at 1000, 1300 and 1600 pass, drop and pass.
        if (lastClick != 0L && now - lastClick < interval) {
            return
        }
        lastClick = now
        listener.onClick(v)
    }
}
