/*
 * Callbacks a clip screen implements to learn the results of refreshing, paging, liking, buying,
 * following, sharing and reloading a clip's details. Each per-clip call names the clip by its
 * position in the list.
 */
package core.video.app.clips.view

import com.furo.network.bean.ShortVideoDetails
import com.furo.network.bean.ShortVideoListBean

/**
 * A screen showing clips, as ClipsDetailPresenter reports to it. position is the clip's place in
 * the screen's list (0 on a single-clip screen).
 */
interface ClipsDetailView {
    fun showEmpty()

    fun onRefreshResult(isRefresh: Boolean)

    fun onLoadMoreResult(hasMore: Boolean)

    /** The clip is now liked ([ok] true) or no longer liked. */
    fun onPraiseResult(position: Int, ok: Boolean)

    fun onListLoaded(list: List<ShortVideoListBean>)

    fun onBuySuccess(position: Int)

    fun onDetailsRefreshed(position: Int, clipsId: String, response: ShortVideoDetails)

    /** The anchor is now followed ([ok] true) or no longer followed. */
    fun onFollowResult(position: Int, ok: Boolean)

    /**
     * Names the clip by serialNumber instead of the list position that the other per-clip
     * callbacks use.
     */
    fun onShareSuccess(serialNumber: Int)
}
