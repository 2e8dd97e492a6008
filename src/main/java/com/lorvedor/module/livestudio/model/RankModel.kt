/*
 * Runs two LiveGiftService requests for the contributor ranking screens and hands their results to
 * callbacks the caller passes in. Every subscription is added to one CompositeDisposable, which
 * onCleared empties, so pending requests are disposed with the model and their callbacks stop.
 * getSpikeInfo is the same request as getSpikeContributionInfo under another name.
 */
package com.lorvedor.module.livestudio.model

import androidx.lifecycle.ViewModel
import com.lorvedor.module.livestudio.bean.message.ContributionNumBean
import com.lorvedor.module.livestudio.bean.message.SpikeContributionInfo
import com.lorvedor.module.livestudio.service.LiveGiftService
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.utils.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The requests of the contributor ranking screens; results come back on the main thread. */
class RankModel : ViewModel() {
    private val disposables = CompositeDisposable()

    /** The row counts of the rankings to [onData]; [onDone] follows whether or not they came. */
    fun getContributionNum(onData: (ContributionNumBean) -> Unit, onDone: () -> Unit) {
        LiveGiftService.getRankNum().compose(ResponseTransformers.ioMain())
            .subscribe(object : ResponseObserver<ContributionNumBean, Any>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: ContributionNumBean) = onData(t)

                override fun onFinish() {
                    // super's own finishing work runs before the caller's onDone.
                    super.onFinish()
                    onDone()
                }
            })
    }

    /** What a spike takes, to [callback]; null (after a toast of the server's message) on failure. */
    fun getSpikeContributionInfo(
        rankName: String?, type: String?, anchorName: String?, vid: String?,
        callback: (SpikeContributionInfo?) -> Unit
    ) {
        LiveGiftService.getSpikeContributionInfo(rankName, type, anchorName, vid).compose(ResponseTransformers.ioMain())
            .subscribe(object : ResponseObserver<SpikeContributionInfo, Any>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: SpikeContributionInfo) = callback(t)

                override fun onFail(failResponse: FailResponse<Any>?) {
                    // The failure is toasted only when it carries a message. The callback gets
                    // null either way, so callers must handle null.
                    failResponse?.message?.let { ToastUtils.showMessage(EVBaseNetworkClient.getContext(), it) }
                    callback(null)
                }

                // Errors outside a server reply also give null, with no toast.
                override fun onOtherError(e: Throwable) = callback(null)
            })
    }

    fun getSpikeInfo(
        rankName: String?, type: String?, anchorName: String?, vid: String?,
        callback: (SpikeContributionInfo?) -> Unit
    ) = getSpikeContributionInfo(rankName, type, anchorName, vid, callback)

    override fun onCleared() {
        disposables.clear()
    }
}
