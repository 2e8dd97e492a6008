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

/**
 * Start-up notices: the platform message and a newer app version. Each LiveData emits only
 * when the server has one.
 */
class SystemNoticeViewModel : ViewModel() {
    private val platformMessage = MutableLiveData<SystemNoticeEntity>()
    private val updateInfo = MutableLiveData<AppUpdateInfoEntity>()

    private val api: AppApi
        get() = EVBaseNetworkClient.getInstance().create(AppApi::class.java)

    fun getPlatformMessage(): LiveData<SystemNoticeEntity> = platformMessage

    fun getUpdateInfo(): LiveData<AppUpdateInfoEntity> = updateInfo

    fun loadSystemNotice() {
        api.notice().compose(ResponseTransformers.ioMain())
            .subscribe(object : ListResponseObserver<SystemNoticeEntity>() {
                override fun onSuccess(data: SystemNoticeEntity?) {
                    data?.let { platformMessage.value = it }
                }
            })
    }

    fun checkAppUpdate() {
        val context = EVBaseNetworkClient.getContext()
        val version = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()
        api.update(version).compose(ResponseTransformers.ioMain())
            .subscribe(object : ListResponseObserver<AppUpdateInfoEntity>() {
                override fun onSuccess(data: AppUpdateInfoEntity?) {
                    data?.let { updateInfo.value = it }
                }
            })
    }
}
