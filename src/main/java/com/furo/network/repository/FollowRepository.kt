package com.furo.network.repository

import com.furo.network.api.SoloApi
import com.furo.network.response.FollowFriendEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.Observable

/** Follows; the stream carries the reply's data and the caller picks the threads. */
object FollowRepository {
    /** The signed-in user follows [name], seen in the room [vid]. */
    @JvmStatic
    fun follow(name: String?, vid: String?): Observable<FollowFriendEntity> =
        EVBaseNetworkClient.getInstance().create(SoloApi::class.java).follow(name ?: "", vid ?: "")
            .compose(ResponseTransformers.unwrap())
}
