package com.furo.network.repository.guard

import com.furo.network.api.GuardFansApi
import com.furo.network.bean.BuyGuardResultEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable

/** Guard purchases; the caller picks the threads. */
object GuardRepository {
    /** Buys or renews the guard tier [guardianId] of [anchorId] for [targetId]; whole replies. */
    fun buyGuard(guardianId: Int, anchorId: String?, targetId: String?): Observable<BaseResponse<BuyGuardResultEntity>> =
        EVBaseNetworkClient.getInstance().create(GuardFansApi::class.java).buyGuard(guardianId, anchorId ?: "", targetId ?: "")
}
