/*
 * Holds one process-wide Context that must be assigned before its first read.
 */
package com.brivatix.social

import android.content.Context

object AppContext {

    lateinit var applicationContext: Context
}
