/*
 * Builds parameter maps for the room's gift and ranking calls and passes them through
 * GiftApiService.strings to the RankGiftApi endpoints. Each reply is unwrapped to its data with
 * ResponseTransformers.unwrap. No thread switching happens here, which is why RankModel adds
 * ioMain itself. Null parameters go into the maps as they are.
 */
package com.lorvedor.module.livestudio.service

import com.furo.network.api.RankGiftApi
import com.lorvedor.module.livestudio.bean.message.ContributionNumBean
import com.lorvedor.module.livestudio.bean.message.SpikeContributionInfo
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.scqj.datalayer_user_related.bean.UserProperty
import io.reactivex.Observable

/**
 * Room requests whose streams carry the reply's data; the caller picks the threads.
 */
object LiveGiftService {
    /**
     * This is a getter, so the client is asked for the API on every access rather than once.
     */
    private val api: RankGiftApi
        get() = EVBaseNetworkClient.getInstance().create(RankGiftApi::class.java)

    /** What passing [rankName] on [anchorName]'s [type] ranking takes. */
    @JvmStatic
    fun getSpikeContributionInfo(rankName: String?, type: String?, anchorName: String?, vid: String?): Observable<SpikeContributionInfo> {
        val params = mapOf("rankName" to rankName, "type" to type, "anchorName" to anchorName, "vid" to vid)
        return api.spikeInfo(lib.core.base.net.gift.GiftApiService.strings(params)).compose(ResponseTransformers.unwrap())
    }

    /** Pays what passing [params]' rankName takes on its anchorName's ranking; the balances left. */
    @JvmStatic
    fun spike(params: Map<String, *>): Observable<UserProperty> =
        api.spike(lib.core.base.net.gift.GiftApiService.strings(params)).compose(ResponseTransformers.unwrap())

    /** How many rows each ranking type shows. */
    @JvmStatic
    fun getRankNum(): Observable<ContributionNumBean> = api.rankNums().compose(ResponseTransformers.unwrap())

    /** Uses [number] of the package tool [toolId] in the room (vid, or the anchor's name). */
    fun useTool(
        toolId: String, type: String, vid: String?, number: String,
        giftName: String?, pkId: String?, roomId: String?
    ): Observable<Any> {
        // number travels as a string, and vid, giftName, pkId and roomId may be null. useTool has
        // no @JvmStatic, so Java code reaches it through LiveGiftService.INSTANCE.
        val params = mapOf(
            "toolId" to toolId, "type" to type, "vid" to vid, "number" to number,
            "giftName" to giftName, "pkId" to pkId, "roomId" to roomId
        )
        return api.useTool(lib.core.base.net.gift.GiftApiService.strings(params)).compose(ResponseTransformers.unwrap())
    }
}
