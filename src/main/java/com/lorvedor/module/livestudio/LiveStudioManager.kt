/*
 * LiveStudioManager is a singleton that sends the app to live-viewing, playback and broadcasting
 * screens. Most viewing entry points follow the same path: finish the caller if it is a watcher or
 * room activity, rebuild the live SDK settings through configureLiveSdk, clear the watcher's
 * surpass flag, then start the target activity. The two broadcast entry points first check whether
 * beauty resources are ready. If they are not, they show one loading dialog, schedule a timed
 * retry of themselves through runAfterDelay, and start resource preparation only once. The
 * object-level fields disposable and loadingDialog are shared by both broadcast flows, so only one
 * preparation and one pending retry are tracked at a time.
 */
package com.lorvedor.module.livestudio

import android.app.Activity
import android.content.Context
import com.lorvedor.module.livestudio.activity.BaseRoomActivity
import com.lorvedor.module.livestudio.activity.BaseWatcherActivity
import com.lorvedor.module.livestudio.activity.LiveStudioWatcherActivity
import com.lorvedor.module.livestudio.activity.PlaybackActivity
import com.lorvedor.module.livestudio.activity.ScrollableLiveStudioActivity
import com.lorvedor.module.livestudio.activity.StreamerActivity
import com.lorvedor.module.livestudio.activity.UserLiveStudioActivity
import com.lorvedor.module.livestudio.adapter.ScrollableLiveStudioAdapter
import com.lorvedor.module.livestudio.util.LiveStatus
import com.lorvedor.module.livestudio.util.RoomSwitchHelper
import com.lorvedor.sdk.im.EVIMClient
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.brivatix.common.util.CoinFormatUtils
import com.brivatix.common.util.EnvironmentChecker
import com.brivatix.common.util.LogHelper
import com.brivatix.common.util.Logger
import com.brivatix.common.util.RxUtils
import com.brivatix.live.beauty.BeautyEngineFactory
import com.brivatix.live.beauty.BeautyManager
import com.brivatix.live.beauty.util.ByteDanceBeautyConfig
import com.brivatix.live.enums.EVVideoDimensions
import com.brivatix.live.pusher.PusherFactory
import com.brivatix.ui.view.MessageLoadingDialog
import com.furo.network.AppConfig
import io.reactivex.disposables.Disposable
import sdk.live.config.LiveSdkConfig
import sdk.network.base.rx.observer.BaseObserver

object LiveStudioManager {
    /**
     * Holds the handle of the most recent retry timer, stored by
     * DelayedCompleteObserver.onSubscribe; disposing it before the timer completes stops the
     * scheduled retry from running.
     */
    private var disposable: Disposable? = null

    /**
     * Passed on to ScrollableLiveStudioActivity.startWithSource; openScrollableLiveStudioAt always
     * sends CATEGORY, while openScrollableLiveStudioFromSource lets the caller choose.
     */
    enum class VideoSource {
        RECOMMEND, HOT, CATEGORY
    }

    @JvmStatic
    fun initLiveSdk(context: Context, isBroadCast: Boolean) {
        // Only forwards to LiveSdkConfig.init; the per-session settings are applied later by
        // configureLiveSdk each time a screen opens.
        LiveSdkConfig.init(context, isBroadCast)
    }

    /**
     * 观看直播间
     *
     * @param activity
     * @param vid
     */
    @JvmStatic
    fun watchLiveRoom(activity: Context, vid: String) {
        // While the user is broadcasting, this shows a toast and returns before finishing the
        // caller or changing any SDK state.
        if (LiveStatus.isLiving()) {
            Logger.showMessage(EVIMClient.getContext(), "您当前正在直播，无法观看其他直播间。")
            return
        }
        // A calling watcher screen is finished so the new room replaces it instead of stacking on
        // top of it.
        val watchActivity = activity as? BaseWatcherActivity
        if (watchActivity != null) {
            watchActivity.finish()
        } else {
            (activity as? BaseWatcherActivity)?.finish()
            (activity as? BaseRoomActivity)?.finish()
        }

        configureLiveSdk()
        // The flag must be read before clearSurpassFlag runs, because clearing it first would
        // always make surpassed false. When it is set, the switch helper is marked pending and
        // LiveStatus records the surpass before the same watcher activity starts.
        val surpassed = BaseWatcherActivity.hasSurpassFlag()
        BaseWatcherActivity.clearSurpassFlag()
        if (surpassed) {
            RoomSwitchHelper.setPending(true)
            LiveStatus.setSurpassed(true)
            LiveStudioWatcherActivity.start(activity, vid)
        } else {
            LiveStudioWatcherActivity.start(activity, vid)
        }
    }

    /**
     * 观看直播间
     *
     * @param activity
     * @param vid
     */
    @JvmStatic
    fun openScrollableLiveStudioAt(
        activity: Activity,
        vid: String,
        studioType: ScrollableLiveStudioAdapter.StudioType,
        categoryId: Int,
        catFirst: Int,
        pageSize: Int,
    ) {
        val watchActivity = activity as? BaseWatcherActivity
        if (watchActivity != null) {
            watchActivity.finish()
        } else {
            (activity as? BaseWatcherActivity)?.finish()
            (activity as? BaseRoomActivity)?.finish()
        }

        // Settings are rebuilt before launch so the room starts with the current token and user
        // ids from AppConfig.
        configureLiveSdk()
        BaseWatcherActivity.clearSurpassFlag()
        // The Int categoryId is widened to Long to match startWithSource, and pageSize is passed
        // on unchanged.
        ScrollableLiveStudioActivity.startWithSource(
            activity,
            vid,
            studioType,
            VideoSource.CATEGORY,
            categoryId.toLong(),
            catFirst,
            pageSize,
        )
    }

    /**
     * 观看直播间
     *
     * @param activity
     * @param vid
     */
    @JvmStatic
    @JvmOverloads
    fun openScrollableLiveStudio(
        activity: Activity,
        vid: String,
        studioType: ScrollableLiveStudioAdapter.StudioType,
    ) {
        val watchActivity = activity as? BaseWatcherActivity
        if (watchActivity != null) {
            watchActivity.finish()
        } else {
            (activity as? BaseWatcherActivity)?.finish()
            (activity as? BaseRoomActivity)?.finish()
        }

        configureLiveSdk()
        BaseWatcherActivity.clearSurpassFlag()
        ScrollableLiveStudioActivity.start(
            activity,
            vid,
            studioType,
        )
    }

@JvmStatic
@JvmOverloads
fun openScrollableLiveStudioFromSource(
    activity: Activity,
    vid: String,
    studioType: ScrollableLiveStudioAdapter.StudioType,
    videoSource: VideoSource,
    categoryId: Long? = 0L,
    catFirst: Int,
) {
    val watchActivity = activity as? BaseWatcherActivity
    if (watchActivity != null) {
        watchActivity.finish()
    } else {
        (activity as? BaseWatcherActivity)?.finish()
        (activity as? BaseRoomActivity)?.finish()
    }

    configureLiveSdk()
    BaseWatcherActivity.clearSurpassFlag()
    // categoryId may be null or left at its default of 0L; either value is passed to
    // startWithSource as is.
    ScrollableLiveStudioActivity.startWithSource(
        activity,
        vid,
        studioType,
        videoSource,
        categoryId,
        catFirst
    )
}

    /**
     * 打开微直播
     *
     * @param activity
     * @param vid
             */
            @JvmStatic
    fun openLiveWatcher(activity: Context, vid: String) {
        // Unlike watchLiveRoom, this entry has no broadcasting check, and it clears the surpass
        // flag without acting on it.
        val watchActivity = activity as? BaseWatcherActivity
        if (watchActivity != null) {
            watchActivity.finish()
        } else {
            (activity as? BaseWatcherActivity)?.finish()
            (activity as? BaseRoomActivity)?.finish()
        }

        configureLiveSdk()
        BaseWatcherActivity.clearSurpassFlag()
        LiveStudioWatcherActivity.start(
            activity,
            vid
        )
    }

    /**
     * 打开回放
     *
     * @param activity
     * @param vid
     */
    @JvmStatic
    fun openPlayback(activity: Activity, vid: String?, catFirst: Int = 0) {
        // Playback does not finish the calling activity; when catFirst is omitted it is 0.
        configureLiveSdk()
        BaseWatcherActivity.clearSurpassFlag()
        PlaybackActivity.start(activity, vid, catFirst)
    }

    /**
     * 开播：启动连接电脑开播房间Activity（带美颜准备）
     *
     * @param activity
     */
    @JvmStatic
    fun startRemoteControlCaptureActivity(
        activity: Activity,
        isSupportAdvancedBeauty: Boolean?,

        ) {
        // Every call, including a timer-driven retry, drops the stored handle; runAfterDelay below
        // stores the new timer's handle.
        disposable = null

        // The ByteDance engine is installed only when the flag is true; passing null or false
        // leaves the engine setting untouched.
        configureLiveSdk(isSupportAdvancedBeauty)

        val manager = BeautyManager.getInstance()
        if (manager.isResourceReady()) {
            enterLiveRoom(activity)
        } else {
            // One dialog is shared across retries and across both start flows. The readiness
            // callback dismisses it and clears the field; while it is set, a preparation is
            // already under way.
            val preparing = loadingDialog != null
            if (loadingDialog == null) {
                loadingDialog = MessageLoadingDialog(activity)
                loadingDialog!!.show("直播准备中...")
            }
            // Retry path: unless the timer is disposed first, the whole method runs again after
            // the delay and checks readiness again. Because loadingDialog is still set, the retry
            // shows no second dialog and starts no second preparation.
            runAfterDelay {
                startRemoteControlCaptureActivity(
                    activity,
                    isSupportAdvancedBeauty,
                )
            }
            // Only the call that created the dialog starts preparation, so retries just reschedule
            // themselves and re-check readiness.
            if (!preparing) manager.prepareBeautyResource(
                EVBaseNetworkClient.getContext(),
                {
                    // Beauty is switched on only after a successful preparation; when the result
                    // is false, the flow still moves on to enterLiveRoom.
                    if (it) {
                        ByteDanceBeautyConfig.setBeautyEnable(true)
                    }

                    if (it) {
                        disposable?.dispose()
                    }

                    // Clearing the dialog here ends the "preparation under way" state, so a later
                    // call can start a new preparation.
                    loadingDialog?.let {
                        it.dismiss()
                        loadingDialog = null
                    }

                    enterLiveRoom(activity)
                    // Disposing cancels the pending retry so the method is not run again after
                    // entry; setting the field to null means later calls have no spent handle to
                    // dispose.
                    disposable?.dispose()
                    disposable = null
                },
                {
                }
            )
        }
    }

    private fun enterLiveRoom(activity: Activity) {
    }

    /**
     * Disposing the timer after starting the streamer stops an already scheduled retry from
     * running startStreamerActivity a second time.
     */
    private fun openStreamer(activity: Activity) {
        BaseWatcherActivity.clearSurpassFlag()
        StreamerActivity.start(activity)
        disposable?.dispose()
    }

    /**
     * 开播：启动开播房间Activity（带美颜准备）
     *
     * @param activity
     */
    @JvmStatic
    fun startStreamerActivity(
        activity: Activity,
        isSupportAdvancedBeauty: Boolean?,
        loadingCallback: (isLoading: Boolean, loadingText: String) -> Unit,
    ) {
        // Same handle reset as in the remote-control flow, so only the timer scheduled by this
        // call is tracked.
        disposable = null

        configureLiveSdk(isSupportAdvancedBeauty)

        val manager = BeautyManager.getInstance()
        if (manager.isResourceReady()) {
            openStreamer(activity)
        } else {
            // A retry finds the dialog set and leaves the preparation under way to call back once.
            val preparing = loadingDialog != null
            if (loadingDialog == null) {
                loadingDialog = MessageLoadingDialog(activity)
                loadingDialog!!.show("直播准备中...")
            }
            // The caller hears true on every attempt, including each retry, even though the dialog
            // is shown only once.
            loadingCallback(true, "直播准备中...")
            runAfterDelay {
                startStreamerActivity(
                    activity,
                    isSupportAdvancedBeauty,
                    loadingCallback
                )
            }
            if (!preparing) manager.prepareBeautyResource(
                EVBaseNetworkClient.getContext(),
                {
                    if (it) {
                        ByteDanceBeautyConfig.setBeautyEnable(true)
                    }

                    if (it) {
                        disposable?.dispose()
                    }

                    loadingDialog?.let {
                        it.dismiss()
                        loadingDialog = null
                    }

                    // The caller is told loading has ended before the streamer opens; openStreamer
                    // then disposes the retry timer.
                    loadingCallback(false, "")
                    openStreamer(activity)
                    disposable = null
                },
                {
                }
            )
        }
    }

    /**
     * 打开主持人连麦观众直播页
     *
     * @param activity
     * @param vid
     */
    @JvmStatic
    fun openUserLiveStudio(activity: Activity, vid: String?) {
        val watchActivity = activity as? BaseWatcherActivity
        if (watchActivity != null) {
            watchActivity.finish()
        } else {
            (activity as? BaseWatcherActivity)?.finish()
            (activity as? BaseRoomActivity)?.finish()
        }

        configureLiveSdk()
        BaseWatcherActivity.clearSurpassFlag()
        UserLiveStudioActivity.start(
            activity,
            vid
        )
    }

    /**
     * Runs on every entry point, so each screen launch re-reads the app code, auth token and ids
     * from AppConfig and builds a new pusher from PusherFactory.
     */
    fun configureLiveSdk(isSupportAdvancedBeauty: Boolean? = null) {
        val dimensions: EVVideoDimensions
        // Both environments currently push at 720x1280
        if (EnvironmentChecker(EVBaseNetworkClient.getContext()).isDebug()) {
            LogHelper.debug("initEVLiveClient", "debug：W540_H960")
            dimensions = EVVideoDimensions.W720_H1280
        } else {
            LogHelper.debug("initEVLiveClient", "debug：W720_H1280")
            dimensions = EVVideoDimensions.W720_H1280
        }
        // Comparing against true handles the nullable flag, so both null and false skip the
        // advanced engine.
        if (true == isSupportAdvancedBeauty) {
            LiveSdkConfig.setBeautyEngine(BeautyEngineFactory.createByteDanceEngine())
        }
        LiveSdkConfig.setPusher(PusherFactory.create())
        LiveSdkConfig.setAppCode(AppConfig.getAppCode())
        LiveSdkConfig.setAppVersion("168")
        LiveSdkConfig.setAuthToken(AppConfig.getAuthToken())
        // Partner id, user id and token each go through CoinFormatUtils.parseInt with 0 as the
        // second argument before reaching the SDK.
        LiveSdkConfig.setUserInfo(
            CoinFormatUtils.parseInt(AppConfig.getPartnerId(), 0),
            CoinFormatUtils.parseInt(AppConfig.getUserId(), 0),
            CoinFormatUtils.parseInt(AppConfig.getToken(), 0)
        )
        LiveSdkConfig.setDimensions(dimensions)
        // Logging and hardware encoding are turned on in both debug and release builds.
        LiveSdkConfig.setLogEnabled(true)
        LiveSdkConfig.setHardwareEncodeEnabled(true)
    }

    /**
     * Set on the first attempt that finds resources not ready and cleared only by a readiness
     * callback; until then it keeps the Activity it was built with.
     */
    private var loadingDialog: MessageLoadingDialog? = null

    /**
     * Does the same work as startStreamerActivity's inline readiness callback without opening the
     * streamer: it enables beauty on success, dismisses the shared dialog, reports loading as
     * false and cancels the retry timer.
     */
    private class PrepareLiveSdkCallback(private val loadingCallback: (isLoading: Boolean, loadingText: String) -> Unit) :
        (Boolean) -> Unit {
        override fun `invoke`(isReady: Boolean) {
            if (isReady) {
                ByteDanceBeautyConfig.setBeautyEnable(true)
            }

            if (isReady) {
                disposable?.dispose()
            }

            loadingDialog?.let {
                it.dismiss()
                loadingDialog = null
            }

            loadingCallback(false, "")

            disposable?.dispose()
            disposable = null
        }
    }

    private object PrepareLiveSdkErrorHandler : (Exception) -> Unit {
        override fun `invoke`(e: Exception) {
        }
    }

    /**
     * The action runs from onComplete rather than onNext, so it fires once after the timer
     * finishes. Because the timer's handle is captured into disposable, disposing it first stops
     * the action from running.
     */
    private fun runAfterDelay(action: () -> Unit) {
        RxUtils.applySchedulers(RxUtils.timer(2L)).subscribe(
            DelayedCompleteObserver(action)
        )
    }

    private class DelayedCompleteObserver(private val action: () -> Unit) : BaseObserver<Long>() {
        override fun onComplete() {
            // The base completion handling runs before the action, which may schedule a new timer
            // and replace disposable.
            super.onComplete()
            action.invoke()
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Each subscription overwrites the shared field, so only the most recently scheduled
            // timer can be cancelled through disposable.
            disposable = d
        }
    }
}
