/*
 * Retrofit builds a single GET for the package tools, a cold Observable sent on subscription.
 */
package com.furo.network.api

import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.gift.PackageToolArrayEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** App server endpoints of the tools in the signed-in user's package. */
interface ToolApi {
    /**
     * start and count page the list, and all four parameters are non-null, so the query always
     * carries them.
     */
    @GET("api/tool/package")
    fun packageTools(
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("source") source: String,
        @Query("roomId") roomId: String
    ): Observable<BaseResponse<PackageToolArrayEntity>>
}
