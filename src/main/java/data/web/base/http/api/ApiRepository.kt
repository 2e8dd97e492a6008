/*
 * Wraps the guard and fan-club endpoints of GuardFansApi as RxJava Observables. Each method turns
 * a null id or name into an empty string before the call, so the service always receives a
 * non-null argument, and then passes the reply through unwrap(). Only the guard list, the
 * managers, the removal and the rename also add ioMain(). Subscribers to the join, fan-member,
 * fan-option and guard-option streams choose their own schedulers.
 */
package data.web.base.http.api

import com.furo.network.api.GuardFansApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import com.qz.video.bean.FansMemberEntity
import com.qz.video.bean.FansOptionsEntity
import com.qz.video.bean.PageBean
import com.qz.video.bean.guard.GuardListEntityArray
import com.qz.video.bean.guard.GuardManager
import com.qz.video.bean.guard.GuardOptionsEntity
import com.qz.video.bean.pay.BuyFanResultEntity
import io.reactivex.Observable

/**
 * Guard and fan-club requests; streams carry the reply's data. The guard list and the managers
 * (also after a removal) come on the main thread, the others on the thread the caller picks.
 */
object ApiRepository {
    /**
     * This is a getter, not a stored value: every request asks the network client for a
     * GuardFansApi again, so the object holds no API instance of its own.
     */
    private val api: GuardFansApi
        get() = EVBaseNetworkClient.getInstance().create(GuardFansApi::class.java)

    /** Joins (or renews) fan tier [level] 1..3 of [anchorId]'s club for [targetId]. */
    @JvmStatic
    fun joinFansGroup(anchorId: String?, level: Int, targetId: String?): Observable<BuyFanResultEntity> =
        api.joinFans(anchorId ?: "", level, targetId ?: "").compose(ResponseTransformers.unwrap())

    /**
     * The parameters are page first and then anchorId, while the API call receives anchorId first;
     * Java callers must keep this order.
     */
    @JvmStatic
    fun getFansMembers(page: Int, anchorId: String?): Observable<FansMemberEntity> =
        api.fansMembers(anchorId ?: "", page).compose(ResponseTransformers.unwrap())

    @JvmStatic
    fun getFansOptions(anchorId: String?): Observable<FansOptionsEntity> =
        api.fansOptions(anchorId ?: "").compose(ResponseTransformers.unwrap())

    @JvmStatic
    fun getGuardOptions(anchorId: String?): Observable<GuardOptionsEntity> =
        api.guardOptions(anchorId ?: "").compose(ResponseTransformers.unwrap())

    /**
     * This stream is already switched to deliver on the main thread, unlike the fan streams above
     * it.
     */
    @JvmStatic
    fun getGuardList(anchorId: String?, page: Int, size: Int): Observable<PageBean<GuardListEntityArray.GuardEntity>> =
        api.guardList(anchorId ?: "", page, size).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** The signed-in anchor's managers. */
    @JvmStatic
    fun getGuardManagers(): Observable<GuardManager> =
        api.guardManagers().compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Takes [name] off the signed-in anchor's managers; the managers left follow. */
    @JvmStatic
    fun removeGuardManager(name: String?): Observable<GuardManager> =
        api.removeManager(name ?: "").compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())

    /** Renames the signed-in anchor's fan club. */
    @JvmStatic
    fun renameFansGroup(name: String): Observable<Any> =
        api.renameFans(name).compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
