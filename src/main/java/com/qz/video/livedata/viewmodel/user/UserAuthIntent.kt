/*
 * One intent type carries everything a bind request needs. Nothing is checked here, so the caller
 * must build the token in the right form.
 */
package com.qz.video.livedata.viewmodel.user

import com.scqj.datalayer_public_related.net.jetpack.MVIIntent

/**
 * Intents of UserAuthViewModel: bind an auth to the signed-in account. A phone binds with
 * authType "phone", token "countryCode_phone" and the SMS code sent to it.
 */
sealed class UserAuthIntent : MVIIntent {
    class UserAuthBindIntent(
        val authType: String,
        val token: String,
        val smsId: Int,
        val smsCode: String
    ) : UserAuthIntent()
}
