/*
 * Retrofit builds these requests for 1-to-1 video chat, each a cold Observable sent on
 * subscription. The two lists are paged by page and size. call names the other user and answers
 * the anchor's acceptance. confirmStart, heartbeat and finish send no parameters, while
 * reportStart names the solo by soloId. guardOptions and fansOptions repeat GuardFansApi's paths
 * and answer the same types.
 */
package com.furo.network.api

import com.furo.network.response.FollowFriendEntity
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.FansOptionsEntity
import com.qz.video.bean.guard.GuardOptionsEntity
import com.qz.video.bean.solo.OneToOneArrayEntity
import com.qz.video.bean.solo2.SoloArrayEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App server endpoints of 1-to-1 video chat (solo): the lists of users offering it, the signed-in
 * user's current solo (call, start, heartbeat, finish), and what the solo room shows of the other side
 * (profile, follow, the anchor's guard and fan-club options).
 */
interface SoloApi {
    @GET("api/solo/list")
    fun soloList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: String
    ): Observable<BaseResponse<SoloArrayEntity>>

    @GET("api/solo/one_to_one/list")
    fun oneToOneList(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<OneToOneArrayEntity>>

    @FormUrlEncoded
    @POST("api/solo/call")
    fun call(@Field("name") name: String): Observable<BaseResponse<AnchorAcceptSoloEntity2>>

    /**
     * This is a parameterless POST sent with an empty body, and the same holds for heartbeat and
     * finish.
     */
    @POST("api/solo/confirm_start")
    fun confirmStart(): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/solo/report_start")
    fun reportStart(@Field("soloId") soloId: String): Observable<BaseResponse<Any>>

    @POST("api/solo/heartbeat")
    fun heartbeat(): Observable<BaseResponse<Any>>

    @POST("api/solo/finish")
    fun finish(): Observable<BaseResponse<Any>>

    @GET("api/solo/user_info")
    fun userInfo(@Query("name") name: String): Observable<BaseResponse<UserInfoEntity>>

    /**
     * This posts to the same path as UserApi.follow, but it sends a vid field where UserApi sends
     * a follow flag.
     */
    @FormUrlEncoded
    @POST("api/user/follow")
    fun follow(@Field("name") name: String, @Field("vid") vid: String): Observable<BaseResponse<FollowFriendEntity>>

    @GET("api/guard/options")
    fun guardOptions(@Query("anchorId") anchorId: String): Observable<BaseResponse<GuardOptionsEntity>>

    @GET("api/fans/options")
    fun fansOptions(@Query("anchorId") anchorId: String): Observable<BaseResponse<FansOptionsEntity>>
}
