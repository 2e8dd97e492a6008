/*
 * Unlike the repositories that unwrap their replies, these streams carry the whole BaseResponse,
 * so subscribers get the wrapper and must read its data themselves. Both calls only add io-to-main
 * scheduling.
 */
package lib.core.base.repo.tool

import com.furo.network.api.SoloApi
import com.furo.network.api.ToolApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.lorvedor.sdk.network.response.BaseResponse
import com.qz.video.bean.gift.PackageToolArrayEntity
import com.qz.video.bean.solo.OneToOneArrayEntity
import io.reactivex.Observable

/**
 * Package tools and the followed users offering 1-to-1 chat, as whole replies on io delivering on
 * main.
 */
object ToolApiService {
    /**
     * A getter, so each request asks the network client again.
     */
    private val client get() = EVBaseNetworkClient.getInstance()

    /**
     * page and size are passed straight to SoloApi, with no defaults and no range checks.
     */
    fun getOneToOneList(page: Int, size: Int): Observable<BaseResponse<OneToOneArrayEntity>> =
        client.create(SoloApi::class.java).oneToOneList(page, size).compose(ResponseTransformers.ioMain())

    /** Up to [count] tools from [start]; [source] 1 is the package of the room [roomId], 0 the user's own. */
    fun getPackageTools(start: Int, count: Int, source: String, roomId: String): Observable<BaseResponse<PackageToolArrayEntity>> =
        client.create(ToolApi::class.java).packageTools(start, count, source, roomId).compose(ResponseTransformers.ioMain())
}
