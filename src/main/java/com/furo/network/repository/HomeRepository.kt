package com.furo.network.repository

import com.furo.network.api.HomeApi
import com.furo.network.bean.MainTabFragmentEntry
import com.furo.network.bean.SuperTakePermessionBean
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.Observable

/**
 * The main pages' tabs, the cycle state and the super-post permission. Every stream runs on io
 * and delivers on the main thread.
 */
object HomeRepository {
    private val api: HomeApi
        get() = EVBaseNetworkClient.getInstance().create(HomeApi::class.java)

    fun mainTabs(): Observable<MainTabFragmentEntry> =
        api.mainTabs().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    fun cycleStatus(): Observable<Boolean> =
        api.cycleStatus().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    fun superTakePermission(): Observable<SuperTakePermessionBean> =
        api.superTakePermission().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
