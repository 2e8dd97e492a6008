/*
 * All methods are @JvmStatic, so Java reaches them as static calls. Each method unwraps the reply
 * to its data before ioMain, so subscribers see only the entity, on the main thread.
 */
package com.furo.network.repository.cashout

import com.furo.network.api.CashOutApi
import com.furo.network.bean.CashOutInfoEntity
import com.furo.network.bean.CashStatusEntity
import com.furo.network.bean.PayRecordListEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.Observable

/**
 * Cash-out: the signed-in user's amounts and bound card, withdrawing to the card, and the pay and
 * cash-out records. Every stream runs on io and delivers on the main thread.
 */
object CashOutRepository {
    /**
     * A getter that asks the shared client again on every access.
     */
    private val api: CashOutApi
        get() = EVBaseNetworkClient.getInstance().create(CashOutApi::class.java)

    /**
     * The signed-in user's cash-out amounts and bound card, as one CashOutInfoEntity.
     */
    @JvmStatic
    fun getCashOutInfo(): Observable<CashOutInfoEntity> =
        api.info().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * type is passed through as given and picks the records the server returns; the reply is a
     * plain list, not a page.
     */
    @JvmStatic
    fun getRecords(type: String): Observable<List<PayRecordListEntity>> =
        api.records(type).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Withdraws [amount] cents to the card [bankId], confirmed by the SMS code [code] of [smsId]. */
    @JvmStatic
    fun cashOut(bankId: String?, amount: Long, smsId: Int, code: String): Observable<CashStatusEntity> =
        api.cashOut(bankId, amount, smsId, code).compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.ioMain())
}
