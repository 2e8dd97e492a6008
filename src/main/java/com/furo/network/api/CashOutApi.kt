/*
 * Retrofit turns these declarations into requests for the cash-out screen. Each returns a cold
 * Observable, so nothing is sent until it is subscribed, and each subscription sends the request
 * again. A withdrawal is form-encoded and carries an smsId of the kind SMSEntity holds, together
 * with its code.
 */
package com.furo.network.api

import com.furo.network.bean.CashOutInfoEntity
import com.furo.network.bean.CashStatusEntity
import com.furo.network.bean.PayRecordListEntity
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App server endpoints for cash-out: the user's amounts and bound card, withdrawing, unbinding
 * the card, and the user's pay and cash-out records.
 */
interface CashOutApi {
    @GET("api/cashout/info")
    fun info(): Observable<BaseResponse<CashOutInfoEntity>>

    /**
     * A null bankId is left out of the form. The answer's status tells whether the request was
     * accepted, as CashStatusEntity describes.
     */
    @FormUrlEncoded
    @POST("api/cashout/apply")
    fun cashOut(
        @Field("bankId") bankId: String?,
        @Field("amount") amount: Long,
        @Field("smsId") smsId: Int,
        @Field("code") code: String
    ): Observable<BaseResponse<CashStatusEntity>>

    /** The records of [type], "barley_record" (pay) or "cash_out_record", newest first. */
    @GET("api/cashout/records")
    fun records(@Query("type") type: String): Observable<BaseResponse<List<PayRecordListEntity>>>

    /**
     * This POST has no parameters, so Retrofit sends it with an empty body.
     */
    @POST("api/bank/unbind")
    fun unbindBankCard(): Observable<BaseResponse<Any>>
}
