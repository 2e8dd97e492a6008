/*
 * Retrofit builds these gift and package requests against its base URL. The catalogue comes back
 * as a Call of raw JSON that is run with execute or enqueue. The rest are cold Observables that
 * send only when subscribed. The posts are form-encoded, and a nullable field passed as null is
 * dropped from the form.
 */
package com.furo.network.api

import com.furo.network.bean.PackageGiftListEntity
import com.google.gson.JsonObject
import com.lorvedor.sdk.network.response.BaseResponse
import com.scqj.datalayer_user_related.bean.BuyGiftBean
import com.scqj.datalayer_user_related.bean.UserProperty
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App server endpoints for the gift catalogue, sending gifts, the user's package and balances.
 */
interface GiftApi {
    /** The gifts on sale ("gifts"), their tabs ("types"), "canvas" and the "sendQuantities". */
    @GET("api/gift/list")
    fun catalogue(): Call<BaseResponse<JsonObject>>

    /**
     * Both values go in the query string, and a null fansGroupId is left out rather than sent
     * empty.
     */
    @GET("api/package/gifts")
    fun packageGifts(
        @Query("isAnchor") isAnchor: Boolean,
        @Query("fansGroupId") fansGroupId: String?,
    ): Observable<BaseResponse<PackageGiftListEntity>>

    /**
     * This uses number items of the package tool toolId. Both name and vid are optional and are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("api/package/use")
    fun usePackageGift(
        @Field("toolId") toolId: Int,
        @Field("number") number: Int,
        @Field("name") name: String?,
        @Field("vid") vid: String?,
    ): Observable<BaseResponse<Any>>

    /**
     * Unlike usePackageGift, name is non-null here, so the form always carries it, while a null
     * vid is still dropped.
     */
    @FormUrlEncoded
    @POST("api/package/donate")
    fun donatePackageGift(
        @Field("toolId") toolId: Int,
        @Field("number") number: Int,
        @Field("name") name: String,
        @Field("vid") vid: String?,
    ): Observable<BaseResponse<Any>>

    /** An order of [amount] yuan with the billing service; answers its orderId and status. */
    @FormUrlEncoded
    @POST("api/recharge/order")
    fun rechargeOrder(@Field("amount") amount: Int): Observable<BaseResponse<Map<String, Any>>>

    @GET("api/user/asset")
    fun userProperty(): Observable<BaseResponse<UserProperty>>

    /**
     * count is sent as a string form field, and vid, name and pkId are each dropped when null. The
     * answer is a BuyGiftBean rather than nothing typed.
     */
    @FormUrlEncoded
    @POST("api/gift/buy")
    fun sendGift(
        @Field("giftId") giftId: String,
        @Field("count") count: String,
        @Field("vid") vid: String?,
        @Field("name") name: String?,
        @Field("pkId") pkId: String?,
    ): Observable<BaseResponse<BuyGiftBean>>
}
