/*
 * Keeps one process-wide flag; it is volatile, so a write on any thread is seen by the others.
 */
package com.brivatix.live.beauty.util

/** Whether the ByteDance beauty effects are switched on for the stream. */
object ByteDanceBeautyConfig {
    @Volatile
    private var beautyEnable = false

    @JvmStatic
    fun setBeautyEnable(enable: Boolean) {
        beautyEnable = enable
    }
}
