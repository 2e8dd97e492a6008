/*
 * Keeps the signed-in user and a few login and prompt flags in one private SharedPreferences file.
 * The user is stored as Gson JSON and mirrored in a memory cache, so repeated reads skip parsing.
 * Saving and clearing update the cache first and then write to disk asynchronously through
 * apply(), so reads in this process see the change at once. The session id lives in
 * EVBaseNetworkClient, and resetLoginConfig clears it together with the stored user.
 */
package com.furo.bridge.utils

import android.content.Context
import android.content.SharedPreferences
import com.furo.network.response.UserInfoEntity
import com.google.gson.Gson
import com.lorvedor.sdk.network.EVBaseNetworkClient

/**
 * Local state of the signed-in user and the login screens, kept in SharedPreferences
 * "app_local_config". Reached from Java as statics (getUserName()...), from Kotlin through the
 * companion, and as an instance through INSTANCE / getInstance().
 */
class AppLocalConfig {

    /** The session id the network layer holds; "" when signed out. */
    fun getSessionId(): String = EVBaseNetworkClient.getSessionId() ?: ""

    /**
     * False both for a user who is not a VIP and when no user is stored.
     */
    fun getIsvip(): Boolean = getUserInfo()?.isVip == true

    companion object {
        private const val PREFS = "app_local_config"
        private const val KEY_USER_INFO = "user_info"
        private const val KEY_LOGIN_PAGE_SHOWN = "login_page_shown"
        private const val KEY_SHOW_PUSH_DIALOG = "show_push_dialog"
        private const val KEY_ACCOUNT_SWITCHED = "account_switched"
        private const val KEY_VIDEO_CHAT_CHECKED = "video_chat_checked"

        /**
         * getInstance() returns this same object.
         */
        @JvmField
        val INSTANCE = AppLocalConfig()

        private val gson = Gson()

        /**
         * Volatile, so a user saved on one thread is seen by getUserInfo on another.
         */
        @Volatile
        private var cachedUser: UserInfoEntity? = null

        @JvmStatic
        fun getInstance(): AppLocalConfig = INSTANCE

        /**
         * Looked up on every call through the context that EVBaseNetworkClient.getContext()
         * returns, so that context has to be set before any method here touches storage.
         */
        private fun prefs(): SharedPreferences =
            EVBaseNetworkClient.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** The stored user info, or null when nobody is signed in. */
        @JvmStatic
        fun getUserInfo(): UserInfoEntity? {
            // A cached user takes precedence over storage. Only saveUserInfo, clearUserInfo and
            // resetLoginConfig change it.
            cachedUser?.let { return it }
            val json = prefs().getString(KEY_USER_INFO, null) ?: return null
            // The parsed user is cached, so later reads in this process do not parse the JSON
            // again until the user is cleared.
            return gson.fromJson(json, UserInfoEntity::class.java).also { cachedUser = it }
        }

        @JvmStatic
        fun saveUserInfo(userInfo: UserInfoEntity) {
            cachedUser = userInfo
            prefs().edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply()
        }

        @JvmStatic
        fun clearUserInfo() {
            cachedUser = null
            prefs().edit().remove(KEY_USER_INFO).apply()
        }

        /** The user's account name (the id the server knows the user by); "" when signed out. */
        @JvmStatic
        fun getUserName(): String = getUserInfo()?.name ?: ""

        @JvmStatic
        fun getUserId(): String = getUserName()

        @JvmStatic
        fun getUserNumber(): String = getUserInfo()?.number ?: ""

        @JvmStatic
        fun getAvatarUrl(): String = getUserInfo()?.avatar ?: ""

        /**
         * False until setVideoChatChecked(true) has been stored.
         */
        @JvmStatic
        fun isVideoChatChecked(): Boolean = prefs().getBoolean(KEY_VIDEO_CHAT_CHECKED, false)

        /** Set once the server has allowed the user to start video chats. */
        @JvmStatic
        fun setVideoChatChecked(checked: Boolean) {
            prefs().edit().putBoolean(KEY_VIDEO_CHAT_CHECKED, checked).apply()
        }

        @JvmStatic
        fun setLoginPageShown(shown: Boolean) {
            prefs().edit().putBoolean(KEY_LOGIN_PAGE_SHOWN, shown).apply()
        }

        /** Drops the previous session: session id, stored user and the account-switch mark. */
        @JvmStatic
        fun resetLoginConfig() {
            // Clears the network layer's session first, then the stored user and its cache, then
            // the account-switch flag. The video-chat, push-dialog and login-page flags are kept.
            EVBaseNetworkClient.setSessionId(null)
            clearUserInfo()
            prefs().edit().remove(KEY_ACCOUNT_SWITCHED).apply()
        }

        @JvmStatic
        fun isShowPushDialog(): Boolean = prefs().getBoolean(KEY_SHOW_PUSH_DIALOG, true)

        @JvmStatic
        fun setShowPushDialog(show: Boolean) {
            prefs().edit().putBoolean(KEY_SHOW_PUSH_DIALOG, show).apply()
        }

        @JvmStatic
        fun setAccountSwitched(switched: Boolean) {
            prefs().edit().putBoolean(KEY_ACCOUNT_SWITCHED, switched).apply()
        }
    }
}
