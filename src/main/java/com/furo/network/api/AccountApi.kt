/*
 * A Retrofit interface for account and session endpoints; its paths resolve against the base URL
 * of the client that creates it. The Observable methods send their request when subscribed.
 * bindAuth is a suspend function, so it runs inside a coroutine and returns the body directly.
 */
package com.furo.network.api

import com.furo.network.bean.CheckPasswordEntity
import com.furo.network.bean.LoginEntity
import com.furo.network.bean.login.LoginProblemWrapperEntity
import com.furo.network.response.UserAuthEntity
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * App server endpoints for accounts and sessions.
 */
interface AccountApi {
    @FormUrlEncoded
    @POST("api/account/login")
    fun login(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginEntity>>

    @GET("api/user/info")
    fun userInfo(): Observable<BaseResponse<UserInfoEntity>>

    /**
     * This call sends no fields, so no form encoding is declared.
     */
    @POST("api/account/cancel")
    fun cancel(): Observable<BaseResponse<Any>>

    /**
     * As a suspend call, a response that is not 2xx makes this throw instead of returning.
     */
    @FormUrlEncoded
    @POST("api/account/auth/bind")
    suspend fun bindAuth(
        @Field("authType") authType: String,
        @Field("token") token: String,
        @Field("smsId") smsId: Int,
        @Field("code") code: String
    ): BaseResponse<UserAuthEntity>

    @FormUrlEncoded
    @POST("api/account/password/init")
    fun initPassword(@Field("password") password: String): Observable<BaseResponse<CheckPasswordEntity>>

    @GET("api/account/password/check")
    fun checkPassword(): Observable<BaseResponse<CheckPasswordEntity>>

    @GET("api/account/login_problems")
    fun loginProblems(): Observable<BaseResponse<LoginProblemWrapperEntity>>
}
