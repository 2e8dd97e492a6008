/*
 * Each result wraps the server's whole response for its step, so observers read the status and the
 * data from it themselves.
 */
package com.qz.video.livedata.viewmodel.sms

import com.furo.network.bean.SMSEntity
import com.furo.network.bean.SMSVerifyEntity
import com.lorvedor.sdk.network.response.BaseResponse

/**
 * States of SMSServiceViewModel: a code was sent, a code was verified.
 */
sealed class SMSIntentResult {
    class Sent(val response: BaseResponse<SMSEntity>) : SMSIntentResult()

    class Verified(val response: BaseResponse<SMSVerifyEntity>) : SMSIntentResult()
}
