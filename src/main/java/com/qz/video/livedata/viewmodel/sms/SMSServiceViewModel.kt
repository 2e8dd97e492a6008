/*
 * Turns send-code and verify-code intents into repository calls, publishes successful responses as
 * state, and shows a toast on every failure. handleIntent passes the intent to the base class
 * first, then routes each SMS intent type to a private method. Each of those methods wraps the
 * repository call in launchRequest with a response handler and a failure handler. No fields are
 * kept, and results leave only through setState.
 */
package com.qz.video.livedata.viewmodel.sms

import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.brivatix.common.util.Logger
import com.furo.network.repository.remote.SmsRepository
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel
import com.scqj.datalayer_public_related.net.jetpack.MVIIntent

open class SMSServiceViewModel : BaseViewModel() {

    private fun sendSMS(intent: SMSIntent.SendSMSIntent) =
        launchRequest({ SmsRepository.sendSMS(intent) }, {
            // Only a successful response reaches state; two known error codes map to specific
            // string resources, and any other code falls back to a generic fixed text.
            if (it.isSuccess) {
                setState(
                    SMSIntentResult.Sent(
                        it
                    )
                )
            } else {
                when (it.code) {
                    "E_SMS_INTERVAL" -> {
                        Logger.showRes(
                            EVBaseNetworkClient.application,
                            R.string.msg_get_sms_duration_too_short
                        )
                    }
                    "E_SMS_SERVICE" -> {
                        Logger.showRes(
                            EVBaseNetworkClient.application,
                            R.string.msg_server_exception_retry
                        )
                    }
                    else -> {
                        Logger.showText(EVBaseNetworkClient.application, "获取验证码失败，请稍后重试")
                    }
                }
            }
        }, {
            Logger.showText(EVBaseNetworkClient.application, "请求失败，请稍后重试...")
        })

    private fun verifySMS(intent: SMSIntent.VerifySMSIntent) =
        launchRequest({ SmsRepository.verifySMS(intent) }, {
            if (it.isSuccess) {
                setState(
                    SMSIntentResult.Verified(it)
                )
            } else {
                Logger.showRes(
                    EVBaseNetworkClient.application,
                    R.string.msg_verify_failed
                )
            }
        }, {
            // A failure that carries a message shows the verify-failed resource instead of the raw
            // message, while a null or empty message gets the generic retry text.
            if (it.errorMsg.isNullOrEmpty()) {
                Logger.showText(EVBaseNetworkClient.application, "请求失败，请稍后重试...")
            } else {
                Logger.showRes(
                    EVBaseNetworkClient.application,
                    R.string.msg_verify_failed
                )
            }
        })

    public override fun handleIntent(intent: MVIIntent) {
        super.handleIntent(intent)
        // After super has seen it, any intent other than the two SMS types is ignored here.
        when (intent) {
            is SMSIntent.SendSMSIntent -> {
                sendSMS(intent)
            }
            is SMSIntent.VerifySMSIntent -> {
                verifySMS(intent)
            }
        }
    }
}
