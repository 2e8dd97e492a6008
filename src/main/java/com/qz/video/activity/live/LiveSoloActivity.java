/*
 * Runs a one-to-one video call screen for either side of the call, the anchor or the viewer, as
 * decided by the session entity passed in the "data" extra. onCreate reads that entity, builds the
 * swipeable overlay panels and requests guard and fans options. initSession then joins the RTC
 * room. The join callback starts the chat room manager and the heartbeat, and a remote user
 * joining starts the stream push, the transcoding layout and the call timer. Network errors, the
 * peer leaving and EventBus signals end the call through the shared sessionEnded flag and a
 * one-button dialog that finishes the screen. SoloHandler runs the one-second timer and the
 * delayed UI resets on the main thread.
 */
package com.qz.video.activity.live;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.lorvedor.module.livestudio.bean.solo.AnchorAcceptSoloEntity2;
import com.lorvedor.module.livestudio.model.GiftModel;
import com.lorvedor.module.livestudio.view.luckyreward.RewardReceiveView;
import com.lorvedor.sdk.network.EVBaseNetworkClient;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.common.util.Logger;
import com.furo.bridge.pay.RechargeNavigator;
import com.furo.bridge.pay.RechargePayDialog;
import com.furo.bridge.utils.AppLocalConfig;
import com.furo.bridge.utils.UserInfoUtils;
import com.furo.network.bean.GiftsBean;
import com.furo.network.bean.RecommendUserEntity;
import com.furo.network.repository.FollowRepository;
import com.furo.network.response.FollowFriendEntity;
import com.furo.network.response.UserInfoEntity;
import com.furolive.window.FloatWindowManager;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qz.video.activity_new.HangUpBackActivity;
import com.qz.video.activity_new.UserCenterActivity;
import com.qz.video.activity_new.dialog.AnchorTaskDialog;
import com.qz.video.activity_new.dialog.NobleDialog;
import com.qz.video.activity_new.dialog.UserAnchorTaskDialog;
import com.qz.video.adapter.WatchingUserAdapter;
import com.qz.video.adapter.base.recycler.CommonRcvAdapter;
import com.qz.video.adapter.item.comment.CommentItemListener;
import com.qz.video.adapter.recycler.CommentRcvAdapter;
import com.qz.video.adapter.recycler.GiftQuantityRcvAdapter;
import com.qz.video.app.YZBApplication;
import com.qz.video.bean.FansOptionsEntity;
import com.qz.video.bean.NobleOpenMessageEntity;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.bean.guard.GuardOptionsEntity;
import com.qz.video.bean.serverparam.HtmlStyleEntity;
import com.qz.video.bean.socket.ChatGiftEntity;
import com.qz.video.bean.socket.ChatMessageEntity;
import com.qz.video.bean.socket.ExplosionlotteryEntity;
import com.qz.video.bean.socket.InfoUpdate;
import com.qz.video.bean.socket.JoinOk;
import com.qz.video.bean.socket.NewComment;
import com.qz.video.bean.socket.WatchingUserEntity;
import com.qz.video.bean.video.VideoEntity;
import com.qz.video.dialog.LiveRecommendDialog;
import com.qz.video.dialog.PayDialog;
import com.qz.video.dialog.RiceRollContributorListDialog;
import com.qz.video.dialog.SoloQuestionConfirmDialog;
import com.qz.video.dialog.TrueWordAndAdventureDialog;
import com.qz.video.live.engine.LiveRoomCallback;
import com.qz.video.live.engine.LiveRtcEngine;
import com.qz.video.live.engine.frame.VideoFrameListener;
import com.qz.video.live.rtmp.RtmpPlayerManager;
import com.qz.video.live.solo.SoloSessionManager;
import com.qz.video.live.solo.ui.GridVideoViewContainer;
import com.qz.video.mvp.bean.JsonApi;
import com.qz.video.mvp.bean.TencentPkSign;
import com.qz.video.mvp.event.RechargeEvent;
import com.qz.video.mvp.view.gift.GiftDialog2;
import com.qz.video.mvp.view.gift.FrameSurfaceView;
import com.qz.video.mvp.view.gift.GiftCacheManager;
import com.qz.video.mvp.view.gift.GiftDisplay;
import com.qz.video.mvp.view.gift.GiftPool;
import com.qz.video.mvp.view.gift.SlideInOutView;
import com.qz.video.mvp.view.graffiti.GraffitiDisplayView;
import com.qz.video.utils.AppThemeUtils;
import com.qz.video.utils.DialogUtils;
import com.qz.video.utils.GsonUtils;
import com.qz.video.utils.LogUtils;
import com.qz.video.utils.NumberUtils;
import com.qz.video.utils.RankUtils;
import com.qz.video.utils.TokenSplitter;
import com.qz.video.utils.ToastUtils;
import com.qz.video.utils.UserBadgeUtils;
import com.qz.video.view.BarrageAnimationView;
import com.qz.video.view.GiftPagerView;
import com.qz.video.view.LotteryDrawView;
import com.qz.video.view.MyRecyclerView;
import com.qz.video.view.MyUserPhoto;
import com.qz.video.view.bubble.BubbleFigureView;
import com.qz.video.view.gift.GiftAnimManager;
import com.qz.video.view.gift.action.type.AnimType;
import com.qz.video.view.gift.anim.GiftAnimMessage;
import com.qz.video.view.level.LevelNoticeAnimationView;
import com.qz.video.view.popwindow.GiftCountPopup;
import com.qz.video.view_new.ProgressRelativeLayout;
import com.qz.video.view_new.marqueeview.SurfaceMarqueeView;
import com.scqj.datalayer_user_related.bean.BuyGiftBean;
import com.scqj.domainlayer_public_related.model.SendGiftRelatedViewModel;
import com.scqj.lib_base.lifecycle.LiveDataBusX;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import lib.core.base.callback.CountdownCallback;
import lib.core.base.callback.DialogCallback;
import core.common.base.http.api.LiveApi;
import lib.core.base.prefs.AppPreferences;
import lib.core.base.net.gift.GiftApiService;
import core.common.base.support.RoomManager;
import core.common.base.support.ToastHelper;
import lib.user.data.asset.UserAssetManager;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.mediaio.TextureSource;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Receives RTC engine events through LiveRoomCallback. Callbacks that touch views or userViews
 * wrap their work in runOnUiThread before reading or changing screen state.
 */
public class LiveSoloActivity extends BaseLiveSoloActivity implements LiveRoomCallback {
    /**
     * Static marker that this screen is up. onCreate sets it true, and it is cleared both in
     * onDestroy and when the recommend dialog is dismissed on exit.
     */
    public static boolean liveActive;

    /**
     * Elapsed call time in milliseconds. startTimer resets it, each 101 tick adds 1000, and it is
     * also passed to the exit screen and to the no-money dialog.
     */
    protected long chatTime;
    /**
     * Created in onCreate before the entity check, so onDestroy can always clear its messages even
     * when the screen finishes early.
     */
    protected SoloHandler handler;

    private TextView anchorNameTv;
    private ImageView questionIv;
    private ImageView switchCameraIv;
    private RecyclerView commentList;
    private RecyclerView giftQuantityList;
    private RelativeLayout useTypeLayout;
    private TextView useTypeTv;
    private ImageView useTypeIcon;
    private View hornLayout;
    private AppCompatTextView hornNameTv;
    private SurfaceMarqueeView hornMarqueeView;

    private RewardReceiveView luckyRewardView;
    private LevelNoticeAnimationView levelNoticeView;

    private CommentRcvAdapter commentAdapter;
    private RiceRollContributorListDialog riceRollDialog;
    private TrueWordAndAdventureDialog questionDialog;
    /**
     * Backing list of the comment adapter. Index 0 holds the newest entry, and the reversed layout
     * draws it at the bottom.
     */
    private ArrayList<NewComment> comments;
    /**
     * Buffer for incoming comments, newest first. addComment fills it, and flushPendingComments
     * moves its contents into comments only while the list is scrolled near the newest entries.
     */
    private List<NewComment> pendingComments;
    private GiftAnimManager giftAnimManager;
    private RoomManager roomManager;
    private RoomManager.RoomListener roomListener;
    /**
     * Created lazily by scheduleJoinTimeout, so the 20 second check is posted at most once.
     * onDestroy drops its pending callback.
     */
    private Handler timeoutHandler;

    private TextView durationTv;
    private TextView followTv;
    private TextView riceRollTv;
    private TextView watchCountTv;
    private View videoView;
    private MyUserPhoto anchorPhoto;
    private ViewGroup operationPanel;
    private LinearLayout bottomLayout;
    private ViewFlipper panelFlipper;
    private View clearPanel;
    private ImageView giftIv;
    private TextView luckyGiftCountTv;
    private TextView burstSendTv;
    private View sendGiftContainer;
    private BubbleFigureView bubbleView;
    private LinearLayout burstLuckyGiftLayout;
    GraffitiDisplayView graffitiView;
    private ProgressRelativeLayout anchorLogoProgress;
    private ImageView anchorTaskIv;
    private View highAwardView;
    private Animation shakeAnimation;
    private LotteryDrawView lotteryDrawView;
    private ImageView lotteryBtn;
    private LinearLayout watermarkLayout;
    private TextView anchorTaskTv;
    private AnchorTaskDialog anchorTaskDialog;
    private LiveRecommendDialog recommendDialog;
    private NobleDialog nobleDialog;
    private List<NobleOpenMessageEntity> nobleMessages;
    private UserAnchorTaskDialog userAnchorTaskDialog;
    private FrameLayout guideLayout;
    private FrameLayout awardLayout;
    private GuardOptionsEntity guardOptions;
    protected int selectedGoodsId;
    private PayDialog payDialog;
    /**
     * Latest contribution count from onInfoUpdate. The contributor list dialog opens only while
     * this count is above zero.
     */
    private long coinBalance;
    private long peerUid;
    /**
     * Kept so that onExitRequest does not stack a second confirmation while one is still showing.
     */
    private Dialog exitDialog;

    final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String o) {

        }
    };
    // chat time after which the close button is shown
    private int maxDuration = 10 * 60 * 1000;
    /**
     * Volatile because it is written from engine and network callbacks. Most end-of-call paths
     * check it and then set it, so a second end signal does not leave the room again or open
     * another dialog.
     */
    private volatile boolean sessionEnded;
    /**
     * Quantity for the burst or lucky gift flow. resetGiftState, handler message 119, onReset and
     * onGiftSelected put it back to 1, and the count popup or the quantity list sets it higher.
     */
    private int giftCount;

    /**
     * Set after the first gift is sent. Once it is set, canSendGift stops allowing the no-gift-yet
     * case.
     */
    private boolean hasSentGift;

    /**
     * Sends a chosen quantity through the same click path the user triggers by tapping the burst
     * layout. Quantities below 1 do nothing; a quantity of 1 picks the "normal" mode and anything
     * larger picks "lianSong". Example: quantity 10 sets giftCount to 10, and the click adds a
     * bubble labelled 10 and restarts the 5 second collapse timer.
     */
    private void sendBurstGift(int quantity) {
        if (quantity < 1) return;
        setGiftMode(false, quantity, quantity == 1 ? "normal" : "lianSong");
        // performClick runs the burst case of clickListener, which reads the giftCount that
        // setGiftMode just stored.
        burstLuckyGiftLayout.performClick();
    }

    /**
     * Buys the tool item stored in selectedGoodsId, using the token returned by the pay dialog.
     * The server's reterr text is shown as a toast whatever the result.
     */
    private void sendGoodsRequest(String payToken){
        GiftApiService.INSTANCE.sendGoods(selectedGoodsId + "", payToken).subscribe(new ResponseObserver<JsonApi<Object>, Object>() {

            @Override
            public void onSuccess(JsonApi<Object> jsonApi) {
                LogUtils.debug("跑道喇叭", "onNext："+jsonApi.toString());
                ToastUtils.showText(LiveSoloActivity.this, jsonApi.getReterr());
                // The pay dialog stays open unless retval is exactly "ok", so the user can retry
                // after a refusal.
                if (TextUtils.equals("ok", jsonApi.getRetval())) {
                    payDialog.dismiss();
                }
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> errorResponse) {

            }

            @Override
            public void onOtherError(@NonNull Throwable e) {

            }
        });
    }
    /**
     * Held in a field because GiftAnimManager only gets a WeakReference to it. This strong
     * reference keeps the callback alive for as long as the activity lives.
     */
    private Action1<GiftAnimMessage> onGiftCallback = new Action1<GiftAnimMessage>() {
        @Override
        public void call(GiftAnimMessage giftMessage) {
            onMessageReceived(giftMessage);
        }
    };

    /**
     * Takes the count picked in GiftCountPopup. Any count above 1 switches to the "lianSong" combo
     * mode, and onReset goes back to a single gift.
     */
    private final GiftCountPopup.OnCountSelectedListener countSelectListener = new GiftCountPopup.OnCountSelectedListener() {
        @Override
        public void onReset() {
            giftCount = 1;
        }

        @Override
        public void onCountSelected(String countText, int count) {
            giftCount = count;
            comboMode = count > 1 ? "lianSong" : "normal";
        }
    };

    /**
     * Gift panel callbacks. Sending a gift plays its animation locally, sends the request through
     * SendGiftRelatedViewModel, and reloads the fans options once a purchase result comes back.
     */
    private GiftPagerView.OnGiftViewListener giftViewListener = new GiftPagerView.OnGiftViewListener() {
        @Override
        public void onSendGift(ChatGiftEntity gift, String giftKey, int count) {
            // Gifts of type 5 keep the current quantity state and push the reset (message 2201) 5
            // seconds further out on each send. Every other type resets the state at once.
            if (gift.getType() != 5) {
                resetGiftState();
            } else {
                handler.removeMessages(2201);
                handler.sendEmptyMessageDelayed(2201, 5000);
            }
            try {
                // The local animation is skipped only for a type 5 gift sent with a count of 1.
                if (gift.getType() != 5 || count != 1) {
                    giftAnimManager.showGift(gift, giftKey, count);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            hasSentGift = true;
            // Success with a non-null bean refreshes the fans options, since the purchase can
            // change them. The error callback ignores the failure text.
            sendGiftViewModel.sendGift("" + gift.gdid, "" + gift.getGcnt(), soloEntity.getVid(),
                    soloEntity.getName(), null, new Function1<BuyGiftBean, Unit>() {
                        @Override
                        public Unit invoke(BuyGiftBean bean) {
                            if (bean != null) {
                                loadFansOptions();
                            }
                            return null;
                        }
                    }, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String error) {
                            return null;
                        }
                    });
        }

        // Choosing a gift starts again from a single gift in "normal" mode and opens the count
        // popup anchored at the gift icon.
        @Override
        public void onGiftSelected(GiftsBean bean) {
            showBottomBar();
            comboMode = "normal";
            giftCount = 1;
            GiftCountPopup.show(findViewById(R.id.live_room_gift_iv), countSelectListener);
        }

        @Override
        public void onPreviewGift(ChatGiftEntity gift, String giftKey, int count) {
            try {
                giftAnimManager.showGift(gift, giftKey, count);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onSendBagGift(int position, ChatGiftEntity gift, String giftKey, int count) {
        }

        @Override
        public void onOpenRecharge() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onSendNobleGift(ChatGiftEntity gift, String giftKey, int count) {
        }
    };

    /**
     * Static, holding the activity only through a WeakReference, so delayed messages do not keep a
     * closed screen in memory. Message codes: 101 is the call timer tick, 119 collapses the burst
     * gift UI, 521 hides the lucky reward view, 522 hides the guide, 563 repeats the shake hint,
     * 2200 turns a gift animation into a comment, and 2201 resets the gift state.
     */
    protected static class SoloHandler extends Handler {
        private WeakReference<LiveSoloActivity> activityRef;

        public SoloHandler(LiveSoloActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveSoloActivity activity = activityRef.get();
            // Messages that arrive after the activity is collected or finishing are dropped
            // without touching views.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 101:
                    // The display is updated before the increment, so the first tick shows 0 and
                    // the close button appears on the tick where chatTime reaches 600000 ms (10 ×
                    // 60 × 1000), the 600th second.
                    activity.durationTv.setText(UserInfoUtils.formatChatTime(activity, activity.chatTime));
                    activity.chatTime += 1000;
                    if (activity.chatTime >= activity.maxDuration) {
                        activity.closeIv.setVisibility(View.VISIBLE);
                    }

                    // Runs on whole minutes only, for example when chatTime has just become 60000.
                    // If event 66 set pendingCoinRefresh, the badge switches to the coin style
                    // once and the flag is cleared.
                    if (activity.chatTime % 60000 == 0) {
                        if (activity.pendingCoinRefresh) {
                            activity.pendingCoinRefresh = false;
                            activity.useTypeLayout.setVisibility(View.VISIBLE);
                            activity.useTypeLayout.setBackgroundColor(Color.parseColor("#FFDF94"));
                            activity.useTypeTv.setText("金币");
                            activity.useTypeIcon.setBackgroundResource(R.drawable.ic_chat_type_coin);
                        }
                    }
                    // The tick reschedules itself every second. It stops only when startTimer or
                    // onDestroy removes the messages, or when the activity is gone.
                    sendEmptyMessageDelayed(101, 1 * 1000);
                    break;
                case 522:
                    activity.guideLayout.setVisibility(View.GONE);
                    break;
                case 521:
                    activity.luckyRewardView.hide();
                    break;
                case 563:
                    // Removing any pending 563 first keeps a single repeating chain. The chain
                    // starts 1 second after flinging to the clear panel, repeats every 60 seconds,
                    // and stops when the user flings back.
                    removeMessages(563);
                    activity.shakeGiftHint();
                    sendEmptyMessageDelayed(563, 60 * 1000);
                    break;
                case 2200:
                    // Comment type 2 is used for notification animations and for gift type 6, and
                    // type 3 for emoji animations. The count is shown plus one, so a message with
                    // count 0 reads "x 1".
                    GiftAnimMessage giftMessage = (GiftAnimMessage) msg.obj;
                    if (giftMessage.isValid()) {
                        NewComment comment = new NewComment();
                        if (giftMessage.getAnimType() == AnimType.NOTIFICATION) {
                            comment.setType(2);
                        } else if (giftMessage.getAnimType() == AnimType.EMOJI) {
                            comment.setType(3);
                        }
                        if (giftMessage.getType() == 6) {
                            comment.setType(2);
                        }
                        comment.setNickname(giftMessage.getNickname());
                        comment.setContent(giftMessage.getGiftName() + " x " + (giftMessage.getCount() + 1));
                        // Goes through roomListener.onComment, and so through addComment with
                        // fromGift true, which applies the same own-name filter as room comments.
                        activity.roomListener.onComment(comment);
                    }
                    break;
                case 2201:
                    activity.resetGiftState();
                    break;
                // Collapse step for the burst gift UI. It runs 5 seconds after the last burst
                // click or quantity change, unless a newer schedule replaced it.
                case 119:
                    activity.hideQuantityList();
                    activity.luckyGiftCountTv.setText(R.string.click_me);
                    activity.sendGiftContainer.setVisibility(View.GONE);
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                    activity.giftCount = 1;
                    break;

            }

        }
    }

    /**
     * Shared click handler for the overlay controls, switched on view id. Dialogs that carry state
     * are created on first use and reused; the contributor list is the exception and is rebuilt on
     * each tap.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.anchor_task_iv:
                    if (anchorTaskDialog == null) {
                        anchorTaskDialog = new AnchorTaskDialog(LiveSoloActivity.this, soloEntity.getVid());
                    }
                    anchorTaskDialog.show();
                    break;
                // Each tap adds a bubble for the current quantity and pushes the collapse (119) 5
                // seconds out, so steady tapping keeps the burst UI open.
                case R.id.burst_lucky_gift_ll:
                    bubbleView.addBubble(giftCount, 2000);
                    handler.removeMessages(119);
                    handler.sendEmptyMessageDelayed(119, 5000);
                    break;
                case R.id.ic_user_anchor_task:
                    if (userAnchorTaskDialog == null) {
                        userAnchorTaskDialog = new UserAnchorTaskDialog(LiveSoloActivity.this, soloEntity.getName());
                    }
                    userAnchorTaskDialog.show();
                    break;
                case R.id.iv_live_solo_question:
                    if (questionDialog == null) {
                        questionDialog = new TrueWordAndAdventureDialog(mActivity);
                        questionDialog.setName(soloEntity.getName());
                        questionDialog.setVid(soloEntity.getVid());
                    }
                    questionDialog.show();
                    break;
                case R.id.iv_lottery_btn:
                    lotteryDrawView.showLottery(soloEntity.getVid());
                    break;
                case R.id.live_close_iv:
                    onExitRequest();
                    break;
                case R.id.live_room_gift_iv:
                    showGiftPanel();
                    break;
                case R.id.live_switch_camera_iv:
                    RtmpPlayerManager.getInstance().switchCamera();
                    break;
                // On a true result the tapped view itself is hidden, so the follow button
                // disappears once the follow succeeds. Failures show the server message when one
                // is present.
                case R.id.player_anchor_follow_tv:
                    FollowRepository.follow(soloEntity.getName(), soloEntity.getVid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<FollowFriendEntity, Object>() {
                                @Override
                                public void onSuccess(FollowFriendEntity followFriendEntity) {
                                    if (followFriendEntity != null && followFriendEntity.getData()) {
                                        ToastUtils.showToast(getApplicationContext(),R.string.msg_follow_success);
                                        v.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFail(@Nullable FailResponse<Object> errorResponse) {
                                    if(errorResponse == null){
                                        return;
                                    }
                                    ToastHelper.show(errorResponse.getMessage());
                                }
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }

                                @Override
                                public void onOtherError(@NonNull Throwable tr) { }
                            });
                    break;
                case R.id.rice_roll_count_tv:
                    // With a count of zero the tap does nothing, so there is no empty contributor
                    // list to show.
                    if (coinBalance>0){
                        riceRollDialog = new RiceRollContributorListDialog(LiveSoloActivity.this, soloEntity.getName(), getResources().getConfiguration().orientation,true,true);
                        riceRollDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private ImageView closeIv;
    protected MyRecyclerView watchingUserList;
    protected WatchingUserAdapter watchingUserAdapter;
    protected List<WatchingUserEntity> watchingUsers;
    private SendGiftRelatedViewModel sendGiftViewModel;
    private UserInfoEntity userInfo;
    private GiftQuantityRcvAdapter giftQuantityAdapter;

    private List<GiftsBean> giftBeans;
    private GiftModel giftModel;

    private Disposable heartbeatDisposable;
    /**
     * Maps an RTC uid to its video view. The local preview is stored under 0 until the join
     * callback learns the real uid. The grid container and the transcoding layout both read this
     * map.
     */
    private final HashMap<Long, View> userViews = new HashMap<>();
    private boolean isAnchor = false;
    private String comboMode = "normal";
    private SoloTextureSource textureSource;
    private GridVideoViewContainer gridVideoContainer;
    private AnchorAcceptSoloEntity2 soloEntity;
    /**
     * Stays 0 until the local preview is moved to its real uid. pushTranscodingLayout skips this
     * uid when it adds the remote tiles.
     */
    private long selfUid = 0;
    /**
     * Set only when confirmSoloStart succeeds. onDestroy then clears the saved solo id, posts
     * MSG_ANCHOR_FINISH_SOLO and clears SoloSessionManager.
     */
    private boolean soloConnected = false;
    private GiftDialog2 operationDialog;
    private AppPreferences prefs;
    /**
     * Volatile because the 20 second join timeout reads it from a posted runnable, while
     * onUserJoined sets it.
     */
    private volatile boolean userJoined = false;

    /**
     * Index of the visible flipper panel: 0 is the operation panel and 1 is the clear panel. The
     * fling handler keeps it inside that range.
     */
    protected int panelPage = 0;
    private GestureDetector gestureDetector;
    private BarrageAnimationView barrageView;

    /**
     * Set by EventBus event 66 on the anchor side, and consumed by the next whole-minute timer
     * tick.
     */
    private Boolean pendingCoinRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any early return, so the marker is true even when the screen finishes at once
        // for a missing entity.
        liveActive = true;

        giftModel = new ViewModelProvider(this).get(GiftModel.class);
        sendGiftViewModel = new ViewModelProvider(this).get(SendGiftRelatedViewModel.class);
        FloatWindowManager.INSTANCE.dismiss();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.live_activity_solo);
        nobleMessages = new ArrayList<>();
        handler = new SoloHandler(this);
        // Without a session entity nothing can be joined, so the screen shows a network error
        // toast and finishes before any views or listeners are set up.
        soloEntity = getIntent().getParcelableExtra("data");
        if (soloEntity == null) {
            ToastUtils.showToast(mActivity, R.string.network_error_cant_chat);
            finish();
            return;
        }
        LogUtils.verbose("rrrrrrrr", soloEntity.getPrice()+"");
        LogUtils.verbose("rrrrrrrr", soloEntity.getLogoUrl()+"");
        isAnchor = soloEntity.isAnchor();
        soloType = soloEntity.getType();
        prefs = AppPreferences.getInstance(this);
        // On the anchor side the entity's solo id and name are replaced with the solo id saved in
        // preferences and the local user's name. onDestroy clears that saved id once the call was
        // confirmed.
        if(isAnchor){
            soloEntity.setSoloId(prefs.getString("key_solo_id"));
            soloEntity.setName(AppLocalConfig.getUserName());
        }
        // Horizontal flings switch the viewer between the operation panel and the clear panel. The
        // anchor's flings are not consumed. Example: a fling from x 500 to x 300 has a difference
        // of 200, which is over 120, so it moves from page 0 to page 1.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    if(isAnchor)return false;
                    if (e1.getX() - e2.getX() > 120) {
                        if (panelPage < 1) {
                            panelPage++;
                            panelFlipper.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pannel_right_in));
                            panelFlipper.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pannel_left_out));
                            panelFlipper.showNext();
                            // Starts the shake hint chain 1 second after the clear panel appears.
                            handler.sendEmptyMessageDelayed(563, 1000);
                        }
                        return true;
                    } else if (e1.getX() - e2.getX() < -120) {
                        if (panelPage > 0) {
                            panelPage--;
                            panelFlipper.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pannel_left_in));
                            panelFlipper.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pannel_right_out));
                            panelFlipper.showPrevious();
                            // Going back to the operation panel stops the hint chain and cancels
                            // the running shake.
                            handler.removeMessages(563);
                            if (shakeAnimation != null) {
                                shakeAnimation.cancel();
                                shakeAnimation = null;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // initOverlayViews creates operationDialog through bindOverlayViews, so the guard and fans
        // options requested next have a dialog to apply to when their responses arrive.
        EventBus.getDefault().register(this);
        initOverlayViews();
        loadGuardOptions();
        loadFansOptions();
        initGiftAnimation();
    }

    /**
     * Reads the cached gift list JSON from preferences for the graffiti and gift display. Comments
     * produced by GiftDisplay go through addComment as gift comments.
     */
    private void initGiftAnimation() {
        giftBeans = GsonUtils.fromJson(prefs.getString("gift_list"), new TypeToken<List<GiftsBean>>() {
        }.getType());
        GiftDisplay.init(findViewById(R.id.frame_surface_view),
                findViewById(R.id.slide_in_out_view),
                new GiftDisplay.CommentCallback() {
                    @Override
                    public void onComment(NewComment c) {
                        if (c != null) {
                            addComment(c, true);
                        }
                    }
                });
    }

    /**
     * Tears the call down in a set order. The anchor stops pushing and detaches its frame hooks,
     * then managers and handlers are released. A call confirmed by the server also clears its
     * saved state and announces the finish on the bus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isAnchor) {
            rtcEngine().stopPush(soloEntity.getPushUrl());
        }
        liveActive = false;

        if (graffitiView != null) {
            graffitiView.release();
        }
        textureSource = null;

        if (isAnchor) {
            RtmpPlayerManager.getInstance().setFrameConsumer(null);
            RtmpPlayerManager.getInstance().setFrameListener(null);
        }
        if (giftAnimManager != null) giftAnimManager.release();

        if (roomManager != null) roomManager.release();
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
        // Only a call that the server confirmed as started clears the saved solo id and notifies
        // listeners of MSG_ANCHOR_FINISH_SOLO.
        if (soloConnected) {
            prefs.putString("key_solo_id", "");
            LiveDataBusX.get()
                    .with("MSG_ANCHOR_FINISH_SOLO", Object.class)
                    .postValue(true);
            SoloSessionManager.getInstance().clear();
        }
        EventBus.getDefault().unregister(this);
        cancelHeartbeat();
        // Dropping every pending message stops the timer tick and the delayed UI resets after the
        // screen is gone.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(nobleDialog != null){
            nobleDialog.release();
        }
    }

    @Override
    public void onBackPressed() {
        onExitRequest();
    }

    /**
     * Fetches the guard options for the peer's name. The list is copied into one long-lived
     * guardOptions object, which showGiftPanel also hands to the dialog.
     */
    public void loadGuardOptions() {
        LiveApi.getGuardOptions(soloEntity.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<GuardOptionsEntity, Object>() {

                    @Override
                    public void onSuccess(GuardOptionsEntity entity) {
                        if (entity == null) return;
                        // A null response keeps the previous options.
                        if (guardOptions == null) guardOptions = new GuardOptionsEntity();
                        guardOptions.setList(entity.getList());
                        if (operationDialog != null) operationDialog.setGuardOptions(guardOptions);
                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> errorResponse) {
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable tr) {
                    }
                });
    }

    /**
     * Inflates the video overlay stub and adds the operation and clear panels to the flipper. If
     * the stub is already gone, the method returns before any overlay view is bound.
     */
    private void initOverlayViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup root = findViewById(android.R.id.content);
        panelFlipper = findViewById(R.id.viewFlipper);
        ViewStub stub = findViewById(R.id.video_view_stub);
        if (stub == null) {
            return;
        }
        View overlay = stub.inflate();
        anchorNameTv = overlay.findViewById(R.id.player_anchor_name);
        watermarkLayout = overlay.findViewById(R.id.ll_watermark);
        anchorNameTv.setText("ID:" + soloEntity.getName());
        operationPanel = (ViewGroup) inflater.inflate(R.layout.activity_solo_operation_pannel, null, true);
        clearPanel = inflater.inflate(R.layout.activity_player_clear_pannel, root, false);
        operationPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The indexes 0 and 1 match the panelPage values that the fling handler keeps.
        panelFlipper.addView(operationPanel, 0);
        panelFlipper.addView(clearPanel, 1);
        bindOverlayViews(operationPanel);
    }

    /**
     * Used only outside TRTC mode. It creates one 640×480 2D texture source and hands it to the
     * engine, and the source forwards its frame consumer to RtmpPlayerManager when the capturer
     * opens.
     */
    private void initCaptureSource() {
        if (rtcEngine().isTrtcMode()) return;
        if (textureSource == null) {
            textureSource = new SoloTextureSource(null, 640, 480);
            textureSource.setPixelFormat(MediaIO.PixelFormat.TEXTURE_2D);
        }
        rtcEngine().setTextureSource(textureSource);
    }

    /**
     * Every touch goes to the gesture detector before the normal dispatch, so flings are seen even
     * over child views. The method returns false whatever the children did.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    /**
     * Fills the shared gift dialog with the current peer, guard options and source type 1 before
     * showing it, so each opening reflects the latest data.
     */
    private void showGiftPanel() {
        ensureOperationDialog();

        if (soloEntity != null) {
            operationDialog.setFansTips(soloEntity.getClientName());
            operationDialog.setVid(soloEntity.getVid());
            operationDialog.setGiftName(soloEntity.getName());
        }

        operationDialog.setSourceType(1);
        operationDialog.setGuardOptions(guardOptions);
        operationDialog.refreshIfTab5();
        operationDialog.show();
    }

    /**
     * Pauses the collapse timer while the quantity input is open. Text that cannot be parsed falls
     * back to a quantity of 1.
     */
    private void showCustomQuantityInput() {
        handler.removeMessages(119);
        DialogUtils.showGiftQuantityDialog(this, new DialogUtils.InputCallback() {
            @Override
            public void onInput(String input) {
                int quantity = TokenSplitter.parseInt(input, 1);
                sendBurstGift(quantity);
            }

            @Override
            public void dismiss() {
                // sendBurstGift has already rescheduled the collapse when a quantity was entered,
                // so the timer is restarted here only when the input was closed without one.
                if (!handler.hasMessages(119)) {
                    handler.sendEmptyMessageDelayed(119, 5000);
                }
            }
        });
    }

    /**
     * Moves the buffered comments into the visible list and scrolls to the newest one.
     */
    private void flushPendingComments() {
        // An empty buffer changes nothing, which avoids a needless redraw and scroll.
        if (pendingComments.size() == 0) return;

        // Filtered comments are put at index 0 so they appear at the newest end of the reversed
        // list.
        pendingComments = filterComments(pendingComments);
        comments.addAll(0, pendingComments);
        removeEmptyComments();
        LinearLayoutManager lm = (LinearLayoutManager) commentList.getLayoutManager();
        // With fewer than 5 comments the list stacks from the start; at 5 or more it stacks from
        // the end. Example: going from 4 to 6 comments turns stackFromEnd on.
        if (comments.size() < 5) {
            if (lm.getStackFromEnd()) {
                lm.setStackFromEnd(false);
            }
        } else {
            if (!lm.getStackFromEnd()) {
                lm.setStackFromEnd(true);
            }
        }
        commentAdapter.notifyDataSetChanged();
        commentList.smoothScrollToPosition(0);
        // Cleared only after the copy into comments, so nothing is dropped between the two steps.
        pendingComments.clear();
        commentList.setVisibility(View.VISIBLE);
    }

    private void showRechargeDialog() {
        RechargePayDialog.Companion.show(getSupportFragmentManager());
    }

    /**
     * Confirms the call start with the server after the peer joins, on the anchor side. Success
     * marks the call as connected for onDestroy, and either kind of failure goes to
     * handleNetworkFailure.
     */
    private void confirmSoloStart() {
        LiveApi.confirmStart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Object, Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        soloConnected = true;
                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> errorResponse) {
                        handleNetworkFailure();
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable tr) {
                        handleNetworkFailure();
                    }
                });
    }

    /**
     * Builds the relay layout for the pushed stream, outside TRTC mode and only when a push URL
     * exists. The local user fills a 360×640 area at the origin of a 640×720, 30 fps canvas with
     * stereo 48 kbps AAC audio. The anchor then starts pushing.
     */
    private void pushTranscodingLayout(long uid) {
        if (rtcEngine().isTrtcMode()) return;
        if (TextUtils.isEmpty(soloEntity.getPushUrl())) {
            return;
        }
        int videoWidth = 640;
        int videoHeight = 720;
        int finalWidth = 360;
        int finalHeight = 640;
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.audioChannels = 2;
        transcoding.audioBitrate = 48;
        transcoding.width = videoWidth;
        transcoding.height = videoHeight;
        transcoding.videoFramerate = 30;
        transcoding.audioCodecProfile = LiveTranscoding.AudioCodecProfileType.LC_AAC;
        transcoding.userCount = 2;

        LiveTranscoding.TranscodingUser localUser = new LiveTranscoding.TranscodingUser();
        localUser.uid = (int) rtcEngine().getUid();
        localUser.x = 0;
        localUser.audioChannel = 0;
        localUser.y = 0;
        localUser.width = finalWidth;
        localUser.height = finalHeight;
        transcoding.addUser(localUser);

        // Each uid in userViews other than selfUid gets a tile, so a view still keyed under 0 is
        // also counted as remote.
        for (Long uidKey : userViews.keySet()) {
            long remoteId = uidKey;
            if (selfUid == remoteId) continue;
            // remote users only contribute audio, their video is a 1x1 tile
            LiveTranscoding.TranscodingUser remoteUser = new LiveTranscoding.TranscodingUser();
            remoteUser.uid = (int) remoteId;
            remoteUser.x = 0;
            remoteUser.y = 0;
            remoteUser.width = 1;
            remoteUser.height = 1;
            remoteUser.audioChannel = 0;
            remoteUser.alpha = 1f;
            transcoding.addUser(remoteUser);
        }
        rtcEngine().setTranscoding(transcoding);
        if (isAnchor) {
            rtcEngine().startPush(soloEntity.getPushUrl());
        }
    }

    private void stopPushStream() {
        rtcEngine().stopPush(soloEntity.getPushUrl());
    }

    /**
     * Reports the end of the call to the server. The result and any errors are not acted on.
     */
    private void reportSoloFinish() {
        LiveApi.reportFinish()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Object, Object>() {

                    @Override
                    public void onSuccess(Object s) {

                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> errorResponse) {

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable tr) {

                    }
                });
    }

    /**
     * Rebuilds the video grid around the local uid. It then calls setRemoteVideoState with 0 for
     * up to the first 4 grid entries that are not the local user. Example: with 2 views the loop
     * checks 2 entries and skips the local one.
     */
    private void updateRemoteViews() {
        gridVideoContainer.initViewContainer(this, rtcEngine().getUid(), userViews);
        int bound = userViews.size();
        if (bound > 4) {
            bound = 4;
        }
        for (int k = 0; k < bound; k++) {
            long uid = gridVideoContainer.getItem(k).uid;
            if (rtcEngine().getUid() != uid) {
                rtcEngine().setRemoteVideoState((int) uid, 0);
            }
        }
    }

    /**
     * The anchor sees every gift animation as a comment. A viewer sees it only when canSendGift
     * allows that gift name. The comment itself is built on the handler's thread through message
     * 2200.
     */
    private void onMessageReceived(GiftAnimMessage giftMessage) {
        if (isAnchor || canSendGift(giftMessage.getGiftName())) {
            Message msg = handler.obtainMessage(2200, giftMessage);
            handler.sendMessage(msg);
        }
    }

    /**
     * Viewer only. It calls the heartbeat endpoint right away and then every heart_beat_interval
     * seconds (5 by default) until cancelHeartbeat disposes the subscription.
     */
    private void startHeartbeat() {
        if (isAnchor) {
            return;
        }
        int interval = AppPreferences.getInstance(this).getInt("heart_beat_interval", 5);
        heartbeatDisposable = Observable.interval(0, interval, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LiveApi.sendHeartbeat()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseObserver<Object, Object>() {
                                    @Override
                                    public void onSuccess(Object o) {

                                    }

                                    @Override
                                    public void onFail(@Nullable FailResponse<Object> errorResponse) {

                                    }

                                    @Override
                                    public void onOtherError(@NonNull Throwable tr) {

                                    }
                                });
                    }
                });
    }

    /**
     * Joins the call as a broadcaster. The anchor sets up local capture before joining. In TRTC
     * mode the room is entered by numeric channel id and a user signature is then fetched for
     * joinChannel; other modes join at once with the entity's token.
     */
    @Override
    protected void initSession() {
        rtcEngine().setClientRole(LiveRtcEngine.ROLE_BROADCASTER);
        rtcEngine().registerListener(this);
        gridVideoContainer = findViewById(R.id.grid_video_view_container);
        if (isAnchor) {
            initLocalVideo();
            initCaptureSource();
        }
        if (rtcEngine().isTrtcMode()) {
            if (soloEntity == null || TextUtils.isEmpty(soloEntity.getChannelId())) return;
            // A channel id that does not parse as a number is caught and logged, and the room is
            // not joined.
            try {
                rtcEngine().joinRoom(Long.parseLong(soloEntity.getChannelId()));
                initRtcSign();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rtcEngine().joinChannel(soloEntity.getToken(), soloEntity.getChannelId(), rtcEngine().getUid());
        }
    }

    /**
     * Fetches the user signature for the local user and completes the TRTC join with it. Any
     * failure goes through onNetworkTimeout, which ends the call after a 1 second delay.
     */
    private void initRtcSign() {
        String userId = AppLocalConfig.getUserName();
        GiftApiService.INSTANCE.getRtcSign(userId).subscribe(new ResponseObserver<TencentPkSign, Object>() {
            @Override
            public void onSuccess(TencentPkSign tencentPkSign) {
                rtcEngine().joinChannel(tencentPkSign.getUserSign(), "", 0);
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> response) {
                onNetworkTimeout();
                if (response == null) return;
                Logger.error(EVBaseNetworkClient.appContext, response.getMessage());
            }

            @Override
            public void onOtherError(@NonNull Throwable e) {
                onNetworkTimeout();
            }
        });
    }

    /**
     * Hides the quantity list, goes back to a single gift in "normal" mode and shows the bottom
     * bar again.
     */
    private void resetGiftState() {
        giftQuantityList.setVisibility(View.INVISIBLE);
        giftCount = 1;
        comboMode = "normal";
        bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the watermark up by 20 px and back, three cycles over 1600 ms through
     * CycleInterpolator(3). The animation is kept in a field so the fling back can cancel it, and
     * it only plays while the watermark is visible.
     */
    protected void shakeGiftHint() {
        shakeAnimation = new TranslateAnimation(0, 0, 0, -20);
        shakeAnimation.setInterpolator(new CycleInterpolator(3));
        shakeAnimation.setRepeatCount(0);
        shakeAnimation.setDuration(1600);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
        if (watermarkLayout != null && watermarkLayout.getVisibility() == View.VISIBLE) {
            watermarkLayout.requestFocus();
            watermarkLayout.clearAnimation();
            watermarkLayout.startAnimation(shakeAnimation);
        }
    }

    /**
     * Waits 1 second before ending the call, so a later end signal that arrives in that time can
     * claim sessionEnded first. The anchor stops pushing only when the dialog is confirmed.
     */
    @Override
    public void onNetworkTimeout() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!sessionEnded && !isFinishing()) {
                    sessionEnded = true;
                    leaveRoom();
                    DialogUtils.showSingleClickDialog(mActivity, getString(R.string.other_network_error), new DialogCallback.SingleClickCallback() {
                        @Override
                        public void onClick() {
                            if (isAnchor) {
                                stopPushStream();
                            }
                            finish();
                        }
                    });
                }
            }
        }, 1000);
    }

    @Override
    public void onReconnect() {

    }

    /**
     * Leaves the engine for the entity's role and forgets every video view.
     */
    @Override
    protected void releaseSession() {
        rtcEngine().leave(soloEntity.isAnchor());
        userViews.clear();
    }

    @Override
    public void onWarning(String msg, int code, int errType) {

    }

    @Override
    public void onAudioReady() {
    }

    /**
     * Handles the peer leaving on the UI thread. The finish report and the push stop run on every
     * call of this callback, but only the first end of the call shows the dialog.
     */
    @Override
    public void onUserLeft(final long uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                userViews.remove(uid);
                reportSoloFinish();
                if (isAnchor) stopPushStream();
                if (!sessionEnded) {
                    sessionEnded = true;
                    DialogUtils.showSingleClickDialog(LiveSoloActivity.this, getString(R.string.other_is_exit_solo), new DialogCallback.SingleClickCallback() {
                        @Override
                        public void onClick() {
                            // For a member, the tap finishes the screen only on the anchor side,
                            // so a member viewer stays on the screen after the peer leaves.
                            if (AppThemeUtils.isMember()) {
                                if (isAnchor) finish();
                            } else {
                                finish();
                            }
                        }
                    });
                }
                // Only viewers run the heartbeat, so only they need it stopped here.
                if (!isAnchor) cancelHeartbeat();
            }
        });
    }

    private void cancelHeartbeat() {
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
    }

    /**
     * Runs the steps after a successful join on the UI thread: start the 20 second join timeout,
     * hook the anchor's frames and report the start in TRTC mode, store the local uid, move the
     * preview to that uid, then start the chat room and the heartbeat.
     */
    @Override
    public void onJoinChannelSuccess(String channel, final long uid, int elapsed) {
        LogUtils.info("LiveSoloActivity", "onJoinChannelSuccess ==== " + channel);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                scheduleJoinTimeout();
                if (rtcEngine().isTrtcMode()) {
                    if (isAnchor) {
                        RtmpPlayerManager.getInstance().setFrameListener(videoFrameListener);
                    }
                    reportSoloStart(soloEntity.getSoloId());
                }
                rtcEngine().setLocalUid(uid);
                // the local preview was registered under 0 before the uid was known
                View view = userViews.remove(0L);
                // The uid is stored in selfUid only when a preview was found under 0, which
                // happens only on the anchor side.
                if (view != null) {
                    userViews.put(uid, view);
                    selfUid = uid;
                }
                initRoomManager(true);
                startHeartbeat();
            }
        });
    }

    /**
     * Closes the solo if nobody joins within 20 seconds (anchor side only).
     */
    private void scheduleJoinTimeout() {
        // Anchor only, since only the anchor waits for a peer.
        if (!isAnchor) return;
        // Creating the handler only once means a second join callback does not post a second
        // check.
        if (timeoutHandler == null) {
            timeoutHandler = new Handler(Looper.getMainLooper());
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    // After 20 seconds without onUserJoined the call is marked ended and a dialog
                    // finishes the screen.
                    if (!userJoined) {
                        sessionEnded = true;
                        DialogUtils.showSingleClickDialog(LiveSoloActivity.this, getString(R.string.other_cant_join_solo), new DialogCallback.SingleClickCallback() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    }
                }
            }, 20 * 1000);
        }
    }

    /**
     * Ends the call after the server start confirmation fails. It unregisters this listener,
     * forgets the views, stops the push for either role and reports the finish. Leaving the engine
     * waits until the user confirms the dialog.
     */
    private void handleNetworkFailure() {
        if (sessionEnded || isFinishing()) return;
        sessionEnded = true;
        rtcEngine().unregisterListener(this);
        userViews.clear();

        stopPushStream();
        reportSoloFinish();

        DialogUtils.showSingleClickDialog(this,
                getString(R.string.net_error_for_solo_money),
                new DialogCallback.SingleClickCallback() {
                    @Override
                    public void onClick() {
                        rtcEngine().leave(soloEntity.isAnchor());
                        finish();
                    }
                });
    }

    /**
     * Exit confirmation. The anchor leaves only if AppThemeUtils.canExit() allows it, and
     * otherwise the tap does nothing. A member viewer gets the recommendation dialog. Any other
     * viewer goes to HangUpBackActivity with the peer info and the formatted call time.
     */
    private void onExitRequest() {
        if (exitDialog != null && exitDialog.isShowing()) return;
        exitDialog = DialogUtils.showSoloChoiceDialog(this,
                getString(R.string.is_solo_call_exit),
                true,
                new DialogCallback.SingleClickCallback() {
                    @Override
                    public void onClick() {
                        if (isAnchor) {
                            if (AppThemeUtils.canExit()) {
                                stopPushStream();
                                finish();
                            }
                            return;
                        }

                        if (AppThemeUtils.isMember()) {
                            if (recommendDialog == null) {
                                recommendDialog = new LiveRecommendDialog.Builder(getSupportFragmentManager())
                                        .setOnUserSelected(entity -> onRecommendUserSelected(entity))
                                        .setOnDismiss(dialog -> onRecommendDismiss(dialog))
                                        .build();
                            }
                            // The recommend dialog is built before this check, but it is shown
                            // only with an entity name.
                            if (soloEntity == null) return;
                            recommendDialog.showFor(soloEntity.getName());
                            return;
                        }

                        Intent intent = new Intent(LiveSoloActivity.this, HangUpBackActivity.class);
                        intent.putExtra("mLiveSoloEntry", userInfo);
                        intent.putExtra("chatTime", UserInfoUtils.formatChatTime(LiveSoloActivity.this, chatTime));
                        startActivity(intent);
                        finish();
                    }
                    private Unit onRecommendUserSelected(RecommendUserEntity recommendEntity) {
                        openUserCenterOrFinish(recommendEntity);
                        return null;
                    }
                    // A recommended user with no live value opens that user's profile. A user with
                    // one only closes this screen.
                    private void openUserCenterOrFinish(RecommendUserEntity recommendEntity) {
                        if (recommendEntity.getLive() == null) {
                            String identity = recommendEntity.getName();
                            startActivity(new Intent(LiveSoloActivity.this,
                                    UserCenterActivity.class)
                                    .putExtra("extra_user_id", identity));
                            finish();
                        } else {
                            finish();
                        }
                    }
                    // Dismissing the recommendations counts as leaving, so it clears the static
                    // marker, reports the finish and closes the screen.
                    private Unit onRecommendDismiss(LiveRecommendDialog dialog) {
                        liveActive = false;
                        reportSoloFinish();
                        finish();
                        return null;
                    }
                });
    }

    /**
     * Tells the server which solo id started. It is called from the join callback in TRTC mode,
     * and responses are not acted on.
     */
    private void reportSoloStart(String soloId) {
        LiveApi.reportStart(soloId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Object, Object>() {

                    @Override
                    public void onSuccess(Object s) {

                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> errorResponse) {

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable tr) {

                    }
                });
    }

    /**
     * Ends the call at once, unlike onNetworkTimeout, and leaves the room before showing the
     * dialog. The anchor's push stops when the dialog is tapped.
     */
    @Override
    public void onNetworkError() {
        if (!sessionEnded && !isFinishing()) {
            sessionEnded = true;
            leaveRoom();
            DialogUtils.showSingleClickDialog(this,
                    getString(R.string.network_error_exit_solo),
                    new DialogCallback.SingleClickCallback() {
                        @Override
                        public void onClick() {
                            if (isAnchor) {
                                stopPushStream();
                            }
                            finish();
                        }
                    });
        }
    }

    /**
     * Starts the call timer from zero. Removing any pending tick first keeps a single one-second
     * chain even if the peer joins more than once.
     */
    public void startTimer() {
        chatTime = 0;
        handler.removeMessages(101);
        handler.sendEmptyMessage(101);
    }

    /**
     * Handles the peer joining on the UI thread. The anchor starts pushing and confirms the call
     * start. The viewer creates a view for the remote video, registers it under the peer's uid and
     * rebuilds the grid. Both sides then start the timer.
     */
    @Override
    public void onUserJoined(final long uid, int elapsed) {
        LogUtils.debug("sssss", "onUserJoined ==== " + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // Set before anything else so the 20 second timeout sees the join even if a later
                // step fails.
                userJoined = true;
                pushTranscodingLayout(uid);
                if (isAnchor) {
                    rtcEngine().startPush(soloEntity.getPushUrl());
                    confirmSoloStart();
                } else {
                    if (rtcEngine().isTrtcMode()) {
                        TXCloudVideoView remoteView = new TXCloudVideoView(LiveSoloActivity.this);
                        userViews.put(uid, remoteView);
                        rtcEngine().setupRemoteVideo(remoteView, (int) uid);
                    } else {
                        SurfaceView remoteView = rtcEngine().createSurfaceView(mActivity);
                        // The remote SurfaceView is placed on top, so its surface draws over the
                        // window content.
                        remoteView.setZOrderOnTop(true);
                        remoteView.setZOrderMediaOverlay(true);
                        userViews.put(uid, remoteView);
                        rtcEngine().setupRemoteSurfaceView(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, (int) uid);
                    }
                    updateRemoteViews();
                }
                startTimer();
            }
        });
    }

    /**
     * Detaches the frame listener and the frame consumer before the engine session is released,
     * then stops the heartbeat.
     */
    private void leaveRoom() {
        RtmpPlayerManager.getInstance().setFrameListener(null);
        RtmpPlayerManager.getInstance().setFrameConsumer(null);
        releaseSession();
        cancelHeartbeat();
    }

    /**
     * Queues a room or gift comment and shows it right away when the reader is near the newest
     * entries. Gift comments carrying the local user's name are skipped, unless they are type 2.
     */
    private void addComment(NewComment comment, boolean fromGift) {
        if (isFinishing()) return;
        if (comment == null) return;
        // own messages arrive locally already, except lucky tips
        if (fromGift && !TextUtils.isEmpty(AppLocalConfig.getUserName()) && AppLocalConfig.getUserName().equals(comment.getName()) && comment.getType() != 2) {
            return;
        }
        // Newest first, which matches the order used by comments.
        pendingComments.add(0, comment);
        int last = ((LinearLayoutManager) commentList.getLayoutManager()).findLastVisibleItemPosition();
        // A last visible position of 7 or less counts as near the newest end. Example: at position
        // 12 the comment stays in the buffer until a later add finds the list near the end again.
        if (last <= 7) {
            flushPendingComments();
        }
    }

    /**
     * Drops entries whose content and custom content are both empty, so blank rows never reach the
     * adapter.
     */
    private void removeEmptyComments() {
        List<NewComment> toDelete = new ArrayList<>();
        for (NewComment c : comments) {
            if (TextUtils.isEmpty(c.getContent()) && TextUtils.isEmpty(c.getCustomContent())) {
                toDelete.add(c);
            }
        }
        comments.removeAll(toDelete);
    }

    /**
     * Returns a new list without comments that come from the name "0" and whose content starts
     * with the given fixed prefix. All other comments keep their order.
     */
    private List<NewComment> filterComments(List<NewComment> newComments) {
        List<NewComment> result = new ArrayList<>();
        for (NewComment comment : newComments) {
            if (!TextUtils.isEmpty(comment.getName()) && comment.getName().equals("0")) {
                if (comment.getContent().startsWith("(斗地主)")) continue;
            }
            result.add(comment);
        }
        return result;
    }

    /**
     * Fetches the fans options for the peer's name. They are applied only when the cost list is
     * non-empty and the gift dialog exists.
     */
    private void loadFansOptions() {
        LiveApi.getFansOptions(soloEntity.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FansOptionsEntity, Object>() {
                    @Override
                    public void onSuccess(FansOptionsEntity fansOptionsEntity) {
                        // An empty or missing cost list leaves the dialog's earlier values in
                        // place.
                        if (fansOptionsEntity != null && fansOptionsEntity.getCostList() != null && fansOptionsEntity.getCostList().size() > 0) {
                            if (operationDialog != null) {
                                operationDialog.setFansCosts(fansOptionsEntity.getCostList());
                                operationDialog.setRoomId(fansOptionsEntity.getFid());
                            }
                        }
                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> errorResponse) {

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable tr) {

                    }
                });
    }

    /**
     * Connects the chat room for this call and routes its events to the overlay. The listener is
     * created once and reused. Later calls only switch an existing manager active or inactive, and
     * a first-time viewer sees the guide.
     */
    protected void initRoomManager(final boolean join) {
        if (roomListener == null) {
            roomListener = new RoomManager.RoomListener() {
                List<ChatMessageEntity.RunwayEntity> runways = new ArrayList<>();
                List<ChatMessageEntity.BarrageEntity> barrages = new ArrayList<>();

                // Once the room confirms the join, the gift animator gets the room and user ids
                // and the viewer strip is replaced with the server's watching list.
                @Override
                public void onJoinOk(JoinOk info) {
                    if (isFinishing()) return;
                    giftAnimManager.setRoomId(roomManager.getRoomId());
                    giftAnimManager.setUserId(roomManager.getUserId());
                    watchingUsers.clear();
                    watchingUsers.addAll(info.getWatching_list());
                    watchingUserAdapter.notifyDataSetChanged();
                }

                @Override
                public void onComment(NewComment comment) {
                    addComment(comment, true);
                }

                @Override
                public void onNotice(String notice) {
                    super.onNotice(notice);
                }

                @Override
                public void onWatchingUsers(List<WatchingUserEntity> users) {
                    // A list holding only the local user adds nothing. Otherwise the local user is
                    // removed when listed first, and the strip jumps to its end once it holds more
                    // than 9 entries.
                    if (users.size() == 1 && AppLocalConfig.getUserName().equals(users.get(0).getName())) {
                        return;
                    }
                    if (AppLocalConfig.getUserName().equals(users.get(0).getName())) {
                        users.remove(0);
                    }
                    watchingUserAdapter.addAll(users);
                    if(watchingUserAdapter.getItemCount() > 9){
                        watchingUserList.scrollToPosition(watchingUserAdapter.getItemCount() - 1);
                    }
                }

                @Override
                public void onGiftList(List<ChatGiftEntity> gifts) {
                    GiftDisplay.showGifts(mActivity, gifts, graffitiView, giftBeans);
                }

                // Goes through each message in the batch and fills the matching overlay. Barrages
                // are collected and passed on in one batch after the loop.
                @Override
                public void onMessages(List<ChatMessageEntity> messages) {
                    for (ChatMessageEntity entity : messages) {

                        // Runway entries are added to the listener's runways list.
                        if (entity.getRunway() != null) {
                            runways.add(entity.getRunway());
                        }
                        // type 4 is the horn runway shown as a marquee
                        if (entity.getTop_runway() != null && entity.getTop_runway().getType() == 4) {

                            try {
                                hornLayout.setVisibility(View.VISIBLE);
                                hornNameTv.setText(entity.getTop_runway().getNick_name() + "：");
                                hornMarqueeView.setText(entity.getTop_runway().getDetail());
                                hornMarqueeView.start();
                                LogUtils.debug("跑道消息透传", "跑道喇叭开始...");
                            } catch (Exception e) {
                                LogUtils.debug("跑道消息透传", "跑道消息透传异常：" + e.toString());
                            }
                        }
                        // Barrages are only collected here; they reach barrageView after the loop,
                        // and the list is then cleared for the next batch.
                        if (entity.getBarrage() != null) {
                            barrages.add(entity.getBarrage());
                        }

                        // Messages for the anchor go straight into comments, without the pending
                        // buffer, so they show even while the reader is scrolled away.
                        if (entity.getAuthormsg() != null && isAnchor) {
                            String msg = entity.getAuthormsg().getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                NewComment comment = new NewComment();
                                comment.setNickname(getString(R.string.system_message));
                                comment.setContent(msg);
                                comments.add(0, comment);
                                removeEmptyComments();
                                commentAdapter.notifyDataSetChanged();
                                commentList.smoothScrollToPosition(0);
                            }
                        }

                        // Noble purchases by other users are queued and shown one at a time by
                        // showNobleDialog.
                        NobleOpenMessageEntity entry = entity.getBuy_noble_msg();
                        if (entry != null && !entry.getName().equals(AppLocalConfig.getUserName())) {
                            nobleMessages.add(entry);
                            showNobleDialog();
                        }
                        if (entity.getSoloquestion() != null && isAnchor) {
                            ChatMessageEntity.SoloQuestionEntity item = entity.getSoloquestion();

                            if (item != null) {
                                new SoloQuestionConfirmDialog(mActivity, item).show();
                            }
                        }
                        // Rewards are shown only when they are for the local user and above zero.
                        // Each reward pushes the hide (521) 5 seconds further out and adds to the
                        // visible total. Example: two 50 coin rewards within 5 seconds show as one
                        // combined display.
                        ChatMessageEntity.GiftAwardEntity giftAwardEntity = entity.getGiftAward();
                        if (giftAwardEntity != null && AppLocalConfig.getUserName().equals(giftAwardEntity.getName())) {
                            int ecoin = NumberUtils.toInt(giftAwardEntity.getEcoin());
                            if (ecoin > 0) {
                                handler.removeMessages(521);
                                handler.sendEmptyMessageDelayed(521, 5000);
                                if (luckyRewardView.isShowing()) {
                                    luckyRewardView.addReward(ecoin);
                                } else {
                                    luckyRewardView.show();
                                    luckyRewardView.addReward(ecoin);
                                }
                            }
                        }
                        if (entity.getLevel_msg() != null) {
                            ChatMessageEntity.LevelMessageEntity messageEntity = entity.getLevel_msg();
                            // Level messages for the whole room, or for the logged-in user, play
                            // the animation when flagged. Their HTML parts are joined into one
                            // system comment.
                            if(messageEntity.isWhole_room() || YZBApplication.getLoginUser().getName().equals(messageEntity.getName())) {
                                if (messageEntity.isAnimation()) {
                                    levelNoticeView.showNotice(messageEntity);
                                }
                                List<HtmlStyleEntity> html = messageEntity.getMsg_html();
                                if (html != null) {
                                    StringBuilder sb = new StringBuilder();
                                    for (HtmlStyleEntity style : html) {
                                        sb.append(style.getString());
                                    }
                                    NewComment comment = new NewComment();
                                    comment.setContent(sb.toString());
                                    comment.setNickname(getString(R.string.system_message));
                                    comments.add(0, comment);
                                    removeEmptyComments();
                                    commentAdapter.notifyDataSetChanged();
                                    commentList.smoothScrollToPosition(0);
                                }
                            }
                        }

                        // An explosion value of 1 shows the high award marker and any other value
                        // hides it, which keeps the marker in step with the latest message.
                        ExplosionlotteryEntity explosionlotteryEntity = entity.getExplosionlottery();
                        if(explosionlotteryEntity != null) {
                            if (1 == explosionlotteryEntity.getExplosion()) {
                                if (highAwardView != null) {
                                    highAwardView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (highAwardView != null) {
                                    highAwardView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }

                    if (barrages.size() > 0) {
                        barrageView.addBarrages(barrages);
                        barrages.clear();
                    }

                }

                // Removes every watching entry whose name matches a departed user, then redraws
                // the strip.
                @Override
                public void onWatchingLeft(List<WatchingUserEntity> watchingLeft) {
                    List<WatchingUserEntity> toRemove = new ArrayList<>();
                    int size = watchingUsers.size();
                    for (int i = 0; i < size; i++) {
                        for (WatchingUserEntity information : watchingLeft) {
                            if (information.getName().equals(watchingUsers.get(i).getName())) {
                                toRemove.add(watchingUsers.get(i));
                            }
                        }
                    }
                    watchingUsers.removeAll(toRemove);
                    watchingUserAdapter.notifyDataSetChanged();
                }

                // Refreshes the contribution total that the contributor button checks, the watcher
                // count and the anchor's experience progress.
                @Override
                public void onInfoUpdate(InfoUpdate infoUpdate) {
                    if (isFinishing()) return;
                    if (infoUpdate != null) {
                        coinBalance = infoUpdate.getRiceRoll_count();
                        riceRollTv.setText(getString(R.string.contribute_value, coinBalance));
                        watchCountTv.setText(getString(R.string.unit_person, String.valueOf(infoUpdate.getWatching_count())));
                        if (anchorLogoProgress != null) {
                            anchorLogoProgress.setProgress(infoUpdate.getAnchor_exp_progress());
                        }
                    }
                }

            };
        }
        VideoEntity videoEntity = new VideoEntity();
        videoEntity.setVid(soloEntity.getVid());
        videoEntity.setHcs_ip(soloEntity.getChatIp());
        videoEntity.setHcs_port(soloEntity.getChatPort());

        // An existing manager is reused. A new one is created only when the entity has a chat IP,
        // so without one no room events arrive.
        if (roomManager != null) {
            roomManager.setActive(join);
        } else {
            if (soloEntity != null && !TextUtils.isEmpty(soloEntity.getChatIp())) {
                roomManager = new RoomManager(this, videoEntity.getVideoEntity2(), roomListener, true);
                roomManager.setActive(join);
            }
        }
        // The guide is shown once, to viewers only, and hidden after 10 seconds through message
        // 522 or earlier by a tap.
        boolean first_join = prefs.getBoolean("IS_FIRST_JOIN_SOLO", true);
        if(first_join && !isAnchor){
            guideLayout.setVisibility(View.VISIBLE);
            prefs.putBoolean("IS_FIRST_JOIN_SOLO", false);
            handler.sendEmptyMessageDelayed(522, 10*1000);
            prefs.putBoolean("IS_FIRST_JOIN_SOLO", false);
        }

    }

    /**
     * Binds the operation panel. It loads the avatar, sets controls by role, starts the graffiti
     * display, builds the comment list, loads the burst quantity options, sets the usage badge and
     * builds the watching strip. The gift dialog is created early because the graffiti view needs
     * its gift list.
     */
    private void bindOverlayViews(ViewGroup overlay) {
        setStatusHeight(overlay.findViewById(R.id.view_status));
        hornMarqueeView = overlay.findViewById(R.id.live_solo_marquee_view);
        hornLayout = overlay.findViewById(R.id.live_solo_horn_run_way_layout);
        hornNameTv = overlay.findViewById(R.id.live_solo_horn_run_way_nick_name);

        // The horn bar is hidden as soon as its marquee finishes.
        hornMarqueeView.setOnMargueeListener(new SurfaceMarqueeView.MarqueeListener() {
            @Override
            public void onFinished() {
                if(hornLayout != null){
                    hornLayout.setVisibility(View.GONE);
                }
            }
        });
        closeIv = overlay.findViewById(R.id.live_close_iv);
        watchingUserList = overlay.findViewById(R.id.watching_user_rv);
        anchorPhoto = overlay.findViewById(R.id.player_user_logo_iv);
        Glide.with(this)
                .load(soloEntity.getLogoUrl())
                .placeholder(R.mipmap.zj_head_n_img)
                .error(R.mipmap.zj_head_n_img)
                .into(anchorPhoto);
        anchorLogoProgress = overlay.findViewById(R.id.player_anchor_logo_rl);
        watchCountTv = overlay.findViewById(R.id.player_watch_info_count_tv);
        watchCountTv.setText(getString(R.string.unit_person, "0"));
        durationTv = overlay.findViewById(R.id.player_duration_tv);
        followTv = overlay.findViewById(R.id.player_anchor_follow_tv);
        riceRollTv = overlay.findViewById(R.id.rice_roll_count_tv);
        giftIv = overlay.findViewById(R.id.live_room_gift_iv);
        bottomLayout = overlay.findViewById(R.id.rl_bottom);
        switchCameraIv = overlay.findViewById(R.id.live_switch_camera_iv);
        questionIv = overlay.findViewById(R.id.iv_live_solo_question);
        awardLayout = overlay.findViewById(R.id.fl_solo_award);
        lotteryDrawView = overlay.findViewById(R.id.lv_lottery_draw_view);
        lotteryBtn = overlay.findViewById(R.id.iv_lottery_btn);
        lotteryBtn.setOnClickListener(clickListener);
        anchorTaskIv = overlay.findViewById(R.id.anchor_task_iv);
        anchorTaskIv.setOnClickListener(clickListener);
        anchorTaskTv = overlay.findViewById(R.id.ic_user_anchor_task);
        anchorTaskTv.setOnClickListener(clickListener);
        highAwardView = overlay.findViewById(R.id.iv_high_award);
        lotteryBtn.setVisibility(View.GONE);

        closeIv.setOnClickListener(clickListener);
        giftIv.setOnClickListener(clickListener);
        anchorPhoto.setOnClickListener(clickListener);
        switchCameraIv.setOnClickListener(clickListener);
        riceRollTv.setOnClickListener(clickListener);
        followTv.setOnClickListener(clickListener);
        questionIv.setOnClickListener(clickListener);
        luckyRewardView = overlay.findViewById(R.id.receive_lucky_view);
        levelNoticeView = overlay.findViewById(R.id.level_anim_view);
        guideLayout = overlay.findViewById(R.id.guide_fr);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeMessages(522);
                guideLayout.setVisibility(View.GONE);
            }
        });

        // Viewers see the follow button only when they do not already follow the peer. It starts
        // hidden otherwise.
        if (!isAnchor && !soloEntity.isFollowed()) {
            followTv.setVisibility(View.VISIBLE);
        }

        // The anchor gets the task button and the contribution count. The viewer gets the close
        // button, the question button and no camera switch.
        if (isAnchor) {
            closeIv.setVisibility(View.INVISIBLE);
            anchorTaskIv.setVisibility(View.VISIBLE);
            anchorTaskTv.setVisibility(View.GONE);
            questionIv.setVisibility(View.GONE);
            giftIv.setVisibility(View.GONE);
            riceRollTv.setVisibility(View.VISIBLE);

        } else {
            riceRollTv.setVisibility(View.GONE);
            closeIv.setVisibility(View.VISIBLE);
            anchorTaskIv.setVisibility(View.GONE);
            anchorTaskTv.setVisibility(View.GONE);
            questionIv.setVisibility(View.VISIBLE);
            switchCameraIv.setVisibility(View.GONE);
        }

        riceRollTv.setText(getString(R.string.contribute_value, 0));
        graffitiView = overlay.findViewById(R.id.graffiti_display_view);
        ensureOperationDialog();
        graffitiView.setList(operationDialog.getGraffitiGifts());
        graffitiView.start();

        commentList = overlay.findViewById(R.id.video_comment_lv);
        initCommentList();

        sendGiftContainer = overlay.findViewById(R.id.rl_send_gift_container);

        bubbleView = overlay.findViewById(R.id.bfv);
        burstLuckyGiftLayout = overlay.findViewById(R.id.burst_lucky_gift_ll);
        burstLuckyGiftLayout.setOnClickListener(clickListener);
        burstSendTv = overlay.findViewById(R.id.tv_burst_send_text);
        luckyGiftCountTv = overlay.findViewById(R.id.send_lucky_gift_count);

        // The quantity choices come from a JSON string list in preferences. A self-input label is
        // added at the end, and the quantity click handler matches it by that label.
        String giftQuantity = AppPreferences.getDefault().getString("key_param_goods_send_quantity");
        List<String> quantityList = new ArrayList<>();
        quantityList.addAll(GsonUtils.fromJson(giftQuantity, new TypeToken<List<String>>() {

        }.getType()));
        quantityList.add(getString(R.string.self_input));
        giftAnimManager = new GiftAnimManager(overlay.findViewById(R.id.animator_fl), overlay.findViewById(R.id.animator_fl_notification), new WeakReference<>(onGiftCallback));
        barrageView = overlay.findViewById(R.id.show_barrage_animation_GAV);
        giftQuantityAdapter = new GiftQuantityRcvAdapter(this, quantityList);
        giftQuantityList = overlay.findViewById(R.id.gift_quantity_list);
        // A reversed vertical layout draws the first quantity at the bottom, nearest the send
        // button.
        giftQuantityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        giftQuantityList.setAdapter(giftQuantityAdapter);
        giftQuantityAdapter.setOnItemClickListener(new CommonRcvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < giftQuantityAdapter.getItemCount() ) {
                    String quantity = giftQuantityAdapter.getItems().get(position);

                    // Picking the self-input label opens the number dialog; any other label is
                    // parsed and falls back to 1.
                    if (getString(R.string.self_input).equals(quantity)) {
                        showCustomQuantityInput();
                    } else {
                        sendBurstGift(TokenSplitter.parseInt(quantity, 1));
                    }
                }
            }
        });

        useTypeLayout = overlay.findViewById(R.id.rl_use_type);
        useTypeTv = overlay.findViewById(R.id.tv_use_type);
        useTypeIcon = overlay.findViewById(R.id.iv_use_type);
        // A use ticket value of 1 shows the ticket badge; any other value shows the coin badge.
        // Viewers never see the badge.
        if (isAnchor) {
                if (soloEntity.getUseTicket() == 1) {
                    useTypeLayout.setBackgroundColor(Color.parseColor("#C194FF"));
                    useTypeTv.setText("抵扣券");
                    useTypeIcon.setBackgroundResource(R.drawable.ic_chat_type_one);
                } else {
                    useTypeLayout.setBackgroundColor(Color.parseColor("#FFDF94"));
                    useTypeTv.setText("金币");
                    useTypeIcon.setBackgroundResource(R.drawable.ic_chat_type_coin);
                }
                useTypeLayout.setVisibility(View.VISIBLE);
        } else {
            useTypeLayout.setVisibility(View.GONE);
        }
        initWatchingList();
        loadAnchorInfo();
    }

    /**
     * The anchor loads its own profile and the viewer loads the peer's. The result is kept in
     * userInfo, which the exit screen receives, and it also updates the avatar and the dialog's
     * fans tips.
     */
    private void loadAnchorInfo() {
        LiveApi.loadUserInfo(isAnchor ? AppLocalConfig.getUserName() : soloEntity.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UserInfoEntity, Object>() {

                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        if (isFinishing() || userInfoEntity == null) return;
                        userInfo = userInfoEntity;
                        UserBadgeUtils.setAvatar(mActivity, userInfoEntity.getAvatar(), anchorPhoto);
                        if (operationDialog != null) {
                            operationDialog.setFansTips(userInfoEntity.getNickname());
                        }
                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> errorResponse) {

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable throwable) {

                    }
                });
    }

    /**
     * Sets up the horizontal strip of watchers. The adapter gets the anchor's own name only on the
     * anchor side, and an empty string otherwise.
     */
    private void initWatchingList() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm.setReverseLayout(false);
        llm.setStackFromEnd(false);
        watchingUserList.setLayoutManager(llm);
        watchingUsers = new ArrayList<>();
        String anchorName = isAnchor ? soloEntity.getName() : "";
        watchingUserAdapter = new WatchingUserAdapter(this, watchingUsers, anchorName);
        watchingUserAdapter.setOnItemClickListener(new WatchingUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                watchingUsers.size();
            }
        });
        watchingUserList.setAdapter(watchingUserAdapter);
    }

    /**
     * Builds the shared gift dialog only once. Tool purchases go through PayDialog to
     * sendGoodsRequest, the bottom bar hides while a send is in progress, and the system bars stay
     * hidden while the dialog shows.
     */
    private void ensureOperationDialog() {
        if (operationDialog == null) {
            operationDialog = new GiftDialog2(this, true);
            operationDialog.setAnchorView(giftIv);
            operationDialog.setGiftName(soloEntity.getName());
            operationDialog.setToolListener(new GiftDialog2.ToolActionListener() {
                private void confirmPay(String payToken) {
                    sendGoodsRequest(payToken);
                }

                @Override
                public void onCashInClick() {
                    RechargeNavigator.open(LiveSoloActivity.this, true);
                }

                @Override
                public void onSendStart() {
                    bottomLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onSendCancel() {
                    bottomLayout.setVisibility(View.VISIBLE);
                }

                // The goods id is stored before the pay dialog opens, because sendGoodsRequest
                // reads it when the token comes back.
                @Override
                public void onUseItem(int goodsId) {
                    selectedGoodsId = goodsId;
                    if (payDialog == null) {
                        payDialog = new PayDialog(LiveSoloActivity.this, payToken -> confirmPay(payToken));
                    }
                    payDialog.show();
                }

                @Override
                public void onToolValue(String giftName) {
                }
            });
            operationDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    ImmersionBar.with(LiveSoloActivity.this, operationDialog)
                            .hideBar(BarHide.FLAG_HIDE_BAR).init();
                }
            });
            operationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ImmersionBar.destroy(LiveSoloActivity.this, operationDialog);
                }
            });
        }
    }

    /**
     * Wraps each texture frame from the player into a TRTC texture frame and pushes it to the
     * engine. EGL14.eglGetCurrentContext returns the calling thread's context, so this has to run
     * on the GL thread that owns textureId.
     */
    protected VideoFrameListener videoFrameListener = new VideoFrameListener() {
        @Override
        public void onFrame(int videoFormat, int width, int height, int rotation, long elapsedTime, int textureId) {
            TRTCCloudDef.TRTCVideoFrame videoFrame = new TRTCCloudDef.TRTCVideoFrame();
            videoFrame.texture = new TRTCCloudDef.TRTCTexture();
            videoFrame.texture.textureId = textureId;
            videoFrame.texture.eglContext14 = EGL14.eglGetCurrentContext();
            videoFrame.width = width;
            videoFrame.height = height;
            videoFrame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D;
            videoFrame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE;
            videoFrame.rotation = rotation;
            rtcEngine().pushVideoFrame(videoFrame);
        }
    };

    /**
     * Agora texture source for the non-TRTC anchor path. When the capturer opens it hands the
     * engine's frame consumer to RtmpPlayerManager, and capturerStarted follows the start and stop
     * events.
     */
    private class SoloTextureSource extends TextureSource {
        public SoloTextureSource(final EglBase.Context eglContext, final int width, final int height) {
            super(eglContext, width, height);
        }


        /**
         * Stores the format as its int value in the inherited field that the base class reports.
         */
        public void setPixelFormat(final MediaIO.PixelFormat pixelFormat) {
            mPixelFormat = pixelFormat.intValue();
        }

        @Override
        public int getBufferType() {
            return MediaIO.BufferType.TEXTURE.intValue();
        }

        @Override
        protected boolean onCapturerOpened() {
            frameConsumer = mConsumer.get();
            RtmpPlayerManager.getInstance().setFrameConsumer(frameConsumer);
            return true;
        }

        @Override
        protected void onCapturerClosed() {
            capturerStarted = false;
        }

        @Override
        protected boolean onCapturerStarted() {
            capturerStarted = true;
            return true;
        }

        @Override
        protected void onCapturerStopped() {
            capturerStarted = false;
        }
    }

    /**
     * Set when the capturer opens; onDestroy and leaveRoom clear the player manager's copy.
     */
    IVideoFrameConsumer frameConsumer;
    boolean capturerStarted;

    /**
     * Sets up the anchor's local preview, a GL surface or a TX video view as the player manager
     * requires. It is stored under uid 0 until the join gives a real uid.
     */
    private void initLocalVideo() {
        RtmpPlayerManager.getInstance().init();
        if (RtmpPlayerManager.getInstance().usesGlSurface()) {
            videoView = new GLSurfaceView(this);
        } else {
            videoView = new TXCloudVideoView(this);
        }
        videoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RtmpPlayerManager.getInstance().attachView(videoView);
        userViews.put(0L, videoView);
        gridVideoContainer.initViewContainer(getApplicationContext(), 0L, userViews);
        // The size update is posted so it runs after the view has been measured, giving GL
        // rendering the real width and height.
        if (RtmpPlayerManager.getInstance().usesGlSurface()) {
            videoView.post(new Runnable() {
                @Override
                public void run() {
                    RtmpPlayerManager.getInstance().updateSize(videoView.getMeasuredWidth(), videoView.getMeasuredHeight());
                }
            });
        }
    }

    /**
     * Creates both comment lists and the reversed, bottom-stacked vertical layout, so index 0, the
     * newest entry, sits at the bottom. The item listeners are left empty.
     */
    private void initCommentList() {
        comments = new ArrayList<>();
        pendingComments = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setReverseLayout(true);
        lm.setStackFromEnd(true);
        lm.setOrientation(RecyclerView.VERTICAL);
        commentList.setLayoutManager(lm);
        commentList.setItemAnimator(new DefaultItemAnimator());
        commentList.setHasFixedSize(true);
        commentAdapter = new CommentRcvAdapter(this, comments);
        commentList.setAdapter(commentAdapter);
        commentList.addOnScrollListener(commentScrollListener);
        commentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        commentAdapter.setOnItemListener(new CommentItemListener() {
            @Override
            public void onNicknameClick(View itemView, NewComment comment) {
            }

            @Override
            public void onContentClick(View itemView, NewComment comment) {
            }

            @Override
            public void onLongClick(View itemView, NewComment comment) {
            }

            @Override
            public void onAvatarClick(View itemView, NewComment comment) {
            }
        });
    }

    /**
     * Shows both the bottom bar and the comment list; a touch on the screen also calls this.
     */
    private void showBottomBar() {
        bottomLayout.setVisibility(View.VISIBLE);
        commentList.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the list keeps its layout space.
     */
    private void hideQuantityList() {
        if (giftQuantityList.getVisibility() == View.VISIBLE) {
            giftQuantityList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the quantity and mode and restarts the 5 second collapse of the burst UI.
     */
    private void setGiftMode(boolean clearBubble, final int count, String mode) {
        giftCount = count;
        comboMode = mode;
        handler.removeMessages(119);
        handler.sendEmptyMessageDelayed(119, 5000);
    }

    /**
     * Tracks the last visible comment position. When scrolling stops at the end of a list with 10
     * or more items, it records the id of the last item and returns early if that id has not
     * changed.
     */
    private RecyclerView.OnScrollListener commentScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisible;
        private long lastItemId = -1;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.getLayoutManager() != null) {
                lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (commentAdapter.getItemCount() >= 10) {
                    if (lastVisible + 1 == commentAdapter.getItemCount()) {
                        if (commentAdapter.getItemId(commentAdapter.getItemCount() - 1) == lastItemId)
                            return;

                        lastItemId = commentAdapter.getItemId(commentAdapter.getItemCount() - 1);

                    }
                }
            }
        }
    };

    /**
     * Pauses the player each time, but releases the player and the gift caches only when the
     * screen is finishing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RtmpPlayerManager.getInstance().onPause();
        if (isFinishing()) {
            RtmpPlayerManager.getInstance().release();
        }
        if (isFinishing()) {
            GiftCacheManager.INSTANCE.release();
            GiftPool.INSTANCE.clearAll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RtmpPlayerManager.getInstance().onResume();
    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    /**
     * Any touch that reaches the activity brings back the bottom bar and the comments and hides
     * the lottery view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sendGiftContainer.getVisibility() != View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        showBottomBar();
        lotteryDrawView.hideLottery();
        return super.onTouchEvent(event);
    }

    /**
     * Members get the in-place recharge dialog. Other users get it only when a room charge
     * description is set, and otherwise go to the recharge screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RechargeEvent msg) {
        if (AppThemeUtils.isMember()) {
            showRechargeDialog();
        } else {
            if (TextUtils.isEmpty(AppPreferences.getDefault().getString("key_room_charge_desc"))) {
                RechargeNavigator.open(this, true);
            } else {
                showRechargeDialog();
            }
        }
    }

    /**
     * Shows the oldest queued noble message. Dismissing it removes that message and shows the
     * next, so the queue empties one dialog at a time.
     */
    private synchronized void showNobleDialog() {
        if (nobleMessages.size() > 0) {
            if (nobleDialog == null) {
                nobleDialog = new NobleDialog(mActivity, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (nobleMessages.size() > 0) {
                            nobleMessages.remove(0);
                            showNobleDialog();
                        }
                    }
                });
            }
            nobleDialog.show(nobleMessages.get(0));
        }
    }

    /**
     * Handles call events from the bus on the main thread. 65 offers a recharge, 66 marks the
     * anchor's badge for refresh, 17 ends the call for lack of funds, 18 for a network error, 58
     * stores the peer's id, and 59 or 63 mean the peer left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage msg) {
        if (isFinishing() || msg == null) return;
        if (msg.getWhat() == 65) {
            DialogUtils.showVideoChatNoMoneyDialog(this, soloEntity, chatTime, new CountdownCallback() {
                @Override
                public void onConfirm() {
                    RechargeNavigator.open(LiveSoloActivity.this, true);
                }

                @Override
                public void onClose() {

                }
            });
        }
        if (msg.getWhat() == 66 && isAnchor) {
            pendingCoinRefresh = true;
        }
        // Unlike the other end events, 17 does not check or set sessionEnded. It leaves the room
        // and shows its own dialog even if the call already ended.
        if (msg.getWhat() == 17) {

            String toastMsg = getString(R.string.sorry_your_no_money_for_user_solo);
            if (!isAnchor) {
                toastMsg = getString(R.string.sorry_your_no_money_for_solo);
            }
            leaveRoom();
            DialogUtils.showSingleClickDialog(this, toastMsg, new DialogCallback.SingleClickCallback() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        } else if (msg.getWhat() == 18) {
            if (sessionEnded) return;
            sessionEnded = true;
            leaveRoom();
            reportSoloFinish();
            DialogUtils.showSingleClickDialog(this,
                    getString(R.string.net_error_for_solo), new DialogCallback.SingleClickCallback() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
        } else if (msg.getWhat() == 58) {
            // The anchor stores the client name and the viewer stores the anchor name, each
            // converted to a number.
            if (rtcEngine().isTrtcMode() || rtcEngine().isConnected()) {
                peerUid = NumberUtils.toInt((isAnchor ? soloEntity.getClientName() : soloEntity.getName()));
            }
        } else if (msg.getWhat() == 59) {
            if (sessionEnded) return;
            sessionEnded = true;
            leaveRoom();
            reportSoloFinish();
            DialogUtils.showSingleClickDialog(this, getString(R.string.other_is_exit_solo), new DialogCallback.SingleClickCallback() {
                @Override
                public void onClick() {
                    if (AppThemeUtils.isMember()) {
                        if (isAnchor) {
                            stopPushStream();
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });
        } else if (msg.getWhat() == 63) {
            Object data = msg.getObject();
            // Only a leave event carrying this call's client name counts. Events for other clients
            // are ignored before the flag is touched.
            if (data == null || !data.toString().equals(soloEntity.getClientName())) return;
            if (sessionEnded) return;
            sessionEnded = true;
            leaveRoom();
            reportSoloFinish();
            DialogUtils.showSingleClickDialog(this, getString(R.string.other_is_exit_solo), new DialogCallback.SingleClickCallback() {
                @Override
                public void onClick() {
                    if (AppThemeUtils.isMember()) {
                        if (isAnchor) {
                            stopPushStream();
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Looks up the gift by name in the ranked gift list. It allows it when the balance is zero or
     * more, the gift has cost type 0, or no gift was sent yet. Example: balance -5, cost type 1
     * and a gift already sent gives false. A name that is not in the list also gives false.
     */
    private boolean canSendGift(String currGiftName) {
        List<GiftsBean> giftList = RankUtils.getGiftList(this);
        for (GiftsBean g : giftList) {
            String name = g.getName();
            if (currGiftName.equals(name)) {
                long coin = UserAssetManager.INSTANCE.getAsset().getEcoin();
                if (coin >= 0L || g.getCostType() == 0 || !hasSentGift) {
                    return true;
                }
            }
        }
        return false;
    }

}
