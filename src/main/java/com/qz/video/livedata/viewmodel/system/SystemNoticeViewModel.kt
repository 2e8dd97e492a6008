/*
 * Two requests, each started on demand, run through the io-to-main transformer. Each feeds its own
 * private MutableLiveData through one shared observer type, which turns success into the value and
 * both failure paths into null. The api property is a getter, so every access calls create on the
 * network client again. The update check sends the installed app's version code.
 */
package com.qz.video.livedata.viewmodel.system

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.furo.network.api.AppApi
import com.furo.network.bean.AppUpdateInfoEntity
import com.furo.network.bean.SystemNoticeEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse

/**
 * Start-up notices: the platform message and a newer app version. Each LiveData emits once per
 * request: the notice, or null when the server has none or cannot be reached, so the start-up
 * chain goes on either way.
 */
class SystemNoticeViewModel : ViewModel() {
    private val platformMessage = MutableLiveData<SystemNoticeEntity?>()
    private val updateInfo = MutableLiveData<AppUpdateInfoEntity?>()

    private val api: AppApi
        get() = EVBaseNetworkClient.getInstance().create(AppApi::class.java)

    fun getPlatformMessage(): LiveData<SystemNoticeEntity?> = platformMessage

    fun getUpdateInfo(): LiveData<AppUpdateInfoEntity?> = updateInfo

    fun loadSystemNotice() {
        api.notice().compose(ResponseTransformers.ioMain())
            .subscribe(NoticeObserver(platformMessage))
    }

    fun checkAppUpdate() {
        val context = EVBaseNetworkClient.getContext()
        // Reads the package info of the app's own package; PackageInfoCompat returns the long
        // version code on every platform level.
        val version = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()
        api.update(version).compose(ResponseTransformers.ioMain())
            .subscribe(NoticeObserver(updateInfo))
    }

    /** Posts the notice, or null when there is none or the request failed. */
    private class NoticeObserver<T>(private val target: MutableLiveData<T?>) : ListResponseObserver<T>() {
        override fun onSuccess(data: T?) {
            target.value = data
        }

        /**
         * Both failure hooks post null rather than leaving the LiveData silent, so an observer is
         * notified on failure as well as on success.
         */
        override fun onFail(response: BaseResponse<T>?) {
            target.value = null
        }

        override fun onOtherError(e: Throwable) {
            target.value = null
        }
    }
}
