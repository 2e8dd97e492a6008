/*
 * Retrofit builds these requests for the video-chat list and for a clip's detail screen, each a
 * cold Observable sent on subscription. Each clip action posts a clipsId form field. praise and
 * buy answer a ClipsOutcome, while share answers a plain DataEntity. The lists page by page and
 * size and answer a PageBean.
 */
package com.furo.network.api

import com.furo.network.bean.ClipsComment
import com.furo.network.bean.ClipsOutcome
import com.furo.network.bean.ShortVideoDetails
import com.furo.network.bean.SoloEntity
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.DataEntity
import com.qz.video.bean.PageBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App server endpoints for the video-chat host list, short clips and follows.
 */
interface VideoApi {
    @GET("api/video_chat/list")
    fun videoChatList(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageBean<SoloEntity>>>

    @GET("api/video_chat/condition")
    fun videoChatCondition(): Observable<BaseResponse<DataEntity>>

    @GET("api/video_chat/im_user")
    fun imUser(@Query("name") name: String): Observable<BaseResponse<UserInfoEntity>>

    @GET("api/video/clips/detail")
    fun clipsDetail(@Query("clipsId") clipsId: String): Observable<BaseResponse<ShortVideoDetails>>

    @FormUrlEncoded
    @POST("api/video/clips/praise")
    fun praise(@Field("clipsId") clipsId: String): Observable<BaseResponse<ClipsOutcome>>

    /**
     * The viewer's balances after paying come back in ClipsOutcome's ecoin and barley.
     */
    @FormUrlEncoded
    @POST("api/video/clips/buy")
    fun buy(@Field("clipsId") clipsId: String): Observable<BaseResponse<ClipsOutcome>>

    @FormUrlEncoded
    @POST("api/video/clips/share")
    fun share(@Field("clipsId") clipsId: String): Observable<BaseResponse<DataEntity>>

    @GET("api/video/clips/comments")
    fun comments(
        @Query("clipsId") clipsId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<BaseResponse<PageBean<ClipsComment>>>

    @FormUrlEncoded
    @POST("api/video/clips/comment")
    fun comment(@Field("clipsId") clipsId: String, @Field("content") content: String): Observable<BaseResponse<ClipsComment>>

    /**
     * ids is sent as a single string field, and follow as true or false. The path differs from the
     * follow paths of UserApi and SoloApi.
     */
    @FormUrlEncoded
    @POST("api/attention/follow")
    fun follow(@Field("ids") ids: String, @Field("follow") follow: Boolean): Observable<BaseResponse<DataEntity>>
}
