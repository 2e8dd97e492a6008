/*
 * Every action goes through VideoRepository and reports back through the nullable view, so a
 * detached view simply misses the result. Share, buy and like record position and clip id before
 * the request. Follow records only the position, so a refresh after a follow reloads the
 * previously recorded clip.
 */
package core.video.app.clips.presenter

import com.air.combine.R
import com.brivatix.common.util.Logger
import com.furo.network.bean.ClipsOutcome
import com.furo.network.bean.ShortVideoDetails
import com.furo.network.repository.VideoRepository
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.observer.ResponseObserver
import com.lorvedor.sdk.network.response.FailResponse
import com.qz.video.base.mvp.BasePresenter
import com.qz.video.bean.DataEntity
import com.scqj.datalayer_user_related.bean.UserProperty
import core.video.app.clips.view.ClipsDetailView
import lib.user.data.asset.UserAssetManager

/**
 * Clip actions of a clip screen: like, share, buy, follow the anchor and reload the details. The
 * view hears of successes only; a failure is toasted (its message, or the network hint). The
 * clip and position of the last action are kept, so refresh() reloads that clip.
 */
class ClipsDetailPresenter : BasePresenter<ClipsDetailView>() {
    private var lastPosition = 0
    private var lastClipsId: String? = null

    /**
     * Keeps the pair for refresh and sends an empty string for a null id. The stored id stays
     * null, so a later refresh does nothing.
     */
    private fun remember(position: Int, clipsId: String?): String {
        lastPosition = position
        lastClipsId = clipsId
        return clipsId ?: ""
    }

    /** Reloads the clip of the last action and hands the new details to the view. */
    fun refresh() {
        // Captured before the request, so a later action cannot change the position this reply is
        // reported for.
        val position = lastPosition
        // Without an earlier clip action there is nothing to reload.
        val clipsId = lastClipsId ?: return
        VideoRepository.clipsDetail(clipsId).subscribe(object : Observer<ShortVideoDetails>() {
            override fun onSuccess(t: ShortVideoDetails) {
                view?.onDetailsRefreshed(position, clipsId, t)
            }
        })
    }

    fun share(position: Int, clipsId: String?) {
        VideoRepository.share(remember(position, clipsId)).subscribe(object : Observer<DataEntity>() {
            override fun onSuccess(t: DataEntity) {
                view?.onShareSuccess(position)
            }
        })
    }

    /** Buys the clip with e-coins; the balances left are stored in UserAssetManager. */
    fun buyClips(position: Int, clipsId: String?) {
        VideoRepository.buy(remember(position, clipsId)).subscribe(object : Observer<ClipsOutcome>() {
            override fun onSuccess(t: ClipsOutcome) {
                // The reply carries both balances, and they are stored before the view is told of
                // the purchase.
                UserAssetManager.updateProperty(UserProperty(t.barley, t.ecoin))
                view?.onBuySuccess(position)
            }
        })
    }

    /** Likes the clip, or takes the like back. */
    fun praise(position: Int, clipsId: String?) {
        VideoRepository.praise(remember(position, clipsId)).subscribe(object : Observer<ClipsOutcome>() {
            override fun onSuccess(t: ClipsOutcome) {
                view?.onPraiseResult(position, t.liked)
            }
        })
    }

    /** Follows the anchor [name], or unfollows with [follow] false. */
    fun follow(position: Int, name: String?, follow: Boolean) {
        lastPosition = position
        // Example: an unfollow (follow false) answered with data true reports false, and answered
        // with data false reports true.
        VideoRepository.follow(name ?: "", follow).subscribe(object : Observer<DataEntity>() {
            override fun onSuccess(t: DataEntity) {
                // data false: the change was not made, so the anchor keeps its former state
                view?.onFollowResult(position, if (t.data) follow else !follow)
            }
        })
    }

    /**
     * Shared failure handling. A server failure without a message shows nothing; any other error
     * shows the network hint.
     */
    private abstract class Observer<T> : ResponseObserver<T, Any>() {
        override fun onFail(failResponse: FailResponse<Any>?) {
            failResponse?.message?.let { Logger.showToastText(EVBaseNetworkClient.context, it) }
        }

        override fun onOtherError(e: Throwable) {
            Logger.showToast(EVBaseNetworkClient.context, R.string.msg_network_bad_check_retry)
        }
    }
}
