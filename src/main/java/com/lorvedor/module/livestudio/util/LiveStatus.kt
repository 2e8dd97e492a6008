/*
 * Holds two process-wide flags, living and surpassed, that any thread may set. @Volatile makes
 * each write visible to other threads at once.
 */
package com.lorvedor.module.livestudio.util

/** Whether this user is streaming now, and whether the room being switched to was surpassed. */
object LiveStatus {
    @Volatile
    private var living = false

    @Volatile
    private var surpassed = false

    @JvmStatic
    fun isLiving(): Boolean = living

    @JvmStatic
    fun setLiving(living: Boolean) {
        this.living = living
    }

    @JvmStatic
    fun setSurpassed(surpassed: Boolean) {
        this.surpassed = surpassed
    }
}
