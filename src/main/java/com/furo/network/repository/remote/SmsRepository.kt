/*
 * Shares the object name SmsRepository with the one in the sms package. Here the SMS and binding
 * calls are suspend functions that return the whole BaseResponse and switch no threads, so the
 * caller's coroutine context decides where they run. Only getOneToOne is an Rx stream.
 */
package com.furo.network.repository.remote

import com.furo.network.api.AccountApi
import com.furo.network.api.OtherApi
import com.furo.network.api.SmsApi
import com.furo.network.bean.OneToOneEntity
import com.furo.network.bean.SMSEntity
import com.furo.network.bean.SMSVerifyEntity
import com.furo.network.response.UserAuthEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.livedata.viewmodel.sms.SMSIntent
import com.qz.video.livedata.viewmodel.user.UserAuthIntent
import io.reactivex.Observable

/**
 * SMS codes and auth binding for the MVI view models (suspending calls, run by launchRequest),
 * and the 1-to-1 chat offer (a stream on io delivering on main).
 */
object SmsRepository {
    /**
     * A getter that re-reads the shared client on every access, so each call uses its current
     * instance.
     */
    private val client get() = EVBaseNetworkClient.getInstance()

    /**
     * Unpacks the intent's countryCode and phone, and sends its type through value().
     */
    suspend fun sendSMS(intent: SMSIntent.SendSMSIntent): BaseResponse<SMSEntity> =
        client.create(SmsApi::class.java).sendNow(intent.countryCode, intent.phone, intent.type.value())

    /**
     * smsId, code and authType come straight from the intent, and the reply is returned whole for
     * the caller to check.
     */
    suspend fun verifySMS(intent: SMSIntent.VerifySMSIntent): BaseResponse<SMSVerifyEntity> =
        client.create(SmsApi::class.java).verifyNow(intent.smsId, intent.code, intent.authType)

    /** Binds an auth (e.g. a phone proven by an SMS code) to the signed-in account. */
    suspend fun userAuthBind(intent: UserAuthIntent.UserAuthBindIntent): BaseResponse<UserAuthEntity> =
        client.create(AccountApi::class.java).bindAuth(intent.authType, intent.token, intent.smsId, intent.smsCode)

    /**
     * Emits the whole reply after ioMain; unlike the calls above, nothing here suspends.
     */
    fun getOneToOne(): Observable<BaseResponse<OneToOneEntity>> =
        client.create(OtherApi::class.java).oneToOne().compose(ResponseTransformers.ioMain())
}
