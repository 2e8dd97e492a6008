package com.furo.network.api

import com.furo.network.bean.CashOutInfoEntity
import com.furo.network.bean.CashStatusEntity
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * App server endpoints for cash-out: the user's amounts and bound card, withdrawing, and
 * unbinding the card.
 */
interface CashOutApi {
    @GET("api/cashout/info")
    fun info(): Observable<BaseResponse<CashOutInfoEntity>>

    @FormUrlEncoded
    @POST("api/cashout/apply")
    fun cashOut(
        @Field("bankId") bankId: String?,
        @Field("amount") amount: Long,
        @Field("smsId") smsId: Int,
        @Field("code") code: String
    ): Observable<BaseResponse<CashStatusEntity>>

    @POST("api/bank/unbind")
    fun unbindBankCard(): Observable<BaseResponse<Any>>
}
