/*
 * A first-in, first-out queue of banner texts: GiftDisplay adds to it and SlideInOutView polls it.
 * Every call locks the object, so an add and a poll never interleave.
 */
package com.qz.video.mvp.view.gift

import java.util.ArrayDeque

/** The gift banners waiting to slide in, oldest first. */
object GiftPool {
    private val banners = ArrayDeque<CharSequence>()

    @Synchronized
    fun add(banner: CharSequence) {
        banners.add(banner)
    }

    @Synchronized
    fun poll(): CharSequence? = banners.poll()

    @Synchronized
    fun clearAll() {
        banners.clear()
    }
}
