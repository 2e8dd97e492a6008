/*
 * Starts app-wide services when the process starts and gives static access to the app instance and
 * the signed-in user. onCreate stores the instance in the companion's lateinit app before it sets
 * up the network client, the activity stack, the permissions helper and AppInitializer. Every
 * static context getter returns that one stored instance. Small flags are kept in the private
 * "yzb_app" preferences file through prefs(). Feature switches are read from AppConfig on every
 * call, and the user from AppLocalConfig, so none of them is cached here.
 */
package com.qz.video.app

import com.kongqw.permissionslibrary.XPermissionsManager
import com.scqj.lib_base.BaseApplication
import com.scqj.lib_base.lifecycle.ActivityStack
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.brivatix.social.AppContext
import com.furo.bridge.utils.AppLocalConfig
import com.furo.network.AppConfig
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient

/**
 * The app's Application (named in the manifest): sets the global contexts, starts the network
 * client and runs the start-up initialisation. Its statics give the app and the signed-in user.
 * Kotlin, not Java: a Java static getUser() cannot sit beside the inherited
 * ContextWrapper.getUser(); compiled from Kotlin the two differ by return type, and Java and
 * Kotlin callers both reach the static one as YZBApplication.getUser().
 */
class YZBApplication : BaseApplication() {

    private var soloWaiting = false

    override fun onCreate() {
        super.onCreate()
        // This is assigned first, because the companion getters read the lateinit app and throw
        // UninitializedPropertyAccessException until it is set.
        app = this
        AppContext.applicationContext = this
        EVBaseNetworkClient.init(this)
        ActivityStack.getInstance().register(this)
        XPermissionsManager.init(this)
        AppInitializer.init(this)
    }

    /**
     * The preferences are looked up on each call rather than held in a field. They are private to
     * the app.
     */
    private fun prefs(): SharedPreferences = getSharedPreferences(PREFS, MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        // apply() writes to disk in the background; a read right after it already sees the new
        // value.
        prefs().edit().putBoolean(key, value).apply()
    }

    /**
     * Returns false until markGuideShown has been called at least once on this install.
     */
    fun isGuideShown(): Boolean = prefs().getBoolean(KEY_GUIDE_SHOWN, false)

    fun markGuideShown() {
        putBoolean(KEY_GUIDE_SHOWN, true)
    }

    /** True while the user waits for a 1-to-1 video chat. */
    fun isSoloWaiting(): Boolean = soloWaiting

    /**
     * Reads the same flag as isSoloWaiting, so the two always agree.
     */
    fun isWaiting(): Boolean = soloWaiting

    /**
     * Asks AppConfig on each call, so a changed setting is seen without restarting.
     */
    fun isPrivateChatEnabled(): Boolean = AppConfig.isPrivateChatEnabled()

    fun isMatchEnabled(): Boolean = AppConfig.isMatchEnabled()

    companion object {
        private const val PREFS = "yzb_app"
        private const val KEY_GUIDE_SHOWN = "gift_guide_shown"

        // Set only in onCreate; any getter called before that throws instead of returning null.
        private lateinit var app: YZBApplication

        // getApp, getInstance, getContext and getAppContext all return the same stored instance.
        @JvmStatic
        fun getApp(): YZBApplication = app

        @JvmStatic
        fun getInstance(): YZBApplication = app

        @JvmStatic
        fun getContext(): Context = app

        @JvmStatic
        fun getAppContext(): Context = app

        /**
         * The signed-in user (SplashModel.loadUserInfo stores it); an empty user, whose fields are
         * all unset, when nobody is signed in.
         */
        @JvmStatic
        fun getUser(): UserInfoEntity = getCurrentUser() ?: UserInfoEntity()

        /** The signed-in user, or null when nobody is signed in. */
        @JvmStatic
        fun getCurrentUser(): UserInfoEntity? = AppLocalConfig.getUserInfo()

        // Same as getUser: never null, an empty UserInfoEntity when nobody is signed in.
        @JvmStatic
        fun getLoginUser(): UserInfoEntity = getUser()

        @JvmStatic
        fun getUserInfo(): UserInfoEntity = getUser()
    }
}
