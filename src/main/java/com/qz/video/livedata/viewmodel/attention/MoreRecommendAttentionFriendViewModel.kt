/*
 * Drives a paged list of recommended accounts to follow and a follow action, exposing results
 * through two LiveData fields. loadAttentionList requests the page held in page, publishes that
 * page's list to attentionList and stores the server's next cursor for the following call. refresh
 * resets the cursor to 0 before loading. follow reports success by posting true to followResult,
 * while failures never update any LiveData and surface only as toasts.
 */
package com.qz.video.livedata.viewmodel.attention

import androidx.lifecycle.MutableLiveData
import app.common.base.repository.user.followUsers
import com.air.combine.R
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ListResponseObserver
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.BaseResponse
import com.lorvedor.sdk.network.response.FailResponse
import com.brivatix.common.util.Logger
import com.furo.network.bean.AttentionEntity
import com.furo.network.bean.AttentionEntityArray
import com.furo.network.repository.sms.SmsRepository
import com.qz.video.bean.DataEntity
import com.qz.video.utils.ToastUtils
import com.scqj.datalayer_public_related.net.jetpack.BaseViewModel

/**
 * description:更多随缘推荐关注列表查询：无限滑动查询列表
 */
class MoreRecommendAttentionFriendViewModel : BaseViewModel() {
    /**
     * Each successful load replaces the value with just the latest page, so an observer that wants
     * endless scrolling must append the pages itself.
     */
    val attentionList: MutableLiveData<List<AttentionEntity>> = MutableLiveData()
    val followResult = MutableLiveData<Boolean>()
    /**
     * Only advanced on a non-null success response, so a failed load asks for the same page again
     * on the next call.
     */
    private var page: Int = 0 // 默认为0，表示第一页，后续页数由服务端返回

    /**
     * page is read when the request is built, so a second call made before the first response
     * arrives requests the same page again.
     */
    fun loadAttentionList() {
        SmsRepository.fetchAttentionList(page, 9, 0)
            .subscribe(object : ListResponseObserver<AttentionEntityArray>() {
                override fun onSuccess(array: AttentionEntityArray?) {
                    if (array != null) {
                        attentionList.value = array.list
                        // The cursor comes straight from the response: a response with next = 2
                        // makes the next call request page 2.
                        page = array.next
                    } else {
                        showNetworkErrorToast()
                    }
                }

                override fun onFail(response: BaseResponse<AttentionEntityArray>?) {
                    // A failure response with a null message shows nothing at all.
                    response?.message?.apply {
                        Logger.showToastText(EVBaseNetworkClient.context, this)
                    }
                }

                override fun onOtherError(e: Throwable) {
                    showNetworkErrorToast()
                }
            })
    }

    fun follow(ids: String) {
        // An empty ids string returns without a request or any feedback to the user.
        if (ids.isEmpty()) return
        followUsers(ids).subscribe(object : ResponseObserver<DataEntity, Any>() {
            override fun onSuccess(result: DataEntity) {
                // A successful response whose data is false still counts as a failed follow: it
                // shows the failure toast and leaves followResult unchanged.
                if (result.data) {
                    ToastUtils.showToast(
                        EVBaseNetworkClient.context,
                        R.drawable.icon_tool_operate_success,
                        R.string.msg_follow_success
                    )
                    followResult.value = true
                } else {
                    ToastUtils.showToast(
                        EVBaseNetworkClient.context,
                        R.drawable.icon_tool_operate_failed,
                        R.string.msg_follow_failed
                    )
                }
            }

            override fun onFail(e: FailResponse<Any>?) {
                e?.message?.apply {
                    Logger.showToastText(EVBaseNetworkClient.context, this)
                }
            }

            override fun onOtherError(e: Throwable) {
                showNetworkErrorToast()
            }
        })
    }

    private fun showNetworkErrorToast(){
        Logger.showToast(EVBaseNetworkClient.context, R.string.msg_network_bad_check_retry)
    }


    /**
     * Resetting page before loading makes the request start from the first page, and attentionList
     * then holds only that page.
     */
    fun refresh() {
        page = 0
        loadAttentionList()
    }
}
