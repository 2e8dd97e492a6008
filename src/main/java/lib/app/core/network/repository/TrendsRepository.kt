package lib.app.core.network.repository

import com.furo.network.api.UserApi
import com.furo.network.bean.TrendsEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.bean.PageBean
import io.reactivex.Observable

/**
 * The posts (trends) a user published, a page at a time; runs on io and delivers on the main
 * thread.
 */
object TrendsRepository {

    /** The page of [name]'s posts starting at [next] (0 first), with the list cursor [cursor]. */
    @JvmStatic
    fun getUserTrends(next: Int, name: String?, cursor: Int): Observable<PageBean<TrendsEntity>> =
        EVBaseNetworkClient.getInstance().create(UserApi::class.java).trends(next, name, cursor)
            .compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
