/*
 * Retrofit builds these GET requests for the main pages, each a cold Observable sent on
 * subscription. mainTabs answers the three tab menus as MainTabFragmentEntry, and their
 * secondMenuType numbers are matched against SecondMenuType. The other requests answer flags or
 * lists for those pages.
 */
package com.furo.network.api

import com.furo.network.bean.MainTabFragmentEntry
import com.furo.network.bean.SuperTakePermessionBean
import com.furo.network.bean.rank.RankLiveEntity
import com.furo.network.response.VideoInfo
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.NewAssetsRankUserEntity
import com.qz.video.bean.PageBean
import com.qz.video.fragment.youshou.data.AttentionVideoData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * App server endpoints for the main pages: their tabs, whether the cycle is open, the
 * super-post permission, and the lists of their pages.
 */
interface HomeApi {
    @GET("api/home/main_tabs")
    fun mainTabs(): Observable<BaseResponse<MainTabFragmentEntry>>

    /**
     * The data is a bare Boolean rather than a bean.
     */
    @GET("api/home/cycle_status")
    fun cycleStatus(): Observable<BaseResponse<Boolean>>

    @GET("api/trends/super_permission")
    fun superTakePermission(): Observable<BaseResponse<SuperTakePermessionBean>>

    /** Live rooms, then clips. */
    @GET("api/video/hot")
    fun hotVideos(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageBean<VideoInfo>>>

    /** The anchors the signed-in user follows, live ones first. */
    @GET("api/attention/list")
    fun attentionList(): Observable<BaseResponse<List<AttentionVideoData>>>

    /**
     * Unlike hotVideos, the rank requests take no paging parameters and answer whole lists.
     */
    @GET("api/rank/assets")
    fun assetsRank(): Observable<BaseResponse<List<NewAssetsRankUserEntity>>>

    @GET("api/rank/lives")
    fun rankLives(): Observable<BaseResponse<List<RankLiveEntity>>>
}
