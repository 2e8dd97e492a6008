/*
 * sendGift subscribes to the repository's reply with a ResponseObserver and maps its three
 * outcomes onto two callbacks. Each subscription is added to a CompositeDisposable as it starts,
 * and onCleared clears that set.
 */
package com.scqj.domainlayer_public_related.model

import androidx.lifecycle.ViewModel
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.scqj.datalayer_user_related.bean.BuyGiftBean
import com.scqj.datalayer_user_related.repository.GiftRelatedRepository
import io.reactivex.disposables.CompositeDisposable

/** Sends gifts for a screen; a request still running when the screen goes is dropped. */
class SendGiftRelatedViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Sends [count] of the gift [giftId] to [name] (in the room [vid] and PK [pkId], if any).
     * [onSuccess] gets the balances left; [onFail] the server's message (or the error's).
     */
    fun sendGift(
        giftId: String,
        count: String,
        vid: String?,
        name: String?,
        pkId: String?,
        onSuccess: (BuyGiftBean) -> Unit,
        onFail: (String) -> Unit,
    ) {
        // doOnSubscribe records the disposable before any result can arrive, so onCleared can cut
        // the request off and neither callback runs after it.
        GiftRelatedRepository.sendGift(giftId, count, vid, name, pkId)
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : ResponseObserver<BuyGiftBean, Any>() {
                override fun onSuccess(t: BuyGiftBean) {
                    onSuccess(t)
                }

                override fun onFail(failResponse: FailResponse<Any>?) {
                    // A null failure or message becomes an empty string, so onFail always gets
                    // non-null text.
                    onFail(failResponse?.message ?: "")
                }

                override fun onOtherError(e: Throwable) {
                    onFail(e.message ?: "")
                }
            })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
