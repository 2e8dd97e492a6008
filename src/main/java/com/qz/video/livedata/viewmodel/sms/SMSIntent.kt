/*
 * Two intent types carry the inputs of a send and of a verify. Verify defaults authType to "phone"
 * when the caller gives none.
 */
package com.qz.video.livedata.viewmodel.sms

import com.furo.network.repository.enums.SMSType
import com.scqj.datalayer_public_related.net.jetpack.MVIIntent

/**
 * Intents of SMSServiceViewModel: send a code to a phone, verify a code the user typed.
 */
sealed class SMSIntent : MVIIntent {
    class SendSMSIntent(val countryCode: String, val phone: String, val type: SMSType) : SMSIntent()

    class VerifySMSIntent(val smsId: Int, val code: String, val authType: String = "phone") : SMSIntent()
}
