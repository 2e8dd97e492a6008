/*
 * Answers gift look-ups by id from a map built on the first call and kept until release() drops
 * it. Both methods lock the object, so a build and a release never interleave.
 */
package com.qz.video.mvp.view.gift

import com.furo.network.bean.GiftsBean

/** The gifts of the current gift list by id, built on first look-up. */
object GiftCacheManager {
    private var byId: Map<Int, GiftsBean>? = null

    @Synchronized
    fun gift(id: Int, gifts: List<GiftsBean>?): GiftsBean? {
        // The gifts argument counts only when no map exists. A null list builds an empty map, so
        // every id misses until release().
        val cache = byId ?: (gifts ?: emptyList()).associateBy { it.id }.also { byId = it }
        return cache[id]
    }

    @Synchronized
    fun release() {
        byId = null
    }
}
