package com.furo.network.api

import com.furo.network.bean.MainTabFragmentEntry
import com.furo.network.bean.SuperTakePermessionBean
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * App server endpoints for the main pages: their tabs, whether the cycle is open, and the
 * super-post permission.
 */
interface HomeApi {
    @GET("api/home/main_tabs")
    fun mainTabs(): Observable<BaseResponse<MainTabFragmentEntry>>

    @GET("api/home/cycle_status")
    fun cycleStatus(): Observable<BaseResponse<Boolean>>

    @GET("api/trends/super_permission")
    fun superTakePermission(): Observable<BaseResponse<SuperTakePermessionBean>>
}
