/*
 * Keeps one process-wide volatile flag saying whether a room switch is pending.
 */
package com.lorvedor.module.livestudio.util

/** Marks a switch to another room as pending until the new room takes over. */
object RoomSwitchHelper {
    @Volatile
    private var pending = false

    @JvmStatic
    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
