/*
 * Retrofit builds these two GET requests, each a cold Observable. recommendAttention pages with
 * page and size plus a numeric type, and AttentionEntityArray's next gives the page to ask for
 * next.
 */
package com.furo.network.api

import com.furo.network.bean.AttentionEntityArray
import com.furo.network.bean.OneToOneEntity
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * App server endpoints reached through the SMS repositories: the recommended users to follow
 * (follows) and the 1-to-1 chat offer (video chat).
 */
interface OtherApi {
    @GET("api/attention/recommend")
    fun recommendAttention(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int
    ): Observable<BaseResponse<AttentionEntityArray>>

    @GET("api/solo/one_to_one")
    fun oneToOne(): Observable<BaseResponse<OneToOneEntity>>
}
