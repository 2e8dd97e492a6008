/*
 * Retrofit builds these GET requests from relative paths resolved against its base URL, and each
 * reply arrives wrapped in BaseResponse.
 */
package com.furo.network.api

import com.furo.network.bean.AppUpdateInfoEntity
import com.furo.network.bean.SystemNoticeEntity
import com.google.gson.JsonObject
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * App server endpoints for the app's configuration and system notices.
 */
interface AppApi {
    /**
     * This method returns a Call, which sends nothing until execute or enqueue runs it once. The
     * data stays a raw JsonObject, and the caller reads it by key.
     */
    @GET("api/app/config")
    fun config(@Query("key") key: String): Call<BaseResponse<JsonObject>>

    @GET("api/app/notice")
    fun notice(): Observable<BaseResponse<SystemNoticeEntity>>

    @GET("api/app/update")
    fun update(@Query("version") version: Int): Observable<BaseResponse<AppUpdateInfoEntity>>
}
