/*
 * Forwards each read to AppLocalConfig at call time and keeps no fields, so values always reflect
 * its current stored user.
 */
package com.lorvedor.sdk.network.config

import com.furo.bridge.utils.AppLocalConfig

/**
 * The signed-in user's identity as the network-side code reads it; the same values as
 * AppLocalConfig's stored user info.
 */
object UserAvatarConfig {
    fun getUserName(): String = AppLocalConfig.getUserName()

    fun getUserId(): String = AppLocalConfig.getUserId()

    fun getAvatarUrl(): String = AppLocalConfig.getAvatarUrl()
}
