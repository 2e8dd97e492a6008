/*
 * A stateless singleton with one call, which reads the balances through GiftApi in the same way
 * GiftRelatedRepository sends gifts.
 */
package com.scqj.datalayer_user_related.repository

import com.furo.network.api.GiftApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.scqj.datalayer_user_related.bean.UserProperty
import io.reactivex.Observable

/** The signed-in user's balances; delivers on the main thread. */
object UserPropertyRepository {
    /**
     * Builds a new GiftApi on each call; the reply is composed with unwrap and then ioMain.
     */
    fun userProperty(): Observable<UserProperty> =
        EVBaseNetworkClient.getInstance().create(GiftApi::class.java).userProperty()
            .compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.ioMain())
}
