package lib.app.core.network.repository

import com.furo.network.api.UserApi
import com.furo.network.bean.TrendsEntity
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.bean.PageBean
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The posts (trends) a user published, a page at a time, and publishing one; runs on io and
 * delivers on the main thread.
 */
object TrendsRepository {

    /** The page of [name]'s posts starting at [next] (0 first), with the list cursor [cursor]. */
    @JvmStatic
    fun getUserTrends(next: Int, name: String?, cursor: Int): Observable<PageBean<TrendsEntity>> =
        EVBaseNetworkClient.getInstance().create(UserApi::class.java).trends(next, name, cursor)
            .compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Publishes the signed-in user's post of [content] with the image files at [imagePaths]. */
    @JvmStatic
    fun publish(content: String, imagePaths: List<String>): Observable<TrendsEntity> =
        EVBaseNetworkClient.getInstance().create(UserApi::class.java).publish(
            MultipartBody.Part.createFormData("content", content),
            imagePaths.map { File(it) }.map { MultipartBody.Part.createFormData("images", it.name, it.asRequestBody("image/*".toMediaType())) }
        ).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
