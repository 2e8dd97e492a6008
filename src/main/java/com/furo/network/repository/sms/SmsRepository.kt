/*
 * The Rx counterpart of the suspending SmsRepository in the remote package. It uses SmsApi's send
 * and verify where that one uses sendNow and verifyNow, and each stream keeps the whole
 * BaseResponse and applies ioMain.
 */
package com.furo.network.repository.sms

import com.furo.network.api.OtherApi
import com.furo.network.api.SmsApi
import com.furo.network.bean.AttentionEntityArray
import com.furo.network.bean.SMSEntity
import com.furo.network.bean.SMSVerifyEntity
import com.furo.network.repository.enums.SMSType
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable

/**
 * SMS codes (and the recommended-follow list) as Rx streams on io delivering on main.
 */
object SmsRepository {
    /**
     * Re-read from the shared client on every access.
     */
    private val client get() = EVBaseNetworkClient.getInstance()

    /**
     * type goes out as SMSType.value, so LOGIN is sent as login.
     */
    fun sendSms(countryCode: String, phone: String, type: SMSType): Observable<BaseResponse<SMSEntity>> =
        client.create(SmsApi::class.java).send(countryCode, phone, type.value()).compose(ResponseTransformers.ioMain())

    /** Sends a code to a phone given whole (countryCode null) or split. */
    fun sendSmsCode(countryCode: String?, phone: String, type: SMSType): Observable<BaseResponse<SMSEntity>> =
        sendSms(countryCode ?: "", phone, type)

    /**
     * smsId and code identify an earlier send and its code, and authType is passed through as
     * given.
     */
    fun verifySmsCode(smsId: Int, code: String, authType: String): Observable<BaseResponse<SMSVerifyEntity>> =
        client.create(SmsApi::class.java).verify(smsId, code, authType).compose(ResponseTransformers.ioMain())

    /**
     * The recommended users to follow; page, size and type go to OtherApi unchanged.
     */
    fun fetchAttentionList(page: Int, size: Int, type: Int): Observable<BaseResponse<AttentionEntityArray>> =
        client.create(OtherApi::class.java).recommendAttention(page, size, type).compose(ResponseTransformers.ioMain())
}
