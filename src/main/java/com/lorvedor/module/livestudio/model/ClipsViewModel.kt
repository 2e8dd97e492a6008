/*
 * Loads one clip's details through VideoRepository.clipsDetail and exposes them as read-only
 * LiveData. Each load's subscription goes into a CompositeDisposable, which onCleared empties, so
 * a request still running when the model is cleared is disposed.
 */
package com.lorvedor.module.livestudio.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.air.combine.R
import com.brivatix.common.util.Logger
import com.furo.network.bean.ShortVideoDetails
import com.furo.network.repository.VideoRepository
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The details of one clip; a failed load is toasted and leaves the details as they were.
 */
class ClipsViewModel : ViewModel() {
    private val details = MutableLiveData<ShortVideoDetails?>()
    private val disposables = CompositeDisposable()

    fun getDetails(): LiveData<ShortVideoDetails?> = details

    fun loadDetails(clipsId: String?) {
        // A null id is sent as an empty string.
        VideoRepository.clipsDetail(clipsId ?: "").subscribe(object : ResponseObserver<ShortVideoDetails, Any>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(t: ShortVideoDetails) {
                details.value = t
            }

            override fun onFail(failResponse: FailResponse<Any>?) {
                // Only a failure that carries a message is toasted, using the network client's
                // context.
                failResponse?.message?.let { Logger.showToastText(EVBaseNetworkClient.context, it) }
            }

            override fun onOtherError(e: Throwable) {
                // Errors outside a normal server reply get a generic network toast instead.
                Logger.showToast(EVBaseNetworkClient.context, R.string.msg_network_bad_check_retry)
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
