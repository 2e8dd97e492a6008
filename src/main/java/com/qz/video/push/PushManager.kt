/*
 * Starts JPush with the application context, and after login sets the user's account name as this
 * device's JPush alias.
 */
package com.qz.video.push

import cn.jpush.android.api.JPushInterface
import com.brivatix.social.AppContext
import com.qz.video.app.YZBApplication

/** The app's push notifications, through JPush. */
object PushManager {

    /** Starts the push client at app start. */
    @JvmStatic
    fun init() {
        JPushInterface.init(AppContext.applicationContext)
    }

    /** Ties this device's pushes to the user who has just logged in, by their account name. */
    @JvmStatic
    fun onLoginSuccess() {
        // A user with no name gets no alias.
        val name = YZBApplication.getUser().name ?: return
        JPushInterface.setAlias(AppContext.applicationContext, 0, name)
    }
}
