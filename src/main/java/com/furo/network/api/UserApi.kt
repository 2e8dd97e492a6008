/*
 * Retrofit builds these requests for a profile page, each a cold Observable. profile, images and
 * trends take a nullable name, which is left out of the query when null. images pages by start and
 * count, and trends pages by next and cursor. publish is a multipart POST of one content part and
 * a list of image parts.
 */
package com.furo.network.api

import com.furo.network.bean.PersonalImageArrayEntity
import com.furo.network.bean.TrendsEntity
import com.furo.network.response.FollowFriendEntity
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.PageBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * App server endpoints for a user's profile page: the profile, its images and posts, following
 * the user, and publishing a post.
 */
interface UserApi {
    @GET("api/user/profile")
    fun profile(@Query("name") name: String?): Observable<BaseResponse<UserInfoEntity>>

    @GET("api/user/images")
    fun images(
        @Query("name") name: String?,
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Observable<BaseResponse<PersonalImageArrayEntity>>

    /**
     * next and cursor are Ints and are always sent, unlike name.
     */
    @GET("api/user/trends")
    fun trends(
        @Query("next") next: Int,
        @Query("name") name: String?,
        @Query("cursor") cursor: Int
    ): Observable<BaseResponse<PageBean<TrendsEntity>>>

    /** A post of the text [content] and the image files [images]. */
    @Multipart
    @POST("api/trends/publish")
    fun publish(@Part content: MultipartBody.Part, @Part images: List<MultipartBody.Part>): Observable<BaseResponse<TrendsEntity>>

    /**
     * This shares its path with SoloApi.follow, but here the form carries a follow flag, sent as
     * true or false.
     */
    @FormUrlEncoded
    @POST("api/user/follow")
    fun follow(@Field("name") name: String, @Field("follow") follow: Boolean): Observable<BaseResponse<FollowFriendEntity>>
}
