package com.lorvedor.module.livestudio.listener

import android.os.SystemClock
import android.view.View

/** Passes a click on, ignoring further clicks that come within [interval] ms of the last one. */
class ViewClickListener @JvmOverloads constructor(
    private val listener: View.OnClickListener,
    private val interval: Long = 500L
) : View.OnClickListener {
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
