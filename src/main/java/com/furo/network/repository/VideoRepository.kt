/*
 * Each method builds its call from VideoApi, narrows the reply to its data with unwrap and then
 * applies ioMain. The clip calls all key on the same clipsId string, so a screen holding one clip
 * id can load the clip, like it, buy it, share it, and page through or add comments with no other
 * state. The host calls key on a user name instead, and follow takes several names in one string.
 */
package com.furo.network.repository

import com.furo.network.api.VideoApi
import com.furo.network.bean.ClipsComment
import com.furo.network.bean.ClipsOutcome
import com.furo.network.bean.ShortVideoDetails
import com.furo.network.bean.SoloEntity
import com.furo.network.response.UserInfoEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.bean.DataEntity
import com.qz.video.bean.PageBean
import io.reactivex.Observable

/**
 * Video chat hosts, short clips and follows, as data (a failure arrives as an ApiException for
 * ResponseObserver.onFail). Every stream runs on io and delivers on the main thread.
 */
object VideoRepository {
    /**
     * A getter that asks the shared client again on every access.
     */
    private val api: VideoApi
        get() = EVBaseNetworkClient.getInstance().create(VideoApi::class.java)

    /**
     * page and size go to the server as given, and each emission is one PageBean of SoloEntity.
     */
    fun videoChatList(page: Int, size: Int): Observable<PageBean<SoloEntity>> =
        api.videoChatList(page, size).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Whether the signed-in user may start a video chat. */
    fun videoChatCondition(): Observable<DataEntity> =
        api.videoChatCondition().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** The IM account of the host [name]. */
    fun imUser(name: String): Observable<UserInfoEntity> =
        api.imUser(name).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * Loads the clip's ShortVideoDetails; the same clipsId then feeds praise, buy, share and the
     * comment calls.
     */
    fun clipsDetail(clipsId: String): Observable<ShortVideoDetails> =
        api.clipsDetail(clipsId).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Likes the clip, or takes the like back when it is already liked. */
    fun praise(clipsId: String): Observable<ClipsOutcome> =
        api.praise(clipsId).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Buys a paid clip with e-coins; the reply holds the balances left. */
    fun buy(clipsId: String): Observable<ClipsOutcome> =
        api.buy(clipsId).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * Reports a share of the clip and emits only the reply's DataEntity.
     */
    fun share(clipsId: String): Observable<DataEntity> =
        api.share(clipsId).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * One page of the clip's comments; page and size go to the server unchanged.
     */
    fun comments(clipsId: String, page: Int, size: Int): Observable<PageBean<ClipsComment>> =
        api.comments(clipsId, page, size).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * Posts content as a comment and emits the ClipsComment the server returns, the same type that
     * comments pages through.
     */
    fun comment(clipsId: String, content: String): Observable<ClipsComment> =
        api.comment(clipsId, content).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Follows (or, with [follow] false, unfollows) the users named in [ids], comma-separated. */
    fun follow(ids: String, follow: Boolean): Observable<DataEntity> =
        api.follow(ids, follow).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
