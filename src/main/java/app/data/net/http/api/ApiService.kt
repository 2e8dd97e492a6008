/*
 * Builds request streams for the 1-to-1 chat list: each call creates the SoloApi through the
 * shared network client and unwraps the reply, so subscribers get only its data.
 */
package app.data.net.http.api

import com.furo.network.api.SoloApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.bean.solo2.SoloArrayEntity
import io.reactivex.Observable

/** Requests whose streams carry the reply's data; the caller picks the threads. */
object ApiService {
    /**
     * A getter, so every request creates the api anew from the client.
     */
    private val api: SoloApi
        get() = EVBaseNetworkClient.getInstance().create(SoloApi::class.java)

    /** A page of the users offering 1-to-1 chat, from cursor [page]. */
    @JvmStatic
    fun getSoloList(page: Int, size: Int, type: String): Observable<SoloArrayEntity> =
        api.soloList(page, size, type).compose(ResponseTransformers.unwrap())
}
