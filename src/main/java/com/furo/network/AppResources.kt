/*
 * A process-wide holder of user titles and of a map from pendant id to URL. Both are replaced by
 * update and kept in volatile fields, so any thread can read them.
 */
package com.furo.network

import com.brivatix.resources.bean.UserTitle

/**
 * Shared display resources the server serves with the app configuration: user titles and
 * avatar pendants (pendant id -> frame image URL). Loaded by ConfigHelper.
 */
object AppResources {

    class Pendant(val url: String)

    @Volatile
    private var userTitles: List<UserTitle>? = null

    @Volatile
    private var pendants: Map<String, String> = emptyMap()

    fun getUserTitles(): List<UserTitle>? = userTitles

    /** The pendant a user wears; an unknown or absent one has an empty URL. */
    fun getPendant(userPendant: Any?): Pendant = Pendant(pendants[userPendant?.toString()] ?: "")

    fun update(userTitles: List<UserTitle>?, pendants: Map<String, String>?) {
        this.userTitles = userTitles
        // Null pendants become an empty map, while null titles stay null for getUserTitles.
        this.pendants = pendants ?: emptyMap()
    }
}
