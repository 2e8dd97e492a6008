/*
 * Intents pass through handleIntent to loadPage or checkChatCondition, whose results become states
 * through setState. loadImUser is called directly and publishes through imUserLiveData. Every
 * request subscribes a private Observer, which adds its Disposable to disposables, so onCleared
 * drops the requests still running. The Observer turns every failure into a toast, followed by the
 * optional onFailed.
 */
package com.mvi_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.air.combine.R
import com.brivatix.common.util.Logger
import com.furo.bridge.utils.AppLocalConfig
import com.furo.network.bean.SoloEntity
import com.furo.network.repository.VideoRepository
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.bean.DataEntity
import com.qz.video.bean.PageBean
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel
import com.scqj.datalayer_public_related.net.jetpack.MVIIntent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The video chat host list: pages of hosts (PAGE_SIZE a page), the check before a video chat and
 * the IM account of a host. Failures are toasted; a failed page load is reported as LoadFailed,
 * so the screen stops its spinner and keeps its rows.
 */
class ViewModelVideoChatList : BaseViewModel() {
    private val imUser = MutableLiveData<UserInfoEntity>()
    private val disposables = CompositeDisposable()

    fun imUserLiveData(): LiveData<UserInfoEntity> = imUser

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is VideoChatListIntent.LoadPage -> loadPage(intent.page)
            is VideoChatListIntent.CheckChatCondition -> checkChatCondition()
        }
    }

    private fun loadPage(page: Int) {
        // The page number is passed on unchanged; of the three requests, only this one reports
        // failure as a state, since only its observer overrides onFailed.
        VideoRepository.videoChatList(page, PAGE_SIZE).subscribe(object : Observer<PageBean<SoloEntity>>() {
            override fun onSuccess(t: PageBean<SoloEntity>) {
                setState(VideoChatListState.PageLoaded(t))
            }

            override fun onFailed() {
                setState(VideoChatListState.LoadFailed())
            }
        })
    }

    /** Once the server allows it, the local flag is set, so later chats skip the check. */
    private fun checkChatCondition() {
        VideoRepository.videoChatCondition().subscribe(object : Observer<DataEntity>() {
            override fun onSuccess(t: DataEntity) {
                // A false answer sets no flag and reports no state, so the screen hears nothing; a
                // failure is only toasted.
                if (t.data) {
                    AppLocalConfig.setVideoChatChecked(true)
                    setState(VideoChatListState.ChatConditionChecked())
                }
            }
        })
    }

    /** Loads the IM account of the host [name]; the chat costs the [price] shown on the host's card. */
    fun loadImUser(name: String, price: Int) {
        VideoRepository.imUser(name).subscribe(object : Observer<UserInfoEntity>() {
            override fun onSuccess(t: UserInfoEntity) {
                // The card's price fills in only when the server sent none; it is stored as a
                // string.
                if (t.price == null) {
                    t.price = price.toString()
                }
                // LiveData.setValue must run on the main thread, so this relies on the repository
                // stream delivering there.
                imUser.value = t
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** Toasts a failure's message, or the network hint when the server was not reached. */
    private abstract inner class Observer<T> : ResponseObserver<T, Any>() {
        /**
         * Keeps each Disposable so onCleared can cancel the request. The base onSubscribe is not
         * called, so no loading view is shown; none is passed here anyway.
         */
        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
        }

        override fun onFail(failResponse: FailResponse<Any>?) {
            // A failure without a message is not toasted, but it still reaches onFailed.
            failResponse?.message?.let { Logger.showToastText(EVBaseNetworkClient.context, it) }
            onFailed()
        }

        override fun onOtherError(e: Throwable) {
            // Uses the Application context stored by EVBaseNetworkClient.init, so no screen
            // reference is needed.
            Logger.showToast(EVBaseNetworkClient.context, R.string.msg_network_bad_check_retry)
            onFailed()
        }

        open fun onFailed() {}
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
