package com.furo.network.repository

import com.furo.network.api.GiftApi
import com.furo.network.bean.PackageGiftListEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.response.BaseResponse
import io.reactivex.Observable

/**
 * The signed-in user's package (backpack). Every stream runs on io and delivers on the main
 * thread, as whole replies.
 */
object PackageRepository {
    /** The package's items. */
    fun getUserPackageTools(
        client: EVBaseNetworkClient,
        isAnchor: Boolean,
        fansGroupId: String?,
    ): Observable<BaseResponse<PackageGiftListEntity>> =
        client.create(GiftApi::class.java).packageGifts(isAnchor, fansGroupId)
            .compose(ResponseTransformers.ioMain())

    /** Uses [number] of a package item on the user [name] (in the room [vid], if any). */
    fun usePackageGift(toolId: Int, number: Int, name: String?, vid: String?): Observable<BaseResponse<Any>> =
        EVBaseNetworkClient.getInstance().create(GiftApi::class.java).usePackageGift(toolId, number, name, vid)
            .compose(ResponseTransformers.ioMain())

    /** Gives [number] of a package item to the user [name] (in the room [vid], if any). */
    fun donatePackageGift(toolId: Int, number: Int, name: String, vid: String?): Observable<Any> =
        EVBaseNetworkClient.getInstance().create(GiftApi::class.java).donatePackageGift(toolId, number, name, vid)
            .compose(ResponseTransformers.unwrap())
            .compose(ResponseTransformers.ioMain())
}
