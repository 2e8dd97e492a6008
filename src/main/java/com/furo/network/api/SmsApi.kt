/*
 * Each SMS call is declared twice. send and verify return cold Observables for RxJava callers.
 * sendNow and verifyNow are suspend functions that return the parsed body directly and throw when
 * the request fails. Both pairs hit the same paths with the same form fields.
 */
package com.furo.network.api

import com.furo.network.bean.SMSEntity
import com.furo.network.bean.SMSVerifyEntity
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * App server endpoints for SMS codes.
 */
interface SmsApi {
    @FormUrlEncoded
    @POST("api/sms/send")
    fun send(
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String,
        @Field("type") type: String
    ): Observable<BaseResponse<SMSEntity>>

    /**
     * This is the same request as send, but as a suspend function it must be called from a
     * coroutine.
     */
    @FormUrlEncoded
    @POST("api/sms/send")
    suspend fun sendNow(
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String,
        @Field("type") type: String
    ): BaseResponse<SMSEntity>

    @FormUrlEncoded
    @POST("api/sms/verify")
    fun verify(
        @Field("smsId") smsId: Int,
        @Field("code") code: String,
        @Field("authType") authType: String
    ): Observable<BaseResponse<SMSVerifyEntity>>

    @FormUrlEncoded
    @POST("api/sms/verify")
    suspend fun verifyNow(
        @Field("smsId") smsId: Int,
        @Field("code") code: String,
        @Field("authType") authType: String
    ): BaseResponse<SMSVerifyEntity>
}
