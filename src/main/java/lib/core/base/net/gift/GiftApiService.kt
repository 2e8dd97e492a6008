/*
 * Exposes the room's gift and ranking endpoints of RankGiftApi as Observables, each built the same
 * way: get the API from the network client, call it, unwrap the reply, then run on io and deliver
 * on main. The nested RankApi takes loose parameter maps, which strings() turns into text first.
 * For example, name "a", start 0 and pkId null become name "a" and start "0", and pkId is dropped.
 */
package lib.core.base.net.gift

import com.furo.network.api.RankGiftApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.mvp.bean.ContributorBean
import com.qz.video.mvp.bean.JsonApi
import com.qz.video.mvp.bean.TencentPkSign
import io.reactivex.Observable

/**
 * Requests of the gift and ranking side of a room. Every stream carries the reply's data (a
 * server failure errors with its FailResponse), runs on io and delivers on the main thread.
 */
object GiftApiService {
    /**
     * Fetched through the client on every access instead of being held in a field.
     */
    private val api: RankGiftApi
        get() = EVBaseNetworkClient.getInstance().create(RankGiftApi::class.java)

    /** Buys goods (the runway horn) with the token the pay dialog gave. */
    fun sendGoods(goodsId: String, payToken: String?): Observable<JsonApi<Any>> =
        api.sendGoods(goodsId, payToken ?: "").compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** The signature the user joins the RTC channel with. */
    fun getRtcSign(userId: String?): Observable<TencentPkSign> =
        api.rtcSign(userId ?: "").compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Rankings and sending. */
    object RankApi {
        /** An anchor's contributor ranking: name, type ALL/DAY/WEEK/YEAR, start, count, displaySurpass. */
        @JvmStatic
        fun getContributorRank(params: Map<String, *>): Observable<ContributorBean> =
            api.contributors(strings(params)).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

        // Only forwards to getContributorRank, so both names send the same request and give the
        // same result.
        @JvmStatic
        fun getContributorList(params: Map<String, *>): Observable<ContributorBean> = getContributorRank(params)

        /** Sends a gift: giftId, vid, name, giftNum, pkId. */
        @JvmStatic
        fun sendGift(params: Map<String, *>): Observable<Any> =
            api.sendGift(strings(params)).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

        /** Sends a graffiti of gifts: gifts[i].giftId, gifts[i].giftNum, msg, vid, name, pkId. */
        @JvmStatic
        fun submitDraw(params: Map<String, *>): Observable<Any> =
            api.submitDraw(strings(params)).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
    }

    /** Request fields as text; a null value is left out. */
    internal fun strings(params: Map<String, *>): Map<String, String> =
        params.filterValues { it != null }.mapValues { it.value.toString() }
}
