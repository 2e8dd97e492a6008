/*
 * Loads a paged list of solo entries for a ready screen and exposes it through LiveData, plus a
 * separate one-to-one lookup. readyType chooses between the general list and the attention list.
 * Both lists share the page cursor, and each successful response overwrites it with its next value
 * so the following call continues from there. Callers set the type, then call refresh to start
 * from page 0 or reload to fetch at the current cursor. On failure, the list loaders show a toast
 * and set an empty list, and the one-to-one lookup shows a toast and posts null.
 */
package com.qz.video.livedata.viewmodel.solo

import androidx.lifecycle.MutableLiveData
import app.data.net.http.api.ApiService
import lib.core.base.repo.tool.ToolApiService
import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse
import com.lorvedor.sdk.network.response.FailResponse
import com.brivatix.common.util.Logger
import com.brivatix.common.util.RxHelper
import com.furo.network.bean.OneToOneEntity
import com.furo.network.bean.SoloEntity
import com.furo.network.repository.remote.SmsRepository
import com.qz.video.app.YZBApplication
import com.qz.video.bean.solo.OneToOneArrayEntity
import com.qz.video.bean.solo2.SoloArrayEntity
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel

class LiveSoloReadyViewModel : BaseViewModel() {

    /**
     * Sent as the first request argument. Both loaders read and overwrite it, so switching
     * readyType without refresh carries one list's cursor into the other.
     */
    private var page = 0
    val soloList = MutableLiveData<List<SoloEntity>>()
    val hasMore = MutableLiveData<Boolean>()
    val oneToOneLiveData = MutableLiveData<OneToOneEntity?>()
    /**
     * Defaults to ALL, so loading without calling setSoloReadyType fetches the general list.
     */
    private var readyType = LiveSoloReadyType.ALL

    private fun loadAllSolo() {
        // Requests 20 items starting at the current cursor.
        RxHelper.wrap(ApiService.getSoloList(page, 20, "1"))
            .subscribe(object : ResponseObserver<SoloArrayEntity, Any?>() {
                override fun onSuccess(t: SoloArrayEntity) {
                    // The cursor is stored before the end check. For example, next = -1 leaves
                    // page at -1 and sets hasMore false until refresh() starts over.
                    page = t.next
                    soloList.value = t.list
                    if (page < 0) {
                        hasMore.value = false
                    }
                }

                // A null failure or one without a message falls back to the bad-network string; an
                // empty list is still set so observers receive a value.
                override fun onFail(e: FailResponse<Any?>?) {
                    val msg = e?.message
                        ?: YZBApplication.getApp().getString(R.string.msg_network_bad_check_retry)
                    Logger.showText(YZBApplication.getApp(), msg)
                    soloList.value = listOf()
                }

                override fun onOtherError(e: Throwable) {
                    Logger.showRes(
                        YZBApplication.getApp(),
                        R.string.msg_network_bad_check_retry
                    )
                    soloList.value = listOf()
                }
            })
    }

    private fun loadAttentionSolo() {
        ToolApiService.getOneToOneList(page, 20)
            .subscribe(object : ListResponseObserver<OneToOneArrayEntity>() {
                override fun onFailure(response: BaseResponse<OneToOneArrayEntity>?) {
                    val msg = response?.message
                        ?: YZBApplication.getApp().getString(R.string.msg_network_bad_check_retry)
                    Logger.showText(YZBApplication.getApp(), msg)
                    soloList.value = listOf()
                }

                override fun onError(e: Throwable) {
                    Logger.showRes(
                        YZBApplication.getApp(),
                        R.string.msg_network_bad_check_retry
                    )
                    soloList.value = listOf()
                }

                // Each one-to-one item is unwrapped to its soloEntity so both list types reach
                // observers as the same SoloEntity list. A null entity.list yields an empty list,
                // while a null entity also shows the network toast.
                override fun onResult(entity: OneToOneArrayEntity?) {
                    if (entity != null) {
                        page = entity.next
                        val list = mutableListOf<SoloEntity>()
                        entity.list?.forEach {
                            list.add(it.soloEntity)
                        }
                        soloList.value = list
                    } else {
                        soloList.value = listOf()
                        Logger.showRes(
                            YZBApplication.getApp(),
                            R.string.msg_network_bad_check_retry
                        )
                    }
                }

            })
    }

    /**
     * Unlike refresh, keeps page and hasMore as they are. After a success it fetches the following
     * chunk; after a failure it repeats the same page, because no failure path touches page.
     */
    fun reload() {
        loadSolo()
    }

    private fun loadSolo() {
        // Any readyType other than ATTENTION or ALL starts no request, so soloList is left
        // unchanged.
        when (readyType) {
            LiveSoloReadyType.ATTENTION -> {
                loadAttentionSolo()
            }
            LiveSoloReadyType.ALL -> {
                loadAllSolo()
            }
            else -> {
            }
        }
    }

    /**
     * hasMore is set true before the request so a list that had ended becomes loadable again;
     * loadAllSolo sets it false again if the new cursor is negative.
     */
    fun refresh() {
        page = 0
        hasMore.value = true
        loadSolo()
    }


    /**
     * Independent of page and readyType. Both failure paths and a null result leave
     * oneToOneLiveData at null, so observers cannot tell them apart by value alone.
     */
    fun fetchOneToOne() {
        SmsRepository.getOneToOne()
            .subscribe(object : ListResponseObserver<OneToOneEntity>() {
                override fun onFailure(response: BaseResponse<OneToOneEntity>?) {
                    val msg = response?.message
                        ?: EVBaseNetworkClient.application.getString(R.string.Network_error)
                    Logger.showText(EVBaseNetworkClient.application, msg)
                    oneToOneLiveData.postValue(null)
                }

                override fun onError(e: Throwable) {
                    Logger.showRes(
                        EVBaseNetworkClient.application,
                        R.string.Network_error
                    )
                    oneToOneLiveData.postValue(null)
                }

                override fun onResult(entity: OneToOneEntity?) {
                    oneToOneLiveData.value = entity
                }

            })
    }

    /**
     * Only stores the type; no request starts until refresh or reload is called.
     */
    fun setSoloReadyType(soloReadyType: LiveSoloReadyType) {
        readyType = soloReadyType
    }

}
