/*
 * Keeps one flag in the companion, shared by every watcher screen in the process: it starts false,
 * clearSurpassFlag sets it false and hasSurpassFlag reads it.
 */
package com.lorvedor.module.livestudio.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the screens that watch a room. Opening another room finishes the open watcher screen
 * (see LiveStudioManager).
 */
abstract class BaseWatcherActivity : AppCompatActivity() {
    companion object {
        private var surpassFlag = false

        @JvmStatic
        fun clearSurpassFlag() {
            surpassFlag = false
        }

        @JvmStatic
        fun hasSurpassFlag(): Boolean = surpassFlag
    }
}
