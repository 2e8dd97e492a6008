/*
 * A stateless singleton: each call creates a GiftApi from the shared network client and composes
 * unwrap and then ioMain onto the reply. vid, name and pkId are nullable and passed to the API as
 * given, and count goes as a string. GiftPlace holds a single value, USER_CENTER.
 */
package com.scqj.datalayer_user_related.repository

import com.furo.network.api.GiftApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.scqj.datalayer_user_related.bean.BuyGiftBean
import io.reactivex.Observable

/** Gifts sent by the signed-in user; delivers on the main thread. */
object GiftRelatedRepository {
    /** Where the gift dialog was opened. */
    enum class GiftPlace {
        USER_CENTER
    }

    /**
     * Sends [count] of a gift to the user [name] (in the room [vid] and PK [pkId], if any); the
     * reply holds the balances left. A failure comes as the reply's message.
     */
    fun sendGift(giftId: String, count: String, vid: String?, name: String?, pkId: String?): Observable<BuyGiftBean> =
        EVBaseNetworkClient.getInstance().create(GiftApi::class.java).sendGift(giftId, count, vid, name, pkId)
            .compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.ioMain())
}
