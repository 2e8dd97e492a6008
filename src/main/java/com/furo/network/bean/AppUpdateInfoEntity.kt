/*
 * This is parsed from AppApi.update, and fields the reply lacks keep their defaults, so force
 * stays false.
 */
package com.furo.network.bean

/**
 * A newer app version the server offers.
 */
class AppUpdateInfoEntity {
    var versionCode: Int = 0
    var versionName: String? = null
    var content: String? = null
    var url: String? = null
    var force: Boolean = false
}
