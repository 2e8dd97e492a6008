/*
 * Each method builds its call from HomeApi, narrows the reply to its data with
 * ResponseTransformers.unwrap and then applies ioMain, so subscribers get only the data, on the
 * main thread. CycleModel, MainTabModel and SuperTakeModel subscribe to cycleStatus, mainTabs and
 * superTakePermission, while the list methods feed the main pages.
 */
package com.furo.network.repository

import com.furo.network.api.HomeApi
import com.furo.network.bean.MainTabFragmentEntry
import com.furo.network.bean.SuperTakePermessionBean
import com.furo.network.bean.rank.RankLiveEntity
import com.furo.network.response.VideoInfo
import com.qz.video.bean.NewAssetsRankUserEntity
import com.qz.video.bean.PageBean
import com.qz.video.fragment.youshou.data.AttentionVideoData
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.Observable

/**
 * The main pages' tabs, the cycle state, the super-post permission and the pages' lists. Every
 * stream runs on io and delivers on the main thread.
 */
object HomeRepository {
    /**
     * Re-created through the shared client on every access, so no API instance is kept here.
     */
    private val api: HomeApi
        get() = EVBaseNetworkClient.getInstance().create(HomeApi::class.java)

    fun mainTabs(): Observable<MainTabFragmentEntry> =
        api.mainTabs().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    fun cycleStatus(): Observable<Boolean> =
        api.cycleStatus().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    fun superTakePermission(): Observable<SuperTakePermessionBean> =
        api.superTakePermission().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * page and size go to the server unchanged, and each emission is one PageBean holding that
     * page of VideoInfo.
     */
    fun hotVideos(page: Int, size: Int): Observable<PageBean<VideoInfo>> =
        api.hotVideos(page, size).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    fun attentionList(): Observable<List<AttentionVideoData>> =
        api.attentionList().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    fun assetsRank(): Observable<List<NewAssetsRankUserEntity>> =
        api.assetsRank().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /**
     * The rooms for the ranking list, each a RankLiveEntity with its tag type.
     */
    fun rankLives(): Observable<List<RankLiveEntity>> =
        api.rankLives().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
