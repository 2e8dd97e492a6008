/*
 * Wraps the solo-room endpoints of SoloApi as static calls. Each call creates the service from the
 * shared network client, sends an empty string for a null name or id, and unwraps the reply with
 * ResponseTransformers. None of them subscribes, so nothing is sent until the caller subscribes.
 */
package core.common.base.http.api

import com.furo.network.api.SoloApi
import com.furo.network.response.UserInfoEntity
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.bean.FansOptionsEntity
import com.qz.video.bean.guard.GuardOptionsEntity
import io.reactivex.Observable

/**
 * Requests of the solo room. Each stream carries the reply's data (a server failure errors with
 * its FailResponse); the caller picks the threads. The solo ones act on the signed-in user's
 * current solo.
 */
object LiveApi {
    /**
     * A getter, not a stored value: every access asks the network client to create the service
     * again.
     */
    private val api: SoloApi
        get() = EVBaseNetworkClient.getInstance().create(SoloApi::class.java)

    /** The anchor's guard tiers, with the signed-in user's own state. */
    @JvmStatic
    fun getGuardOptions(name: String?): Observable<GuardOptionsEntity> =
        api.guardOptions(name ?: "").compose(ResponseTransformers.unwrap())

    /** The anchor's fan club and its cost tiers. */
    @JvmStatic
    fun getFansOptions(name: String?): Observable<FansOptionsEntity> =
        api.fansOptions(name ?: "").compose(ResponseTransformers.unwrap())

    /** Calls the host [name] for a 1-to-1 chat: the solo the room then opens. */
    @JvmStatic
    fun call(name: String?): Observable<AnchorAcceptSoloEntity2> = api.call(name ?: "").compose(ResponseTransformers.unwrap())

    /** The anchor confirms that the other side has joined: the paid time starts. */
    @JvmStatic
    fun confirmStart(): Observable<Any> = api.confirmStart().compose(ResponseTransformers.unwrap())

    /** Tells the server this side has joined the solo [soloId]. */
    @JvmStatic
    fun reportStart(soloId: String?): Observable<Any> =
        api.reportStart(soloId ?: "").compose(ResponseTransformers.unwrap())

    /** The viewer side is still in the solo. */
    @JvmStatic
    fun sendHeartbeat(): Observable<Any> = api.heartbeat().compose(ResponseTransformers.unwrap())

    /** Ends the current solo. */
    @JvmStatic
    fun reportFinish(): Observable<Any> = api.finish().compose(ResponseTransformers.unwrap())

    /** The profile of the user [name]. */
    @JvmStatic
    fun loadUserInfo(name: String?): Observable<UserInfoEntity> =
        api.userInfo(name ?: "").compose(ResponseTransformers.unwrap())
}
