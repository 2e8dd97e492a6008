/*
 * Retrofit builds these requests for a room's rankings and for what is sent in it, each a cold
 * Observable sent on subscription. Most take a map instead of named parameters, so the caller
 * supplies the keys listed above each call. Entries of a @QueryMap become query parameters, and
 * entries of a @FieldMap become form fields. spike answers the balances left afterwards.
 */
package com.furo.network.api

import com.lorvedor.module.livestudio.bean.message.ContributionNumBean
import com.lorvedor.module.livestudio.bean.message.SpikeContributionInfo
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.mvp.bean.ContributorBean
import com.qz.video.mvp.bean.JsonApi
import com.qz.video.mvp.bean.TencentPkSign
import com.scqj.datalayer_user_related.bean.UserProperty
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * App server endpoints of the contributor rankings and of what is sent in a room: gifts, graffiti,
 * goods, tools, and the RTC sign.
 */
interface RankGiftApi {
    /** name (the anchor), type ALL/DAY/WEEK/YEAR, start, count, displaySurpass. */
    @GET("api/rank/contributors")
    fun contributors(@QueryMap params: Map<String, String>): Observable<BaseResponse<ContributorBean>>

    @GET("api/rank/nums")
    fun rankNums(): Observable<BaseResponse<ContributionNumBean>>

    /**
     * This takes the same map form as contributors, with the keys chosen by the caller.
     */
    @GET("api/rank/spike_info")
    fun spikeInfo(@QueryMap params: Map<String, String>): Observable<BaseResponse<SpikeContributionInfo>>

    /** anchorName, rankName, type, rankType, vid; the balances left. */
    @FormUrlEncoded
    @POST("api/rank/spike")
    fun spike(@FieldMap params: Map<String, String>): Observable<BaseResponse<UserProperty>>

    /** giftId, vid, name, giftNum, pkId. */
    @FormUrlEncoded
    @POST("api/gift/send")
    fun sendGift(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /** gifts[i].giftId, gifts[i].giftNum, msg (the points), vid, name, pkId. */
    @FormUrlEncoded
    @POST("api/gift/draw")
    fun submitDraw(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * This request uses named fields instead of a map, and both are non-null, so they are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/gift/goods")
    fun sendGoods(@Field("goodsId") goodsId: String, @Field("payToken") payToken: String): Observable<BaseResponse<JsonApi<Any>>>

    /**
     * userId goes in the query string, and the answer is the sign issued for that user.
     */
    @GET("api/rtc/sign")
    fun rtcSign(@Query("userId") userId: String): Observable<BaseResponse<TencentPkSign>>

    /** toolId, type, vid (or the name), number, giftName, pkId, roomId. */
    @FormUrlEncoded
    @POST("api/tool/use")
    fun useTool(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>
}
