/*
 * Every method is @JvmStatic, so Java callers reach it as a plain static call without INSTANCE.
 * Each method builds its call from UserApi, unwraps the reply to its data and only then applies
 * ioMain. getUserInfo and getPersonalImages accept a null name and pass it through unchanged,
 * while follow requires a non-null name. follow emits a FollowFriendEntity whose data tells
 * whether the change took effect.
 */
package com.furo.network.repository

import com.furo.network.api.UserApi
import com.furo.network.bean.PersonalImageArrayEntity
import com.furo.network.response.FollowFriendEntity
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.Observable

/**
 * Any user's profile, profile images and follow state. Every stream runs on io and delivers on
 * the main thread.
 */
object UserRepository {
    /**
     * Looked up on every access from the shared client, so no API instance is kept here.
     */
    private val api: UserApi
        get() = EVBaseNetworkClient.getInstance().create(UserApi::class.java)

    /** The profile of the user [name], with whether the signed-in user follows them. */
    @JvmStatic
    fun getUserInfo(name: String?): Observable<UserInfoEntity> =
        api.profile(name).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** [count] of the user's profile images from [start]. */
    @JvmStatic
    fun getPersonalImages(name: String?, start: Int, count: Int): Observable<PersonalImageArrayEntity> =
        api.images(name, start, count).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Follows ([follow] true) or unfollows the user [name]. */
    @JvmStatic
    fun follow(name: String, follow: Boolean): Observable<FollowFriendEntity> =
        api.follow(name, follow).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
