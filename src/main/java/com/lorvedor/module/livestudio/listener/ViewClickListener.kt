package com.lorvedor.module.livestudio.listener

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on, ignoring further clicks that come within 500 ms of the last one. The listener
 * is the only constructor parameter, so Kotlin can pass it as a trailing lambda.
 */
class ViewClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private val interval = 500L
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) {
            return
        }
        lastClick = now
        listener.onClick(v)
    }
}
