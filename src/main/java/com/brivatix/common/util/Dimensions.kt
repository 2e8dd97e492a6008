package com.brivatix.common.util

import android.content.res.Resources

/** This many dp in pixels of the device's screen, rounded. */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
