/*
 * Retrofit builds these requests for one anchor's guard and fan-club screens, each a cold
 * Observable sent on subscription. The two purchase flows are alike: an options call for an
 * anchorId lists what can be bought. Then buyGuard or joinFans posts the chosen guardianId or
 * level together with the anchorId and a targetId. guardList and fansMembers are paged, and the
 * manager-removal and rename calls take a name.
 */
package com.furo.network.api

import com.furo.network.bean.BuyGuardResultEntity
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.FansMemberEntity
import com.qz.video.bean.FansOptionsEntity
import com.qz.video.bean.PageBean
import com.qz.video.bean.guard.GuardListEntityArray
import com.qz.video.bean.guard.GuardManager
import com.qz.video.bean.guard.GuardOptionsEntity
import com.qz.video.bean.pay.BuyFanResultEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App server endpoints of an anchor's guards (paid guardian tiers) and fan club (paid fan tiers).
 */
interface GuardFansApi {
    @GET("api/guard/options")
    fun guardOptions(@Query("anchorId") anchorId: String): Observable<BaseResponse<GuardOptionsEntity>>

    /**
     * All three fields are non-null, so the form always carries them. The answer holds the buyer's
     * balances after the purchase.
     */
    @FormUrlEncoded
    @POST("api/guard/buy")
    fun buyGuard(
        @Field("guardianId") guardianId: Int,
        @Field("anchorId") anchorId: String,
        @Field("targetId") targetId: String
    ): Observable<BaseResponse<BuyGuardResultEntity>>

    /**
     * Paging uses both page and size, unlike fansMembers, which sends only page.
     */
    @GET("api/guard/list")
    fun guardList(
        @Query("anchorId") anchorId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<BaseResponse<PageBean<GuardListEntityArray.GuardEntity>>>

    @GET("api/guard/managers")
    fun guardManagers(): Observable<BaseResponse<GuardManager>>

    @FormUrlEncoded
    @POST("api/guard/manager/remove")
    fun removeManager(@Field("name") name: String): Observable<BaseResponse<GuardManager>>

    @GET("api/fans/options")
    fun fansOptions(@Query("anchorId") anchorId: String): Observable<BaseResponse<FansOptionsEntity>>

    @FormUrlEncoded
    @POST("api/fans/join")
    fun joinFans(
        @Field("anchorId") anchorId: String,
        @Field("level") level: Int,
        @Field("targetId") targetId: String
    ): Observable<BaseResponse<BuyFanResultEntity>>

    @GET("api/fans/members")
    fun fansMembers(@Query("anchorId") anchorId: String, @Query("page") page: Int): Observable<BaseResponse<FansMemberEntity>>

    @FormUrlEncoded
    @POST("api/fans/rename")
    fun renameFans(@Field("name") name: String): Observable<BaseResponse<Any>>
}
