package com.qz.video.fragment.home

import android.app.Activity
import com.air.combine.R
import com.brivatix.common.util.Logger
import com.lorvedor.module.livestudio.LiveStudioManager
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.utils.UserBadgeUtils

/** Shows a page's list when it arrives; a failure is toasted (the server's message, or the network hint). */
class PageObserver<T>(private val show: (T) -> Unit) : ResponseObserver<T, Any>() {
    override fun onSuccess(t: T) = show(t)

    override fun onFail(failResponse: FailResponse<Any>?) {
        failResponse?.message?.let { Logger.showToastText(EVBaseNetworkClient.context, it) }
    }

    override fun onOtherError(e: Throwable) = Logger.showToast(EVBaseNetworkClient.context, R.string.msg_network_bad_check_retry)
}

/** Opens the live room [vid] when there is one, else the page of the user [name]. */
fun openRoomOrUser(activity: Activity, vid: String?, name: String?) {
    if (vid.isNullOrEmpty()) UserBadgeUtils.openUserCenter(activity, name) else LiveStudioManager.watchLiveRoom(activity, vid)
}
