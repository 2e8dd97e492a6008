/*
 * Provides a sign-in check that callers run before acting on a click, dropping the click when
 * nobody is signed in.
 */
package com.lorvedor.module.livestudio.util

import android.content.Context
import com.air.combine.R
import com.furo.bridge.utils.AppLocalConfig
import com.qz.video.utils.ToastUtils

/**
 * Stops clicks that need a signed-in user while nobody is signed in.
 */
object ClickInterceptor {

    /** True (after a toast asking to sign in) when nobody is signed in: the click is dropped. */
    @JvmStatic
    fun intercept(context: Context): Boolean {
        // An empty stored user name is taken to mean that nobody is signed in.
        if (AppLocalConfig.getUserName().isEmpty()) {
            ToastUtils.show(context, R.string.video_please_login_first)
            return true
        }
        return false
    }
}
