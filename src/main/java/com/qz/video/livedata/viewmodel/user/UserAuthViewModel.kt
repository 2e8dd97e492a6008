/*
 * Handles the account-binding intent by calling the repository through launchRequest and
 * publishing a Bound result on success. handleIntent passes the intent to the base class first,
 * then dispatches it.
 */
package com.qz.video.livedata.viewmodel.user

import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.brivatix.common.util.Logger
import com.furo.network.repository.remote.SmsRepository
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel
import com.scqj.datalayer_public_related.net.jetpack.MVIIntent

class UserAuthViewModel : BaseViewModel() {

    private fun userAuthBind(intent: UserAuthIntent.UserAuthBindIntent) =
        launchRequest({ SmsRepository.userAuthBind(intent) }, {
            if (it.isSuccess) {
                setState(UserAuthResult.Bound(it))
            } else {
                // E_AUTH_MERGE_CONFLICTS shows the phone-already-bound resource; every other error
                // code gets a generic fixed text, and no state is set.
                when (it.code) {
                    "E_AUTH_MERGE_CONFLICTS" -> {
                        Logger.showRes(
                            EVBaseNetworkClient.application,
                            R.string.msg_phone_have_bound
                        )
                    }
                    else -> {
                        Logger.showText(EVBaseNetworkClient.application, "绑定失败，请稍后重试...")
                    }
                }
            }
        }, {
            // The failure handler ignores its argument and shows the generic request-failed text.
            Logger.showText(EVBaseNetworkClient.application, "请求失败，请稍后重试...")
        })

    public override fun handleIntent(intent: MVIIntent) {
        super.handleIntent(intent)
        when (intent) {
            is UserAuthIntent.UserAuthBindIntent -> {
                userAuthBind(intent)
            }
        }
    }
}
