/*
 * Shows a single short-video clip: it reads a clip id from the launching intent, asks
 * ClipsViewModel to load its details, and binds each emitted ShortVideoDetails to counters, follow
 * and buy buttons, a cover image, a collapsible description and a looping video player. For a paid
 * clip viewed by someone other than its anchor, an RxJava timer caps playback at the clip's free
 * time. The remaining budget is kept in freeTimeLeft; it is reduced in onPause and restarted in
 * onResume. Clicks on like, follow, buy and share go to the presenter, whose callbacks
 * (onPraiseResult, onFollowResult, onBuySuccess, onDetailsRefreshed, onShareSuccess) patch the
 * shared details object and redraw the counters. Comment, gift, share and buy flows open dialogs,
 * and a Handler message resets the burst-gift controls five seconds after the last burst click.
 */
package com.qz.video.mvp.qz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.air.combine.R
import com.bumptech.glide.Glide
import com.lorvedor.module.livestudio.dialog.gift.GiftDialog
import com.lorvedor.module.livestudio.dialog.gift.ToUser
import com.lorvedor.module.livestudio.model.ClipsViewModel
import com.lorvedor.module.livestudio.util.ClickInterceptor
import com.lorvedor.module.livestudio.view.EmptyControlVideo
import com.lorvedor.sdk.network.config.UserAvatarConfig
import com.brivatix.common.util.CommonLogger
import com.brivatix.resources.view.GiftNumberAnimationView
import com.furo.bridge.utils.AppLocalConfig
import com.furo.network.bean.ShortVideoDetails
import com.furo.network.bean.ShortVideoListBean
import com.gyf.immersionbar.ImmersionBar
import com.qz.video.activity_new.UserCenterActivity
import com.qz.video.base.mvp.MVPBaseActivity
import com.qz.video.bean.event.ShareEvent
import com.qz.video.dialog.ShareDialog
import com.qz.video.utils.LogUtils
import com.qz.video.utils.RankUtils
import com.qz.video.view.GiftPagerView
import com.qz.video.view.StateLayout
import com.qz.video.view.bubble.BubbleFigureView
import com.scqj.datalayer_user_related.repository.GiftRelatedRepository
import com.scqj.domainlayer_public_related.model.UserStaticInfoRelatedViewModel
import core.image.common.util.load.ImageLoader
import lib.user.data.asset.UserAssetManager
import core.video.app.clips.presenter.ClipsDetailPresenter
import core.video.app.clips.ui.dialog.CommentDialog
import core.video.app.clips.ui.dialog.ClipsBuyDialog
import core.video.app.clips.view.ClipsDetailView
import lib.core.base.prefs.AppPreferences
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the single click listener for every interactive view and for the buy dialog, dispatching
 * on the view id in onClick.
 */
class YZBTikTokOnlyDetailActivity : MVPBaseActivity<ClipsDetailView, ClipsDetailPresenter>(), ClipsDetailView, View.OnClickListener {
    /**
     * Passed unchanged to sendBurstGift on every burst click.
     */
    private val pageMode = "normal"

    private var clipsId: String? = ""
    private var currentUserName: String? = null
    private var praiseView: TextView? = null
    private var commentCountView: TextView? = null
    private var giftCountView: TextView? = null
    private var shareCountView: TextView? = null
    private var nicknameView: AppCompatTextView? = null
    var followView: AppCompatCheckedTextView? = null
        private set
    private var expandView: AppCompatCheckedTextView? = null
    private var descriptionView: TextView? = null
    private var sayAnythingView: TextView? = null
    private var details: ShortVideoDetails? = null
    private var commentDialog: CommentDialog? = null
    private var videoPlayer: EmptyControlVideo? = null
    private var avatarView: ImageView? = null
    private var coverImageView: ImageView? = null
    private var buyView: TextView? = null
    private var buyDialog: ClipsBuyDialog? = null
    /**
     * Holds the free-preview timer subscription; whether it is null or disposed decides if
     * onResume restarts the countdown.
     */
    var disposable: Disposable? = null

    private var clipsViewModel: ClipsViewModel? = null
    private var appConfig: AppPreferences? = null
    private var notificationContainer: ViewGroup? = null
    var mSendGiftContainer: View? = null
    private var giftPagerView: GiftPagerView? = null
    private var burstLuckyGiftLayout: LinearLayout? = null
    var mllGiftTool: View? = null
    private var giftQuantityList: RecyclerView? = null
    private var luckyGiftCountView: TextView? = null
    private var burstSendTextView: TextView? = null
    private var bubbleFigureView: BubbleFigureView? = null
    private var giftNumberAnimationView: GiftNumberAnimationView? = null
    /**
     * Starts at 0 and is set to 1 only by the delayed message 119; burst clicks pass the current
     * value to the bubble and gift pager.
     */
    private var burstState = 0
    private var giftTargetName: String? = null
    /**
     * Message 119 resets the burst-gift controls. The callback returns false, so the message is
     * never reported as consumed.
     */
    private var handler: Handler? = Handler { msg ->
        if (msg.what == 119) {
            luckyGiftCountView?.text = getString(R.string.click_me)
            mSendGiftContainer?.visibility = View.GONE
            giftPagerView?.setSendButtonVisible(true)
            burstState = 1
        }
        false
    }

    /**
     * Formats a counter. A count of zero or less shows the label instead, and 10000 or more is
     * shown in units of 万 with one decimal, e.g. 12345 -> 1.2345 -> "1.2万", 10000 -> "1.0万". The
     * text view must be non-null or this throws.
     */
    private fun setCountText(
        count: Int,
        text: String,
        textView: TextView?
    ) {
        CommonLogger.d("短视频", "$text --> $count")
        if (count <= 0) {
            textView!!.text = text
        } else if (count >= 10000) {
            val df = DecimalFormat("#.0")
            textView!!.text = df.format(count / 10000.0) + "万"
        } else {
            textView!!.text = count.toString()
        }
    }

    /**
     * Replaces the default empty-state hint and image with the ones used on this screen.
     */
    override fun showEmpty() {
        super.showEmpty()
        stateLayout.setEmptyHintText(context.resources.getString(R.string.no_attention_anchor))
        stateLayout.setEmptyImageRes(R.drawable.ic_tag_freind_follow)
    }

    override fun onRefreshResult(isRefresh: Boolean) {}

    override fun onLoadMoreResult(hasMore: Boolean) {
    }


    private fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the registration lets ShareEvent reach the
        // event method.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_only_detail_tik_tok)
        initImmersionBar()
        clipsViewModel = ViewModelProvider(this).get(ClipsViewModel::class.java)
        mSendGiftContainer = findViewById(R.id.rl_send_gift_container)
        avatarView = findViewById(R.id.avatar)
        praiseView = findViewById(R.id.praise)
        commentCountView = findViewById(R.id.comment)
        giftCountView = findViewById(R.id.gift)
        findViewById<View>(R.id.backImg).setOnClickListener{
            finish()
        }
        shareCountView = findViewById(R.id.share)
        descriptionView = findViewById(R.id.title)
        followView = findViewById(R.id.add_attention)
        videoPlayer = findViewById(R.id.texture_view)
        buyView = findViewById(R.id.buy)
        nicknameView = findViewById(R.id.nick_name)
        expandView = findViewById(R.id.zhan_kai)
        sayAnythingView = findViewById(R.id.say_something)
        coverImageView = findViewById(R.id.cover_image)
        notificationContainer = findViewById(R.id.animator_fl_notification)
        giftPagerView = findViewById(R.id.gv_user_gift)
        mllGiftTool = findViewById(R.id.ll_gift_tool)
        burstLuckyGiftLayout = findViewById(R.id.burst_lucky_gift_ll)
        giftQuantityList = findViewById(R.id.gift_quantity_list)
        luckyGiftCountView = findViewById(R.id.send_lucky_gift_count)
        burstSendTextView = findViewById(R.id.tv_burst_send_text)
        bubbleFigureView = findViewById(R.id.bfv)
        giftNumberAnimationView = findViewById(R.id.gift_number_animation_view)
        burstLuckyGiftLayout?.setOnClickListener(this)
        initStateLayout(findViewById<StateLayout>(R.id.state_layout))
        avatarView?.setOnClickListener(this)
        praiseView?.setOnClickListener(this)
        commentCountView?.setOnClickListener(this)
        giftCountView?.setOnClickListener(this)
        shareCountView?.setOnClickListener(this)
        followView?.setOnClickListener(this)
        buyView?.setOnClickListener(this)
        expandView?.setOnClickListener(this)
        sayAnythingView?.setOnClickListener(this)
        // Must run after the views are found, because the details observer binds straight into
        // them.
        initData()
    }


    /**
     * Stores the details and redraws the whole screen from them, including restarting the player
     * from setUp. It throws if anchorLogo is null or any view was not found. A null argument only
     * clears details.
     */
    private fun bindDetails(data: ShortVideoDetails?) {
        details = data
        details?.let {
            setCountText(it.likeCount, "点赞", praiseView)
            setCountText(it.commentCount, "评论", commentCountView)
            setCountText(it.shareCount, "分享", shareCountView)
            setCountText(it.giftCount, "礼物", giftCountView)
            followView!!.isSelected = it.isFollowed
            praiseView!!.isSelected = it.isLiked
            nicknameView!!.text = it.nickname
            ImageLoader.loadAvatar(avatarView!!, it.anchorLogo!!)
            // The anchor is compared with UserAvatarConfig's user name; a viewer who is the anchor
            // sees neither the follow nor the buy button.
            val isCurrentUser =
                TextUtils.equals(it.anchorName, UserAvatarConfig.getUserName())
            followView!!.visibility = if (it.isFollowed || isCurrentUser) View.GONE else View.VISIBLE
            buyView!!.visibility =
                if (it.isNeedPay && !isCurrentUser) View.VISIBLE else View.GONE
            Glide.with(coverImageView!!).load(it.thumb).into(
                coverImageView!!
            )
            // The cover stays visible until the player reports onPrepared.
            coverImageView!!.visibility = View.VISIBLE
            if (TextUtils.isEmpty(it.description)) {
                expandView!!.visibility = View.GONE
            } else {
                //检查内容是否是单行
                descriptionView!!.post {
                    // Runs in a posted block so the view has been laid out and has a width when
                    // lineCount is read. The text is set multi-line first so that a long text
                    // really wraps. More than one line collapses it to one ellipsized line and
                    // shows the expand toggle.
                    descriptionView!!.setSingleLine(false)
                    descriptionView!!.setText(it.description)
                    val lineCount = descriptionView!!.lineCount
                    LogUtils.d("短视频", "  当前line：$lineCount" + "内容：${it.description}")
                    if (lineCount > 1) {
                        descriptionView!!.setSingleLine(true)
                        descriptionView!!.setEllipsize(TextUtils.TruncateAt.END)
                        expandView!!.visibility = View.VISIBLE
                    } else {
                        expandView!!.visibility = View.GONE
                    }
                }
            }
            // Playback starts on every bind, including the rebind after a purchase.
            videoPlayer!!.setUp(it.playUrl, false, null)
            videoPlayer!!.startPlayLogic()
            // The countdown is started only for paid clips whose anchor is not the viewer; a
            // purchased clip has isNeedPay cleared and plays without limit.
            if (it.isNeedPay && !isCurrentUser) startFreeCountdown(it.freeTime)
            videoPlayer!!.setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    // Restarting on auto-complete makes the clip loop.
                    if (!TextUtils.isEmpty(url)) videoPlayer!!.startPlayLogic()
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    // Once an error occurs the callback is removed, so later prepare and complete
                    // events no longer toggle the cover.
                    videoPlayer!!.setVideoAllCallBack(null)
                }

                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    coverImageView!!.visibility = View.GONE
                }

                override fun onComplete(url: String, vararg objects: Any) {
                    super.onComplete(url, *objects)
                    coverImageView!!.visibility = View.VISIBLE
                }
            })
        }
    }

    /** Milliseconds left of the clip's free time (one budget per clip), and when the running countdown began. */
    private var freeTimeLeft: Long? = null
    private var countdownStart = 0L

    /**
     * The first call takes freeTime seconds as the budget, and later calls reuse whatever onPause
     * left. When the timer fires, all videos are released, which ends the free preview.
     */
    private fun startFreeCountdown(freeTime: Long) {
        // Example: freeTime 15 gives 15000 ms on the first start. After 6000 ms watched and a
        // pause, the next start uses 9000 ms.
        val left = freeTimeLeft ?: freeTime * 1000
        freeTimeLeft = left
        // This start time is what onPause subtracts from, so it must be set before the timer runs.
        countdownStart = Schedulers.computation().now(TimeUnit.MILLISECONDS)
        Observable.timer(left, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is kept so that onPause and onBuySuccess can stop the
                    // countdown.
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
                }
            })
    }

    /**
     * Marks the follow button checked right away and hides it after delay seconds. With delay 1,
     * interval emits at 0 s and 1 s, take(2) then completes, and the button goes away about one
     * second later. The subscription is not stored, so it cannot be cancelled.
     */
    private fun hideFollowAfterDelay(delay: Long) {
        Observable.interval(0, 1, TimeUnit.SECONDS).take(delay + 1).map { aLong: Long ->
            delay - aLong
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // onSubscribe runs on the subscribing thread, here the caller of
                    // onFollowResult.
                    followView?.isChecked = true
                }

                override fun onNext(aLong: Long) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    followView!!.visibility = View.GONE
                }
            })
    }

    /**
     * Resumes the shared player manager paused in onPause.
     */
    override fun onResume() {
        super.onResume()
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume()
        // onPause stops the free-preview countdown; it goes on here with the free time left.
        details?.let {
            // The countdown restarts only when no timer is running (disposable null or disposed).
            // The check compares the anchor with AppLocalConfig's user name, captured in initData.
            // A budget already at 0 gives a zero-length timer that releases the video at once.
            if (it.isNeedPay && !TextUtils.equals(it.anchorName, currentUserName) && disposable?.isDisposed != false) startFreeCountdown(it.freeTime)
        }
    }

    /**
     * Called once from onCreate; currentUserName is read here and not refreshed later.
     */
    private fun initData() {
        appConfig = AppPreferences.getInstance(context)
        currentUserName = AppLocalConfig.getUserName()
        if (intent != null) {
            clipsId = intent.getStringExtra("clipsId")
            // A missing extra passes a null id to loadDetails.
            clipsViewModel!!.loadDetails(clipsId)
        }
        // Each emission while this activity is started rebinds the whole screen.
        clipsViewModel!!.getDetails().observe(this) { data -> bindDetails(data) }
    }

    /**
     * Adjusts the local like count instead of reloading it, e.g. 9999 liked becomes 10000 and
     * shows "1.0万". It throws if details has not loaded yet.
     */
    override fun onPraiseResult(position: Int, ok: Boolean) {
        if (praiseView != null) {
            var count = details!!.likeCount
            count = if (ok) count + 1 else count - 1
            details!!.likeCount = count
            setCountText(count, "点赞", praiseView)
            praiseView!!.isSelected = ok
        }
    }

    override fun onListLoaded(list: List<ShortVideoListBean>) {
    }


    /**
     * Clears the pay flag and stops the free-preview timer before rebinding, so bindDetails
     * neither shows the buy button nor starts a new countdown, and the video plays from the start.
     */
    override fun onBuySuccess(position: Int) {
        details!!.isNeedPay = false
        buyDialog!!.dismiss()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (buyView != null) {
            buyView!!.visibility = View.GONE
        }
        bindDetails(details)
        presenter!!.refresh()
    }

    /**
     * Copies the refreshed fields into the existing details object; description, nickname and play
     * URL are kept. The views are redrawn 100 ms later on a new main-thread Handler, and nothing
     * happens if details was never bound.
     */
    override fun onDetailsRefreshed(position: Int, clipsId: String, response: ShortVideoDetails) {
        if (details != null) {
            details!!.anchorLogo = response.anchorLogo
            details!!.anchorName = response.anchorName
            details!!.commentCount = response.commentCount

            details!!.isFollowed = response.isFollowed
            details!!.freeTime = response.freeTime
            details!!.giftCount = response.giftCount
            details!!.isLiked = response.isLiked
            details!!.likeCount = response.likeCount
            details!!.shareCount = response.shareCount
            details!!.shareUrl = response.shareUrl
            details!!.isNeedPay = response.isNeedPay
            Handler().postDelayed({
                setCountText(response.likeCount, "点赞", praiseView)
                setCountText(response.shareCount, "分享", shareCountView)
                setCountText(response.giftCount, "礼物", giftCountView)
                setCountText(response.commentCount, "评论", commentCountView)
                praiseView!!.isSelected = response.isLiked
                followView!!.visibility =
                    if (response.isFollowed || TextUtils.equals(
                            currentUserName,
                            response.anchorName
                        )
                    ) View.GONE else View.VISIBLE
                buyView!!.visibility =
                    if (response.isNeedPay && !TextUtils.equals(currentUserName, response.anchorName)) View.VISIBLE else View.GONE
            }, 100)
        }
    }

    /**
     * A successful follow stores true and hides the button after one second; a failed one stores
     * false and leaves the button as it is.
     */
    override fun onFollowResult(position: Int, ok: Boolean) {
        details!!.isFollowed = ok
        if (ok) {
            hideFollowAfterDelay(1)
        }
    }

    /**
     * Runs on the main thread for every posted ShareEvent and asks the presenter to share this
     * clip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ShareEvent) {
        presenter!!.share(0, details!!.clipsId)
    }

    /**
     * Clicks rejected by ClickInterceptor are dropped before any branch runs. Most branches
     * dereference details and throw if it has not loaded.
     */
    override fun onClick(v: View) {
        if (ClickInterceptor.intercept(context)) {
            return
        }
        // Each burst click pushes the reset message back by a full 5000 ms, so the controls reset
        // five seconds after the last click.
        if (v.id == R.id.burst_lucky_gift_ll) {
            bubbleFigureView!!.showBubble(burstState, 2000)
            giftPagerView!!.sendBurstGift(burstState, pageMode)
            handler!!.removeMessages(119)
            handler!!.sendEmptyMessageDelayed(119, 5000)
            giftQuantityList!!.visibility = View.GONE
        } else if (v.id == R.id.commit) {
            presenter!!.buyClips(0, details!!.clipsId)
        } else if (v.id == R.id.avatar) {
            val intent = Intent(context, UserCenterActivity::class.java)
            intent.putExtra("extra_user_id", details!!.anchorName)
            startActivity(intent)
        } else if (v.id == R.id.praise) {
            presenter!!.praise(0, details!!.clipsId)
        } else if (v.id == R.id.comment) {
            // The comment and say-something branches share one lazily created dialog. Its show
            // listener pushes the local count in, and its dismiss listener writes the dialog's
            // count back into details and the counter.
            if (commentDialog == null) {
                commentDialog = CommentDialog(context)
                commentDialog!!.setOnDismissListener { dialog ->
                    details!!.commentCount = commentDialog!!.getCommentCount()
                    setCountText(commentDialog!!.getCommentCount(), "评论", commentCountView)
                }
                commentDialog!!.setOnShowListener { dialog -> commentDialog!!.setCommentCount(details!!.commentCount) }
            }
            if (commentDialog != null) {
                commentDialog!!.setCommentTitle(details!!.commentCount.toString() + " " + getString(R.string.comment_count))
            }
            commentDialog!!.setClipsId(details!!.clipsId)
            commentDialog!!.showDialog(false)
        } else if (v.id == R.id.gift) {
            CommonLogger.d("短视频"," -------------- 礼物点击事件")
            // Without loaded details or a non-empty clip id, the gift dialog is not opened.
            if (details == null) {
                return
            }
            if (TextUtils.isEmpty(details!!.clipsId)) {
                return
            }
            giftTargetName = details!!.anchorName
            // The gift goes straight to the clip's anchor, identified by anchorName.
            GiftDialog.Builder(supportFragmentManager)
                .setDirectGift(true)
                .setGiftPlace(GiftRelatedRepository.GiftPlace.USER_CENTER)
                .setToUser(ToUser(null, giftTargetName ?: "", null, null))
                .setOnGiftSuccess { lifecycleScope.launch {
                    // The view is updated in lifecycleScope, so it runs only while the activity's
                    // scope is active.
                    giftNumberAnimationView?.visibility = View.VISIBLE
                } }
                .build()
                .show()

        } else if (v.id == R.id.share) {
            // Element 0 is used as the share title and element 1 as its description. ShareDialog
            // throws if anchorLogo or shareUrl is null.
            val shareTitleDescription =
            RankUtils.getShareTitleDescription(
                    this,
                    17,
                    details!!.nickname,
                    details!!.description,
                    "",
                    ""
                )
            ShareDialog(
                details!!.anchorLogo!!,
                details!!.shareUrl!!,
                shareTitleDescription[0],
                shareTitleDescription[1]
            ).show()
        } else if (v.id == R.id.add_attention) {
            // Requests the opposite of the current follow state; onFollowResult stores the
            // outcome.
            presenter!!.follow(0, details!!.anchorName, !details!!.isFollowed)
        } else if (v.id == R.id.buy) {
            // The balance is loaded from the server on every click, so a reused dialog still shows
            // the current balance.
            UserStaticInfoRelatedViewModel().loadInfo {
            // Runs in the loadInfo callback, after the balance has been reloaded, so ecoin is the
            // fresh value.
            val ecoin: Long = UserAssetManager.getUserAsset().ecoin
            // Created once and reused, with its price and balance set again before each show.
            if (buyDialog == null) {
                buyDialog = ClipsBuyDialog(context)
                buyDialog!!.setClickListener(this)
            }
            buyDialog!!.setPayInfo(details!!.nickname, details!!.price, ecoin)
            buyDialog!!.show()
            }
        } else if (v.id == R.id.zhan_kai) {
            if (expandView != null) {
                expandView!!.isChecked = !expandView!!.isChecked
                expandView!!.text = if (expandView!!.isChecked) "收起" else "展开"
                descriptionView?.let {
                    // Checked means expanded: the description becomes multi-line and the label
                    // switches to 收起; unchecked returns to one line with 展开.
                    descriptionView?.setSingleLine(!expandView!!.isChecked)
                }
            }
        } else if (v.id == R.id.say_something) {
            // Same lazy setup as the comment branch, but showDialog gets true here.
            if (commentDialog == null) {
                commentDialog = CommentDialog(context)
                commentDialog!!.setOnDismissListener { dialog ->
                    details!!.commentCount = commentDialog!!.getCommentCount()
                    setCountText(commentDialog!!.getCommentCount(), "评论", commentCountView)
                }
                commentDialog!!.setOnShowListener { dialog -> commentDialog!!.setCommentCount(details!!.commentCount) }
            }
            commentDialog!!.setCommentTitle(details!!.commentCount.toString() + " " + getString(R.string.comment_count))
            commentDialog!!.setClipsId(details!!.clipsId)
            commentDialog!!.showDialog(true)
        }
    }

    /**
     * Releases the player, drops the EventBus registration and any pending reset message, then
     * nulls the handler and releases the comment dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        EventBus.getDefault().unregister(this)
        handler!!.removeMessages(119)
        handler = null
        if (commentDialog != null) {
            commentDialog!!.release()
        }
    }

    /**
     * The free-time budget shrinks only when a timer is actually running.
     */
    override fun onPause() {
        super.onPause()
        // The player and the free-preview clock stop while the screen is paused; what was watched is spent.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            // freeTimeLeft is set in startFreeCountdown before disposable is assigned, so it is
            // non-null here. Example: 9000 ms left and 4000 ms since countdownStart leaves 5000.
            // Pausing after the budget has run out clamps it to 0.
            freeTimeLeft = maxOf(0L, freeTimeLeft!! - (Schedulers.computation().now(TimeUnit.MILLISECONDS) - countdownStart))
        }
    }

    /**
     * Increments the local share count; the server value is not reloaded.
     */
    override fun onShareSuccess(serialNumber: Int) {
        details!!.shareCount = details!!.shareCount + 1
        setCountText(details!!.shareCount, "分享", shareCountView)
    }


    companion object {
        @JvmStatic
        fun open(context: Context, clipsId: String?) {
            val intent = Intent(context, YZBTikTokOnlyDetailActivity::class.java)
            intent.putExtra("clipsId", clipsId)
            context.startActivity(intent)
        }
    }
}
