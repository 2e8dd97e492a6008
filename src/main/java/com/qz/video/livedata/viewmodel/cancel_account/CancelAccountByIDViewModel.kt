/*
 * Sends the account-cancellation request and publishes the server's result through cancelResult,
 * showing a toast whenever the request fails.
 */
package com.qz.video.livedata.viewmodel.cancel_account

import androidx.lifecycle.MutableLiveData
import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.loading.IEvLoadingView
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.brivatix.common.util.Logger
import com.furo.network.repository.AccountRepository
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel

open class CancelAccountByIDViewModel : BaseViewModel() {
    /**
     * Only setLoading can change it, while subclasses can read it; it is handed to the observer
     * when a request is created, so setLoading must run before cancelAccount for the loading view
     * to be used.
     */
    protected var loadingView: IEvLoadingView? = null
        private set
    /**
     * Receives whatever the server returns on success; nothing is posted on any failure.
     */
    val cancelResult = MutableLiveData<Any>()

    fun cancelAccount() {
        AccountRepository.cancelAccount().subscribe(object : ResponseObserver<Any, Any>(loadingView) {
            override fun onSuccess(t: Any) {
                cancelResult.value = t
            }

            override fun onFail(e: FailResponse<Any>?) {
                val msg = e?.message
                // A null or empty server message falls back to the generic cancellation-failure
                // string.
                if (msg.isNullOrEmpty()) {
                    Logger.showToast(EVBaseNetworkClient.context, R.string.cancel_account_failure_hint)
                } else {
                    Logger.showToastText(EVBaseNetworkClient.context, msg)
                }
            }

            override fun onOtherError(e: Throwable) {
                Logger.showToast(EVBaseNetworkClient.context, R.string.cancel_account_failure_hint)
            }
        })
    }

    fun setLoading(iLoading: IEvLoadingView) {
        loadingView = iLoading
    }
}
