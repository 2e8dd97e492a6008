/*
 * Shows a bottom sheet for choosing and sending gifts, using one RecyclerView whose adapter and
 * pager layout manager change with the checked tab. Gift tabs and their gifts come from JSON
 * cached in preferences. Backpack tools are fetched from the server, and the graffiti tab lets the
 * user place gift images on a canvas. The selections live in the shared fields selectedGift and
 * selectedTool, which the click subscriptions, the adapters' select listeners and the network
 * callbacks all read and reset. The setters for vid, giftName, pkId, roomId, anchorView and the
 * fans and guard options feed the requests and checks, so they need to be called before the user
 * sends.
 */
package com.qz.video.mvp.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.request.transition.Transition;
import com.lorvedor.module.livestudio.activity.MyPackageRecordActivity;
import com.lorvedor.module.livestudio.service.LiveGiftService;
import com.lorvedor.sdk.network.EVBaseNetworkClient;
import com.lorvedor.sdk.network.observer.ListResponseObserver;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.BaseResponse;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.common.util.Logger;
import com.furo.bridge.utils.AppLocalConfig;
import com.furo.network.bean.GiftAllBean;
import com.furo.network.bean.GiftsBean;
import com.google.gson.reflect.TypeToken;
import com.qz.video.activity_new.dialog.ComposeResultDialog;
import com.qz.video.activity_new.dialog.ToolHintDialog;
import com.qz.video.activity_new.dialog.ToolPromptDialog;
import com.qz.video.app.YZBApplication;
import com.qz.video.bean.FansOptionsEntity;
import com.qz.video.bean.gift.BinaryValueEntity;
import com.qz.video.bean.gift.ComposeEntity;
import com.qz.video.bean.gift.PackageToolArrayEntity;
import com.qz.video.bean.gift.PackageToolEntity;
import com.qz.video.bean.guard.GuardOptionsEntity;
import com.qz.video.chat_new.ChatUserUtil;
import com.qz.video.dialog.DonateToolDialog;
import com.qz.video.dialog.ExclusiveGiftDialog;
import com.qz.video.dialog.InputToolNumberDialog;
import com.qz.video.mvp.adapter.GiftAdapter;
import com.qz.video.mvp.adapter.PackageToolAdapter;
import com.qz.video.mvp.view.graffiti.GraffitiCache;
import com.qz.video.mvp.view.graffiti.GraffitiPosition;
import com.qz.video.mvp.view.graffiti.GraffitiView;
import com.qz.video.mvp.view.pager_layout_manager.PagerGridLayoutManager;
import com.qz.video.mvp.view.pager_layout_manager.PagerGridSnapHelper;
import com.qz.video.utils.AppThemeUtils;
import com.qz.video.utils.DialogUtils;
import com.qz.video.utils.GsonUtils;
import com.qz.video.utils.LogUtils;
import com.qz.video.utils.NavBarUtils;
import com.qz.video.utils.RankUtils;
import com.qz.video.utils.ToastUtils;
import com.qz.video.utils.rx.ViewClicks;
import com.qz.video.view.PageIndicateView;
import com.qz.video.view.SignViewUtils;
import com.qz.video.view.popwindow.GiftCountPopup;
import com.qz.video.view.popwindow.GiftSendPopup;
import com.scqj.datalayer_user_related.bean.UserProperty;
import com.scqj.domainlayer_public_related.model.SendGiftRelatedViewModel;
import com.scqj.domainlayer_public_related.model.UserStaticInfoRelatedViewModel;
import com.scqj.lib_base.lifecycle.LiveDataBusX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lib.core.base.net.gift.GiftApiService;
import lib.core.base.repo.tool.ToolApiService;
import lib.core.base.rx.ObserverAdapter;
import lib.core.base.prefs.AppPreferences;
import lib.ui.widget.motion.anim.AnimUtils;
import lib.user.data.asset.UserAssetManager;

/**
 * @deprecated
 * 弹窗 礼物清单 1v1 和投射涂鸦 弹窗
 */
@Deprecated
public class GiftDialog2 extends Dialog implements View.OnClickListener {
    /**
     * Used as the lifecycle owner for ViewModelProvider and the recharge-close observer, and for
     * its fragment manager when showing the exclusive gift dialog.
     */
    private FragmentActivity activity;
    /**
     * When true, the VIP entry stays hidden on every tab switch, and addGiftTab skips the tab with
     * the fixed name it compares against.
     */
    private boolean hideVip;

    /**
     * 不通过网络发送礼物时的送礼监听器
     */
    GiftSendListener sendListener;
    /**
     * 道具和送礼操作回调
     */
    private ToolActionListener toolListener;
    /**
     * Receives the gift id and count when sendGift takes its non-network branch, that is, when
     * sendViaNetwork is false.
     */
    public interface GiftSendListener {
        void onSend(int giftId, int number);
    }

    private void initCustom() {

    }

    /**
     * Passed to the guard gift dialog. A value of 3 makes refreshPackageTools request package
     * source "1" instead of "0".
     */
    private int sourceType = 0;
    /**
     * Cleared by the first addGiftTab call that gets past all of its filters, so only that tab
     * starts white and becomes selectedTabId.
     */
    private boolean firstTab = true;//最左边要被选中的Tab

    private RadioGroup giftTypeGroup;
    private TextView useButton;
    private TextView donateButton;
    private final int gridRows = 3;

    private TextView sendButton;
    private TextView diamondText;
    private TextView eCoinText;
    private ViewGroup vtoolsLayout;
    private ViewGroup assetLayout;

    //道具相关信息
    private ArrayList<PackageToolEntity> toolList;
    /**
     * Set when a tool is tapped in toolAdapter, and set to null in the onFinish of every useTool
     * request, so each use needs a fresh selection.
     */
    private PackageToolEntity selectedTool;
    private TextView toolName, toolType, toolDesc, toolTime, toolNumberText;
    private LinearLayout noticeLayout;
    private RelativeLayout vipLayout;

    private RecyclerView giftRecycler;
    private GiftAdapter giftAdapter;

    /**
     * Also used as the RadioButton id, so checking the backpack tab gives this value to
     * onCheckedChanged.
     */
    private final int packageTabId = 101;//背包道具的Tab索引
    private final int graffitiTabId = 8;//涂鸦礼物的Tab索引
    /**
     * loadGiftLists groups gifts under this id but adds no tab button for it. refreshIfTab5 tests
     * for its group.
     */
    private final int coinTabId = 5;
    /**
     * Read by onCheckedChanged before being overwritten, to recolour the previous tab and to know
     * whether the backpack adapter has to be swapped out.
     */
    private int selectedTabId = 1;//默认选中礼物

    //当前选择的礼物
    private GiftsBean selectedGift;
    /**
     * Sent as the "name" request field. useTool and GiftSendPopup also use it as the target when
     * vid is empty.
     */
    private String giftName;

    //正常展示
    private int showMode = 1;
    /**
     * Two rows of four items, used for every tab except graffiti.
     */
    PagerGridLayoutManager gridLayoutManager;
    /**
     * One row of four items, used only while the graffiti tab is checked.
     */
    PagerGridLayoutManager listLayoutManager;
    /**
     * Tapping the mask dismisses the dialog. It is hidden while the graffiti canvas is visible, so
     * touches reach the canvas.
     */
    private View clickMask;
    /**
     * Kept as a field so the VIP dialog's own click listener can dismiss it.
     */
    private Dialog noblePopup;

    //涂鸦相关
    private GraffitiView graffitiView;
    private GiftAllBean.CanvasBean canvasConfig;//画布配置
    int canvasOffsetY;//实际有效的Y值是当前点击的Y值加上底部导航栏的高度
    private List<GiftsBean> giftList;//所有礼物
    private HashMap<Integer, List<GiftsBean>> giftsByTab;//按标签分类后的礼物和道具

    //送礼数量弹窗的锚点
    View anchorView;
    private List<FansOptionsEntity.FansCostEntity> fansCosts;
    private String fansTips;
    /**
     * Read in onStart and cleared in onStop, so a guide request only lasts for one showing.
     */
    private boolean pkGuideNeeded = false;
    /**
     * Read in onStart and in refreshPackageTools, and cleared in onStop. When it is false under
     * the new UI, tapping a tool hides the notice panel.
     */
    private boolean packageGuideNeeded = false;
    /**
     * One-way latch set by updateGuideState after a tool use succeeds or when the dialog stops.
     */
    private boolean packageGuideShown = false;
    /**
     * Chooses between the server request and sendListener in sendGift.
     */
    private boolean sendViaNetwork = true;
    private ComposeResultDialog composeDialog;
    /**
     * When true, picking a type 17 gift opens the exclusive gift dialog instead of selecting the
     * gift.
     */
    public boolean exclusiveLocked;
    /**
     * Target id sent with gift, graffiti and tool requests. When it is empty, tool use targets
     * giftName instead.
     */
    private String vid;
    private long roomId;
    /**
     * Entries compared against a gift's guardian level in checkGuardLevel. When this is null, type
     * 8 gifts cannot be selected.
     */
    private GuardOptionsEntity guardOptions;
    private ToolHintDialog toolHintDialog;
    /**
     * Optional. Request maps include it only when it is non-empty.
     */
    private String pkId;
    private PageIndicateView pageIndicator;
    private SendGiftRelatedViewModel sendGiftViewModel;
    /**
     * Created and prepared lazily on the first successful use of a type 14 tool, then reused.
     */
    GiftPreviewDialog giftPreviewDialog;
    /**
     * 背包道具适配器
     */
    private PackageToolAdapter toolAdapter;


    /**
     * The order matters: views must be bound before initRecyclers attaches adapters. initRecyclers
     * must run before loadGiftLists, which calls giftAdapter.setList and adds tab buttons to
     * giftTypeGroup. prefs must be assigned before loadGiftLists reads the cache.
     */
    public GiftDialog2(@NonNull FragmentActivity context, boolean hideVip) {
        super(context,R.style.Translucent_NoTitle_Dialog);
        this.activity = context;
        this.hideVip = hideVip;
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.gift_dialog_fragment);
        getWindow().setWindowAnimations(R.style.Dialog_Anim_Slide);
        // The height fills the screen minus the status bar, with the window anchored to the
        // bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels- RankUtils.getStatusBarHeight(context));
        prefs = AppPreferences.getInstance(context);
        bindViews();
        initRecyclers();
        loadGiftLists();
        initCustom();
        // Only sendDraw reads this. It adds the navigation bar height to each point's y value.
        canvasOffsetY = NavBarUtils.getNavBarHeight(context);
        observeRechargeClose();
        // Scoped to the activity, so other users of the same activity get the same instance.
        sendGiftViewModel = new ViewModelProvider(activity).get(SendGiftRelatedViewModel.class);
    }




    /**
     * 是否已经显示过发送礼物指引
     */
    private boolean guideShown;

    /**
     * 显示赠送礼物指引
     */
    private void showSendGiftGuide() {
        // Skipped when the theme turns guides off, when the app-wide flag says a guide was already
        // seen, or when this dialog instance has already shown it.
        if (AppThemeUtils.isNoGuide() || YZBApplication.getInstance().isGuideShown() || guideShown) {
            return;
        }
        // Set before the views change, so later gift selections do not restart the guide.
        guideShown = true;
        View guide = findViewById(R.id.cl_send_gift_guide);
        View hand = findViewById(R.id.iv_hand_2);
        guide.setVisibility(View.VISIBLE);
        // Tapping the overlay stops the hand, hides the guide and records the app-wide flag that
        // the guide was shown.
        guide.setOnClickListener(v -> {
            hand.clearAnimation();
            guide.setVisibility(View.GONE);
            YZBApplication.getInstance().markGuideShown();
        });
        // Moves the hand left by 20% of its own width and back, 1000 ms each way, repeating until
        // the overlay is tapped.
        TranslateAnimation handAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        handAnimation.setDuration(1000);
        handAnimation.setRepeatCount(Animation.INFINITE);
        handAnimation.setRepeatMode(Animation.REVERSE);
        hand.startAnimation(handAnimation);
    }

    /**
     * 切换涂鸦礼物Tab和其他Tab时改变列表的高度
     *
     * @param selectGift true 选中涂鸦礼物Tab（单行） ; false 选中其他Tab
     * @param tabId      tabId == packageTabId 时按背包道具计算页数
     */
    private void animateListHeight(boolean selectGift, int tabId) {
        int startHeight, endHeight;
        // Treats the list as two rows only when its current height is exactly 200dp; any other
        // height counts as one row. For example, at 200dp with selectGift true it animates from
        // 200dp to 100dp. With selectGift false it returns early, so the page count here is left
        // to the layout manager callbacks.
        if (RankUtils.dp2px(getContext(), 200) == giftRecycler.getHeight()) {//两行
            if (selectGift) {//收起为单行
                startHeight = RankUtils.dp2px(getContext(), 200);
                endHeight = RankUtils.dp2px(getContext(), 100);
            } else {
                return;
            }
        } else {//单行
            if (!selectGift) {//展开为两行
                startHeight = RankUtils.dp2px(getContext(), 100);
                endHeight = RankUtils.dp2px(getContext(), 200);
            } else {
                return;
            }
        }
        // The same LayoutParams object is changed on every frame and set again, which makes the
        // RecyclerView lay out at each intermediate height.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) giftRecycler.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(startHeight, endHeight);
        animator.setInterpolator(AnimUtils.interpolator);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                lp.height = height;
                giftRecycler.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Pages hold 4 items for one row and 8 for two. For example, 10 gifts give 3 pages
                // on one row and 2 pages on two rows, and on the backpack tab the count comes from
                // the tool adapter.
                if (selectGift) {
                    pageIndicator.setPageCount(pageCount(giftAdapter.getItemCount(), 1 * 4));
                } else {
                    if (tabId == packageTabId) {
                        pageIndicator.setPageCount(pageCount(toolAdapter.getItemCount(), 2 * 4));
                    } else {
                        pageIndicator.setPageCount(pageCount(giftAdapter.getItemCount(), 2 * 4));
                    }
                }
                // Both adapters are rebound so their items fit the new height, and the indicator
                // goes back to the first page.
                giftAdapter.notifyDataSetChanged();
                toolAdapter.notifyDataSetChanged();
                pageIndicator.setCurrentPageIndex(0);
            }
        });
        animator.start();
    }

    /**
     * 标记背包引导已显示
     */
    private void updateGuideState() {
        // Flips to true only while a package guide is pending and never flips back.
        if (!packageGuideShown && packageGuideNeeded) {
            packageGuideShown = true;
        }
    }

    /**
     * 刷新窗口布局和收礼标识
     */
    private void updateWindowLayout() {
        // Any exception from the sign helpers is swallowed, so show() and the recharge callback
        // still go on.
        try {
            if (getWindow() != null) {
                SignViewUtils.adaptWindow(activity, getWindow().getDecorView(), null);
            }
            // The receive sign is hidden while the graffiti tab is checked.
            SignViewUtils.setVisible(findViewById(R.id.sign_gift_receive), giftTypeGroup.getCheckedRadioButtonId() != graffitiTabId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用工具
     */
    private void sendTool() {
        // Type 7 tools can only be used with exactly use_number selected. For example, with
        // use_number 5, selecting 3 shows the not-enough hint and selecting 6 shows the too-much
        // hint, and nothing is sent.
        if (selectedTool.getType() == 7 && (selectedTool.getSelectedNumber() != selectedTool.getUse_number())) {
            if (toolHintDialog == null) {
                toolHintDialog = new ToolHintDialog(getContext());
            }
            String hint;
            hint = getContext().getString(R.string.fragment_not_enouth, selectedTool.getUse_number());
            if (selectedTool.getSelectedNumber() > selectedTool.getUse_number()) {
                hint = getContext().getString(R.string.fragment_too_much, selectedTool.getUse_number());
            }
            toolHintDialog.showHint(hint);
            return;
        }

        //合成信息
        ComposeEntity composeResult = new ComposeEntity();
        if (selectedTool.getType() == 7) {
            BinaryValueEntity binary = selectedTool.getBinary_value();
            if (binary != null) {
                composeResult.setComposeImg(binary.getImg());
                composeResult.setComposeName(binary.getName());
                composeResult.setToolImg(selectedTool.getIcon_url());
            }
        }
        // Under the old UI, types 1 and 8 are handed to GiftSendPopup after this dialog closes,
        // instead of calling useTool here.
        boolean showComposeWindow = selectedTool.getType() == 1 || selectedTool.getType() == 8;
        if (!AppThemeUtils.isNewUi() && showComposeWindow) {
            dismiss();
            GiftSendPopup.GiftSendRequest request=new GiftSendPopup.GiftSendRequest(String.valueOf(selectedTool.getTool_id()),
                    giftName, String.valueOf(selectedTool.getSelectedNumber()),TextUtils.isEmpty(vid)?giftName:vid,
                    pkId,String.valueOf(roomId),selectedTool.getNumber()
            );
            GiftSendPopup.show(activity, request);
            return;
        }

        // The arguments are the tool id, a fixed "1", the target (vid, or giftName when vid is
        // empty), the selected count, the name, pkId and the room id. The work runs on the IO
        // scheduler and the callbacks come back on the main thread, because they update views.
        LiveGiftService.INSTANCE.useTool(
                selectedTool.getTool_id() + "",
                "1",
                TextUtils.isEmpty(vid) ? giftName : vid,
                selectedTool.getSelectedNumber() + "",
                giftName,
                pkId,
                roomId + ""
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Object, Object>() {
                    @Override
                    public void onSuccess(Object info) {
                        // The count display goes back to 1 before the null check, so it resets
                        // even when the selection is gone.
                        toolNumberText.setText("1");
                        if (selectedTool == null) {
                            return;
                        }
                        // A type 2 tool with a target value changes the user's number through
                        // ChatUserUtil and passes the new value to toolListener.
                        if (selectedTool.getType() == 2
                                && !TextUtils.isEmpty(selectedTool.getTarget_value())) {
                            String user_num = AppLocalConfig.getUserNumber();

                            String value_num = selectedTool.getTarget_value();
                            ChatUserUtil.updateUserNumber(user_num, value_num);
                            if (toolListener != null) {
                                toolListener.onToolValue(value_num);
                            }
                        } else if (selectedTool.getType() == 14) {
                            if (giftPreviewDialog == null) {
                                giftPreviewDialog = new GiftPreviewDialog(getContext());
                                giftPreviewDialog.prepare();
                            }
                            giftPreviewDialog.show();
                        } else if (selectedTool.getType() == 7) {
                            if (composeDialog == null) {
                                composeDialog = new ComposeResultDialog(getContext());
                            }
                            composeResult.setSucess(true);
                            composeDialog.showResult(composeResult);
                        } else {
                            ToastUtils.showIconToast(getContext(), R.drawable.icon_tool_operate_success, R.string.txt_use_success);
                        }
                        // After any successful use, the tool list is reloaded so counts match the
                        // server.
                        refreshPackageTools();
                        updateGuideState();
                    }

                    @Override
                    public void onFail(
                            @Nullable FailResponse<Object> failObject
                    ) {
                        // With no fail object, nothing is shown and the selection is left as it
                        // was.
                        if (failObject == null) {
                            return;
                        }
                        if (selectedTool.getType() == 7) {
                            if (composeDialog == null) {
                                composeDialog = new ComposeResultDialog(getContext());
                            }
                            composeResult.setSucess(false);
                            composeResult.setFailReason(failObject.getMessage());
                            composeDialog.showResult(composeResult);
                        } else {
                            if (!TextUtils.isEmpty(failObject.getMessage())) {
                                ToastUtils.showToast(getContext(), failObject.getMessage());
                            } else {
                                ToastUtils.showIconToast(getContext(), R.drawable.icon_tool_operate_failed, R.string.txt_use_failed);
                            }
                        }
                        // After a failure, the count is reset to 1 and the adapter selection is
                        // cleared, so the user picks again.
                        toolNumberText.setText("1");
                        selectedTool.setSelectedNumber(1);
                        toolAdapter.clearSelection();
                        toolAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs once the request ends, so selectedTool is null afterwards and the
                        // reduce, add and use controls ask for a new selection.
                        selectedTool = null;
                    }
                });
    }

    /**
     * 检查粉丝团等级是否满足、发送礼物
     *
     * @param selectedGift 要发的礼物
     * @return true校验成功
     */
    private boolean checkFansCost(GiftsBean selectedGift) {
        // Returns true only when the fans list is non-empty, the gift is type 12, the tips are
        // non-empty and at least one entry has a non-zero expireAt. With expire values [0, 0], the
        // open-fans dialog is shown and the result is false. With [0, 123], the result is true.
        // With a null list the result is false and no dialog appears.
        boolean canShowPopup = false;
        if (fansCosts != null && fansCosts.size() > 0 && selectedGift.getType() == 12 && !TextUtils.isEmpty(fansTips)) {
            boolean allExpired = true;
            for (int i = 0; i < fansCosts.size(); i++) {
                if (fansCosts.get(i).getExpireAt() != 0) {
                    allExpired = false;
                    break;
                }
            }
            // When every entry is expired, the loop breaks on its first pass, so the dialog opens
            // once whatever the list size.
            for (int i = 0; i < fansCosts.size(); i++) {

                //如果全部都是过期的，展示最低级的粉丝团
                if (allExpired) {
                    DialogUtils.showOpenFansDialog(getContext(), fansTips);
                    canShowPopup = true;
                    break;
                }
            }
            return !canShowPopup;
        }
        return false;
    }

    /**
     * 检查礼物的守护等级是否满足要求，是否需要提示弹窗
     *
     * @param selectedGift 准备发的礼物
     * @return 满足要求返回true，需要提示或不满足条件返回false
     */
    private boolean checkGuardLevel(GiftsBean selectedGift) {
        boolean canShowPopup = false;
        // Any other gift type, or null guardOptions, returns false. The loop stops at the first
        // entry that needs a dialog. A gift level above that entry's guardian_level shows the
        // level dialog; otherwise, if every entry is expired, that entry's tips are shown. For
        // example, gift level 3 against entries [2] gives the level dialog and false, while
        // against [5] not expired it gives true.
        if (guardOptions != null && selectedGift.getType() == 8) {
            boolean allExpired = true;
            for (int i = 0; i < guardOptions.getList().size(); i++) {
                if (!guardOptions.getList().get(i).isIs_expire()) {
                    allExpired = false;
                    break;
                }
            }
            for (int i = 0; i < guardOptions.getList().size(); i++) {
                if (selectedGift.getGuardianLevel() > guardOptions.getList().get(i).getGuardian_level()) {
                    DialogUtils.showGuardGiftDialog(getContext(), sourceType, selectedGift.getGuardianLevel(), "");
                    canShowPopup = true;
                } else if (allExpired) {
                    DialogUtils.showGuardGiftDialog(getContext(), sourceType, 0, guardOptions.getList().get(i).getPresent_tips());
                    canShowPopup = true;
                }
                if (canShowPopup) {
                    break;
                }
            }
            return !canShowPopup;
        }
        return false;
    }

    private void initRecyclers() {

        // The same list object is given to toolAdapter and later cleared and refilled in place by
        // refreshPackageTools, so the adapter sees new tools without a new setList.
        toolList = new ArrayList<>();
        //行列模式：2行，4列
        gridLayoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        listLayoutManager = new PagerGridLayoutManager(1, 4, PagerGridLayoutManager.HORIZONTAL);
        // Both managers drive the shared page indicator. A change in page count also jumps the
        // indicator back to the first page.
        gridLayoutManager.setPageCallback(new PagerGridLayoutManager.PageCallback() {
            @Override
            public void onPageSelected(int pageIndex) {
                pageIndicator.setCurrentPageIndex(pageIndex);
            }

            @Override
            public void onPageCountChanged(int pageCountSize) {
                LogUtils.d("ssss", "onPageSizeChanged =" + pageCountSize);
                pageIndicator.setPageCount(pageCountSize);
                pageIndicator.setCurrentPageIndex(0);
            }
        });
        listLayoutManager.setPageCallback(new PagerGridLayoutManager.PageCallback() {
            @Override
            public void onPageSelected(int pageIndex) {
                pageIndicator.setCurrentPageIndex(pageIndex);
            }

            @Override
            public void onPageCountChanged(int pageCountSize) {
                pageIndicator.setPageCount(pageCountSize);
                pageIndicator.setCurrentPageIndex(0);
            }
        });
        giftRecycler.setLayoutManager(gridLayoutManager);
        // Makes swipes settle on whole pages of the paged grid.
        PagerGridSnapHelper pagerSnapHelper = new PagerGridSnapHelper();
        pagerSnapHelper.attachToRecyclerView(giftRecycler);

        giftAdapter = new GiftAdapter();
        // Returning true means the tapped gift becomes selectedGift. Every false return leaves the
        // previous selection as it was.
        giftAdapter.setGiftSelectListener(new GiftAdapter.GiftSelectListener() {
            @Override
            public boolean onGiftSelected(GiftsBean entity) {
                // Enabled up front. The type 8 and type 12 branches then set it to their own check
                // result.
                sendButton.setEnabled(true);
                if (TextUtils.isEmpty(entity.getDescription())) {
                    noticeLayout.setVisibility(View.GONE);
                } else {
                    noticeLayout.setVisibility(View.VISIBLE);
                    toolName.setText(entity.getName());
                    toolType.setText("");
                    toolType.setBackgroundColor(Color.TRANSPARENT);
                    toolDesc.setText(entity.getDescription());
                    toolTime.setText("");
                }

                //检查贵族等级
                if (entity.getType() == 7) {
                    // The noble level is read from preferences, defaulting to 0. A gift needing a
                    // higher level opens the VIP dialog, and its click closes both that dialog and
                    // this one.
                    int nobleLevel = prefs.getInt("NOBLE_LEVEL", 0);
                    if (nobleLevel < entity.getNobleLevel()) {
                        noblePopup = DialogUtils.showVipDialogCtx(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noblePopup.dismiss();
                                dismiss();
                            }
                        }, 0);
                        noblePopup.show();
                        return false;
                    } else {
                        selectedGift = entity;
                        return true;
                    }
                } else if (entity.getType() == 8) {//检查守护等级
                    boolean canSend = checkGuardLevel(entity);
                    if (canSend) {
                        selectedGift = entity;
                    }
                    sendButton.setEnabled(canSend);
                    return canSend;
                } else if (entity.getType() == 12) {
                    boolean canSend = checkFansCost(entity);
                    if (canSend) {
                        selectedGift = entity;
                    }
                    sendButton.setEnabled(canSend);
                    return canSend;
                } else if (entity.getType() == 13) {//画布特殊，点击出现画布
                    // Picking a type 13 gift shows the canvas and removes the dismiss mask so the
                    // user can draw.
                    if (graffitiView.getVisibility() == View.GONE) {
                        graffitiView.setVisibility(View.VISIBLE);
                        clickMask.setVisibility(View.GONE);
                    }
                    //第一次选择才清除，后面选择不需要清除
                    if (selectedGift == null) {
                        graffitiView.clear();
                    }
                    graffitiView.setDisplay(entity.getPic(), entity.getId(), entity.getCost());
                    graffitiView.setCostInfo(entity.getCost(), entity.getCostType());
                } else if (entity.getType() == 17) {
                    //判断是否解锁
                    if (exclusiveLocked && activity != null) {
                        ExclusiveGiftDialog.Companion.show(activity.getSupportFragmentManager());
                        return false;
                    }
                    selectedGift = entity;
                    return true;
                }
                selectedGift = entity;
                // Types 7, 8, 12 and 17 return before this point, so only the remaining types,
                // including type 13, can trigger the send guide.
                if (sendButton.isEnabled()) {
                    showSendGiftGuide();
                }
                return true;
            }
        });

        //展示道具
        toolAdapter = new PackageToolAdapter();
        toolAdapter.setList(toolList);
        toolAdapter.setToolSelectListener(new PackageToolAdapter.ToolSelectListener() {
            @Override
            public void onToolSelected(int position) {
                // Under the new UI the notice panel stays hidden unless a package guide is
                // pending.
                if (!packageGuideNeeded && AppThemeUtils.isNewUi()) {
                    noticeLayout.setVisibility(View.GONE);
                } else {
                    noticeLayout.setVisibility(View.VISIBLE);
                }
                PackageToolEntity entity = toolList.get(position);
                toolName.setText(entity.getTool_name());
                toolType.setText(entity.getTypeTextRes());
                toolType.setBackgroundResource(R.drawable.shape_radius_border_1_gray6);
                toolDesc.setText(entity.getDesc());
                // For type 6 tools, only the text before the first space of limit_end_time is kept
                // and put into the pre_failure string. An empty value clears the time text. Other
                // types show the raw value.
                if (entity.getType() == 6) {
                    String limitEndTime = entity.getLimit_end_time();
                    if (!TextUtils.isEmpty(limitEndTime) && limitEndTime.contains(" ")) {
                        String[] split = limitEndTime.split(" ");
                        if (split.length > 0) {
                            limitEndTime = split[0];
                        }
                    }
                    if (!TextUtils.isEmpty(limitEndTime)) {
                        toolTime.setText(getContext().getResources().getString(R.string.pre_failure, limitEndTime));
                    } else {
                        toolTime.setText("");
                    }
                } else {
                    toolTime.setText(entity.getLimit_end_time());
                }
                // The previous tool's chosen count is reset to 1 before switching, so returning to
                // it later starts from 1.
                if (selectedTool != null) {
                    selectedTool.setSelectedNumber(1);
                }

                selectedTool = toolList.get(position);
                toolNumberText.setText(String.valueOf(selectedTool.getSelectedNumber()));
                // Donating is allowed only for transferable tools, and type 6 tools cannot be used
                // from here.
                donateButton.setEnabled(selectedTool.isTransfer());
                donateButton.setSelected(selectedTool.isTransfer());
                useButton.setEnabled(selectedTool.getType() != 6);
                showSendGiftGuide();
            }
        });


        giftRecycler.setAdapter(giftAdapter);
    }

    private AppPreferences prefs;

    /**
     * 从本地缓存读取礼物信息，供礼物展示和涂鸦功能使用
     */
    private void loadGiftLists() {
        // Reads three cached JSON strings. Gift grouping and canvas setup happen only when both
        // the tab map and the gift list parse to non-null values.
        String giftListStr = prefs.getString("gift_list");
        String typeListStr = prefs.getString("gift_list_type");
        String canvasConfigStr = prefs.getString("graffiti_canvas");
        giftList = GsonUtils.fromJson(giftListStr, new TypeToken<List<GiftsBean>>() {
        }.getType());
        ArrayMap<Integer, String> tabs = GsonUtils.fromJson(typeListStr, new TypeToken<ArrayMap<Integer, String>>() {
        }.getType());
        canvasConfig = GsonUtils.fromJson(canvasConfigStr, GiftAllBean.CanvasBean.class);
        // Created even when the cache is missing, so later giftsByTab.get calls return null
        // instead of failing on a null map.
        giftsByTab = new HashMap<>();
        //获取所有tab的名字，用id作为map的Key
        if (tabs != null && giftList != null && tabs.entrySet() != null) {

            Set<Map.Entry<Integer, String>> oriSet = tabs.entrySet();
            for (Map.Entry<Integer, String> itemMap : oriSet) {
                // Every tab id gets an empty list. Every id except coinTabId also gets a tab
                // button, subject to addGiftTab's own filters.
                int tabId = itemMap.getKey();
                String tabName = itemMap.getValue();
                List<GiftsBean> tabGifts = new ArrayList<>();
                giftsByTab.put(tabId, tabGifts);
                //Tab 5 不作为标签显示
                if (tabId != coinTabId) {
                    addGiftTab(tabId, tabName);
                }
            }

            //按标签类型把礼品分到对应的Key下
            for (GiftsBean gift : giftList) {
                // A gift whose tab id has no list is dropped. Types 20, 22, 23, 24 and 25 are left
                // out of every tab.
                List<GiftsBean> giftCategory = giftsByTab.get(gift.getTabId());
                if (giftCategory != null && gift.getType() != 20&&gift.getType()!=22
                        &&gift.getType()!=23&&gift.getType()!=24&&gift.getType()!=25) {
                    giftCategory.add(gift);
                }
            }

            //默认显示Tab 1下的全部礼物
            giftAdapter.setList(giftsByTab.get(1));
            giftAdapter.notifyDataSetChanged();

            //设置画布参数
            if (canvasConfig != null) {
                // Sets the canvas range from the cached config: minimum, maximum and granularity.
                graffitiView.setRange(canvasConfig.getMinNum(), canvasConfig.getMaxNum(), canvasConfig.getGranularity());
            }
            //加载涂鸦礼物缓存
            List<GiftsBean> graffitiGifts = giftsByTab.get(graffitiTabId);
            if (graffitiGifts != null) {
                for (GiftsBean gift : graffitiGifts) {
                    // Preloads each graffiti gift picture with Glide into GraffitiCache, keyed by
                    // gift id. A bitmap already cached for that id is kept.
                    com.bumptech.glide.Glide.with(getContext())
                            .asBitmap()
                            .load(gift.getPic())
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (GraffitiCache.instance.getCache().get(gift.getId()) == null) {
                                        GraffitiCache.instance.getCache().put(gift.getId(), resource);
                                    }
                                }
                            });
                }
            }
        }
    }

    private void bindViews() {
        vtoolsLayout = findViewById(R.id.my_package_tools_fl);
        sendButton = findViewById(R.id.send_gift_btn);
        eCoinText = findViewById(R.id.e_coin_account_tv);
        diamondText = findViewById(R.id.e_diamonds_account_tv);
        assetLayout=findViewById(R.id.my_asset_ll);
        toolName = findViewById(R.id.tv_tool_name);
        toolType = findViewById(R.id.tv_tool_type);
        toolDesc = findViewById(R.id.tv_tool_desc);
        toolTime = findViewById(R.id.tv_tool_time);
        noticeLayout = findViewById(R.id.fl_tool_notice);
        giftRecycler = findViewById(R.id.recycler_view);
        toolNumberText = findViewById(R.id.tv_tool_number);
        donateButton = findViewById(R.id.btn_package_tool_donate);
        useButton = findViewById(R.id.btn_package_tool_use);
        giftTypeGroup = findViewById(R.id.radio_group);
        graffitiView = findViewById(R.id.graffiti_view);
        clickMask = findViewById(R.id.click_view);
        pageIndicator = findViewById(R.id.page_indicate_view);
        vipLayout = findViewById(R.id.ll_open_vip);
        // Hidden for the whole dialog when hideVip is true. onCheckedChanged repeats this after
        // each tab switch.
        vipLayout.setVisibility(hideVip ? View.GONE : View.VISIBLE);
        vipLayout.setOnClickListener(this);

        clickMask.setOnClickListener(this);
        graffitiView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // throttleFirst ignores further taps for 2000 ms. The use button is disabled right away
        // and re-enabled only when a tool is selected again or the package guide enables it.
        ViewClicks.clicks(useButton).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new ObserverAdapter<Object>() {
            @Override
            public void onNext(Object o) {
                useButton.setEnabled(false);
                if(noticeLayout!=null){
                    noticeLayout.setVisibility(View.GONE);
                }

                if (selectedTool == null) {
                    ToastUtils.showToastRes(getContext(), R.string.txt_please_select);
                    return;
                }
                // Type 17 is passed to the listener only when one is set. Without a listener, it
                // falls through to sendTool like ordinary tools.
                if (selectedTool.getType() == 17 && toolListener != null) {//关闭弹窗后交给外部处理
                    dismiss();
                    toolListener.onUseItem(selectedTool.getTool_id());
                    return;
                } else if (selectedTool.getType() == 21) {
                    // Type 21 tools do nothing from this button.
                    return;
                } else if (selectedTool.getType() == 3 && selectedTool.getSelectedNumber() != 1) {//数量只能为1
                    ToastUtils.showToastRes(getContext(), R.string.txt_zuoqi_cant_use);
                    return;
                } else if (selectedTool.getType() == 13) {
                    ToolPromptDialog toolPromptDialog = new ToolPromptDialog(getContext(), selectedTool.getTool_id());
                    toolPromptDialog.show();
                    dismiss();
                    return;
                }
                sendTool();

            }
        });

        // Graffiti gifts are sent straight from the canvas while the dialog stays open. Other
        // gifts close the dialog first and go through the count popup.
        ViewClicks.clicks(sendButton).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new ObserverAdapter<Object>() {
            @Override
            public void onNext(Object o) {
                if (selectedGift != null) {
                    if (selectedGift.getType() == 13) {
                        sendDraw();
                    } else {
                        dismiss();
                        sendGiftFlow(selectedGift);
                    }
                }
            }
        });
        donateButton.setOnClickListener(this);
        findViewById(R.id.root_layout).setOnClickListener(this);
        findViewById(R.id.package_iv_get_record).setOnClickListener(this);
        findViewById(R.id.cash_in_tv).setOnClickListener(this);
        findViewById(R.id.btn_tool_reduce).setOnClickListener(this);
        findViewById(R.id.btn_tool_add).setOnClickListener(this);
        toolNumberText.setOnClickListener(this);

        giftTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The receive sign is shown on every tab except graffiti.
                SignViewUtils.setVisible(findViewById(R.id.sign_gift_receive), i != graffitiTabId);

                // The graffiti tab uses the one-row manager and shrinks the list. Every other tab
                // uses the grid and grows it back.
                if (i == graffitiTabId) {
                    giftRecycler.setLayoutManager(listLayoutManager);
                    vipLayout.setVisibility(View.GONE);
                    animateListHeight(true, i);
                } else {
                    giftRecycler.setLayoutManager(gridLayoutManager);
                    vipLayout.setVisibility(View.VISIBLE);
                    animateListHeight(false, i);
                }
                if (hideVip) {//隐藏开通VIP的入口
                    vipLayout.setVisibility(View.GONE);
                }
                // The backpack tab swaps in toolAdapter and leaves selectedGift untouched.
                if (i == packageTabId) {
                    vtoolsLayout.setVisibility(View.VISIBLE);
                    assetLayout.setVisibility(View.GONE);
                    giftRecycler.setAdapter(toolAdapter);
                    graffitiView.setVisibility(View.GONE);
                    clickMask.setVisibility(View.VISIBLE);
                } else {
                    if(noticeLayout!=null){
                        noticeLayout.setVisibility(View.GONE);
                    }

                    // Any gift tab clears the previous gift selection and disables send until a
                    // gift is picked.
                    selectedGift = null;
                    giftAdapter.clearSelection();
                    sendButton.setEnabled(false);
                    graffitiView.setVisibility(View.GONE);
                    clickMask.setVisibility(View.VISIBLE);
                    vtoolsLayout.setVisibility(View.GONE);
                    assetLayout.setVisibility(View.VISIBLE);
                    // When coming back from the backpack, the gift adapter has to be attached
                    // again. Otherwise the grid only returns to its first page.
                    if (selectedTabId == packageTabId) {//背包切换回礼物
                        giftRecycler.setAdapter(giftAdapter);
                    } else {
                        gridLayoutManager.scrollToPage(0, false);
                    }
                    // Tab ids with no cached group pass null to the adapter.
                    giftAdapter.setList(giftsByTab.get(i));

                    // The graffiti tab pre-selects its first gift. It marks the gift both through
                    // the adapter's selectedPosition and the bean's check flag, clears the canvas
                    // and enables send.
                    if (i == graffitiTabId && !giftAdapter.getList().isEmpty()) {//涂鸦Tab默认选中第一个礼物
                        selectedGift = giftAdapter.getList().get(0);
                        giftAdapter.selectedPosition = 0;
                        selectedGift.setCheck(true);
                        if (graffitiView.getVisibility() == View.GONE) {
                            graffitiView.setVisibility(View.VISIBLE);
                            clickMask.setVisibility(View.GONE);
                        }

                        graffitiView.clear();
                        graffitiView.setDisplay(selectedGift.getPic(), selectedGift.getId(), selectedGift.getCost());
                        graffitiView.setCostInfo(selectedGift.getCost(), selectedGift.getCostType());
                        sendButton.setEnabled(true);
                    }
                    giftAdapter.notifyDataSetChanged();
                }

                //更新标签文字颜色
                RadioButton preTab = radioGroup.findViewById(selectedTabId);
                if (preTab != null) {
                    preTab.setTextColor(getContext().getResources().getColor(R.color.colorBlack9));
                }
                RadioButton newTab = radioGroup.findViewById(i);
                if (newTab != null) {
                    newTab.setTextColor(Color.WHITE);
                }
                selectedTabId = i;
            }
        });
    }

    /**
     * Accepts counts from 1 up to the tool's owned number. For example, with 5 owned, typing 7
     * shows the second error toast and keeps the previous count.
     */
    private void showNumberInput() {
        InputToolNumberDialog inputDialog = new InputToolNumberDialog(getContext(), new InputToolNumberDialog.NumberInputListener() {
            @Override
            public void onInput(int number) {
                if (selectedTool == null) {
                    return;
                }
                if (number <= 0) {
                    ToastUtils.showToastRes(getContext(), R.string.tool_input_count_error);
                    return;
                }
                if (number > selectedTool.getNumber()) {
                    ToastUtils.showToastRes(getContext(), R.string.tool_input_count_error2);
                    return;
                }
                toolNumberText.setText(String.valueOf(number));
                selectedTool.setSelectedNumber(number);
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.show();
    }

    /**
     * 收到充值页关闭的消息后刷新窗口布局
     *
     * @param aBoolean 通知的值，仅作触发使用
     */
    private void onRechargeClosed(Boolean aBoolean) {
        // The value is ignored. Any recharge-close event refreshes the window and the receive
        // sign.
        updateWindowLayout();
    }

    /**
     * 背包引导中点击送礼按钮
     *
     * @param layout 引导布局
     * @param anchor 被点击的View
     */

    private void clickGuideView(View layout, View anchor) {
        // performClick runs the guide's own listener, which hides it and records the guide flag.
        // Under the new UI it then presses the use button for the preselected tool.
        layout.performClick();
        if (AppThemeUtils.isNewUi()) {
            useButton.performClick();
        }
    }

    private void observeRechargeClose() {
        // Registered only under the new UI. The observer is tied to the activity's lifecycle, so
        // each dialog built on that activity adds its own.
        if (AppThemeUtils.isNewUi()) {
            if (activity != null) {
                LiveDataBusX.getInstance().with("key_recharge_close_dialog", Boolean.class)
                        .observe(activity, aBoolean -> {
                            onRechargeClosed(aBoolean);
                        });
            }
        }
    }

    /**
     * 礼物赠送
     *
     * @param giftId    礼品Id
     * @param giftCount 赠送数量
     */
    private void sendGift(int giftId, int giftCount, int giftTabId) {
        // Counts below 1 are ignored. sendGiftFlow can produce 0 when the balance does not cover a
        // single gift.
        if (giftCount < 1) {
            return;
        }
        if (sendViaNetwork) {
            Map<String, String> map = new HashMap<>();
            // Tab 9 gifts go through the rank API with a hand-built map, and its result is not
            // used. Other tabs go through the view model, which updates the stored assets with the
            // returned barley and ecoin and refreshes the balance. Its failure callback does
            // nothing.
            boolean isHotShow = giftTabId == 9;
            if (isHotShow) {
                map.put("giftId", String.valueOf(giftId));
                map.put("vid", vid);
                map.put("name", giftName != null ? giftName : "");
                map.put("giftNum", String.valueOf(giftCount));
                if (!TextUtils.isEmpty(pkId)) {
                    map.put("pkId", pkId);
                }
                GiftApiService.RankApi.sendGift(map)
                        .subscribe(new ObserverAdapter<Object>() {

                        });
            } else {
                sendGiftViewModel.sendGift(
                        giftId + "",
                        giftCount + "",
                        vid,
                        giftName != null ? giftName : "",
                        pkId,

                        buyGiftBean -> {
                            UserAssetManager.INSTANCE.updateProperty(new UserProperty(buyGiftBean.getBarley(), buyGiftBean.getEcoin()));
                            refreshBalance();
                            return null;
                        }, msg -> null
                );
            }
        } else {
            if (sendListener != null) {
                sendListener.onSend(giftId, giftCount);
            }
        }
    }

    /**
     * 发送涂鸦礼物
     */
    private void sendDraw() {
        // Requires at least the canvas minimum number of points. The toast shows the minimum from
        // canvasConfig.
        if (graffitiView.getList().size() < graffitiView.getMin()) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.draw_at_least_10_to_send, canvasConfig.getMinNum()));
            return;
        }
        // Only gifts with a cost type other than 1 are checked against the diamond (barley)
        // balance before sending. Cost type 1 is not checked here.
        if (selectedGift.getCostType() != 1) {
            if (graffitiView.getTotalCost() > UserAssetManager.INSTANCE.getProperty().getBarley()) {
                //钻石余额不足
                ToastUtils.showToastRes(getContext(), R.string.msg_gift_buy_failed_barley_not_enough);
                return;
            }
        }

        //每个涂鸦点编码为 x-y-giftId，y 加上底部导航栏的高度

        int canvasWidth = graffitiView.getDrawWidth();
        int canvasHeight = graffitiView.getDrawHeight();
        SparseIntArray giftsNumber = new SparseIntArray();//key: giftId, value: 数量
        final Map<String, String> reqMap = new HashMap<>();
        //把坐标，礼物Id,礼物数量都编码到msg里
        StringBuilder gridStr = new StringBuilder(canvasWidth + "-" + canvasHeight + ":");//画布的宽高

        // Gift ids are later inserted at this index, between the size prefix and the points. For
        // example, a 300x400 canvas, an offset of 50 and points (10,20,gift 7) and (30,-5,gift 9)
        // give "300-400:10-70-7,30-50-9,".
        int len = gridStr.length();//插入礼物种类前长度，用于在前面插入礼物类型
        for (GraffitiPosition pos : graffitiView.getList()) {
            giftsNumber.put(pos.getGiftId(), giftsNumber.get(pos.getGiftId()) + 1);
            // A negative y is replaced by the offset alone. Otherwise the offset is added, so
            // (10,20) becomes y 70 with offset 50.
            gridStr.append(pos.getX()).append("-").append(pos.getY() < 0 ? canvasOffsetY : (canvasOffsetY + pos.getY())).append("-").append(pos.getGiftId()).append(",");
        }
        // SparseIntArray keeps keys in ascending order, and each insert goes at the same index.
        // Continuing the example, the message becomes "300-400:9-7:10-70-7,30-50-9,". The gift ids
        // appear in descending order, the first one inserted ends with ':' and the others with
        // '-'.
        for (int i = 0; i < giftsNumber.size(); i++) {
            reqMap.put("gifts[" + i + "].giftId", giftsNumber.keyAt(i) + "");
            reqMap.put("gifts[" + i + "].giftNum", giftsNumber.valueAt(i) + "");
            if (i == 0) {
                gridStr.insert(len, giftsNumber.keyAt(i) + ":");
            } else {
                gridStr.insert(len, giftsNumber.keyAt(i) + "-");
            }
        }
        // Drops the trailing comma left by the last point.
        reqMap.put("msg", gridStr.substring(0, gridStr.length() - 1));
        reqMap.put("vid", vid);
        reqMap.put("name", giftName);
        if (!TextUtils.isEmpty(pkId)) {
            reqMap.put("pkId", pkId);
        }
        // On success the dialog closes and the canvas is cleared. A failure is only logged, and
        // the drawing stays for another try.
        GiftApiService.RankApi.submitDraw(reqMap).
                subscribe(new ResponseObserver<Object, Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        GiftDialog2.this.dismiss();
                        graffitiView.clear();
                    }

                    @Override
                    public void onFail(
                            @Nullable FailResponse<Object> failObject
                    ) {
                        if (failObject == null) {
                            return;
                        }

                        Logger.log(EVBaseNetworkClient.TAG, failObject.getMessage());
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable throwable) {

                    }
                });
    }

    private void showPackageGuide() {
        // Guide display is skipped when guides are off or already marked as seen app-wide.
        if (AppThemeUtils.isNoGuide() || YZBApplication.getInstance().isGuideShown()) {
            return;
        }
        //选中背包Tab后显示背包引导
        giftAdapter.setList(giftsByTab.get(packageTabId));
        giftAdapter.notifyDataSetChanged();
        RadioButton tab = giftTypeGroup.findViewById(packageTabId);
        if (tab == null) {
            return;
        }
        // Checking the tab fires onCheckedChanged, which swaps in toolAdapter. The guide appears
        // only if at least one tool is loaded.
        tab.setChecked(true);
        tab.performClick();
        if (toolAdapter.getItemCount() <= 0) {
            return;
        }
        // The first tool is preselected and the use button enabled, so the guide's send button can
        // use it through clickGuideView.
        selectedTool = toolAdapter.getFirstTool();
        useButton.setEnabled(true);
        View guide = findViewById(R.id.cl_package_guide);
        View hand = findViewById(R.id.iv_hand_3);
        guide.setVisibility(View.VISIBLE);
        guide.setOnClickListener(v -> {
            hand.clearAnimation();
            guide.setVisibility(View.GONE);
            YZBApplication.getInstance().markGuideShown();
        });
        findViewById(R.id.iv_package_send_gift).setOnClickListener(v -> clickGuideView(guide, v));

        TranslateAnimation handAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        handAnimation.setDuration(1000);
        handAnimation.setRepeatCount(Animation.INFINITE);
        handAnimation.setRepeatMode(Animation.REVERSE);
        hand.startAnimation(handAnimation);
    }

    /**
     * 显示PK送礼引导
     */
    private void showPkGuide() {
        if (AppThemeUtils.isNoGuide()) {
            return;
        }
        // The new UI shows the package guide instead, whatever pkGuideNeeded says. The old UI
        // needs pkGuideNeeded.
        if (AppThemeUtils.isNewUi()) {//新版UI显示背包引导
            showPackageGuide();
            return;
        }
        if (!pkGuideNeeded) return;
        View guide = findViewById(R.id.cl_pk_guide);
        View hand = findViewById(R.id.iv_hand_1);
        guide.setVisibility(View.VISIBLE);
        // Dismissing stores false under the PK guide key on the application object.
        guide.setOnClickListener(v -> {
            hand.clearAnimation();
            guide.setVisibility(View.GONE);
            YZBApplication.getInstance().putBoolean("IS_SHOW_SEND_PK_GIFT_GUIDE", false);
        });
        // This hand moves right by 20% of its width, unlike the other two guides, which move left.
        TranslateAnimation handAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        handAnimation.setDuration(1000);
        handAnimation.setRepeatCount(Animation.INFINITE);
        handAnimation.setRepeatMode(Animation.REVERSE);
        hand.startAnimation(handAnimation);
    }

    /**
     * 刷新余额
     */
    @SuppressLint("StringFormatMatches")
    public void refreshBalance() {
        // Both texts come from the balances cached in UserAssetManager. They change only after a
        // send or fetchUserInfo updates that cache.
        eCoinText.setText(getContext().getString(R.string.e_coin_count, UserAssetManager.INSTANCE.getProperty().getEcoin()));
        diamondText.setText(getContext().getString(R.string.diamonds_count, UserAssetManager.INSTANCE.getProperty().getBarley()));
    }

    public void fetchUserInfo() {
        // Built directly rather than through ViewModelProvider. The callback refreshes the balance
        // texts once the info is loaded.
        UserStaticInfoRelatedViewModel userStaticInfoRelatedViewModel = new UserStaticInfoRelatedViewModel();
        userStaticInfoRelatedViewModel.loadInfo(() -> {
            refreshBalance();
            return null;
        });
    }

    /**
     * @param tabId   标签Id
     * @param tabName 标签名
     */
    public void addGiftTab(int tabId, String tabName) {
        // Skips empty names, the fixed-name tab when hideVip is set, tab 12 and any id already
        // present. That makes repeated calls, such as the package tab added on each refresh,
        // harmless.
        if (TextUtils.isEmpty(tabName)) {//空名称不显示
            return;
        }
        if (hideVip && TextUtils.equals("专属", tabName)) {//隐藏专属标签
            return;
        }
        if (tabId == 12) {
            return;
        }
        //判断tab是否存在
        for (int i = 0; i < giftTypeGroup.getChildCount(); i++) {
            if (giftTypeGroup.getChildAt(i).getId() == tabId) {
                return;
            }
        }
        RadioButton tab = new RadioButton(getContext());
        tab.setTag(tabId);
        // The button id equals the tab id, which onCheckedChanged, show() and showPackageGuide
        // rely on to find tabs and compare against the tab constants.
        tab.setId(tabId);
        tab.setText(tabName);
        // Removes the radio circle so the button shows only its text.
        tab.setButtonDrawable(0);

        tab.setPadding(RankUtils.dp2px(getContext(), 15), RankUtils.dp2px(getContext(), 10), RankUtils.dp2px(getContext(), 15), RankUtils.dp2px(getContext(), 10));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(12);
        if (firstTab) {
            tab.setTextColor(Color.WHITE);
            selectedTabId = tabId;//哪个标签先加，就激活哪个
            firstTab = false;
        } else {
            tab.setTextColor(getContext().getResources().getColor(R.color.colorBlack9));
        }
        giftTypeGroup.addView(tab);
    }


    public List<GiftsBean> getGraffitiGifts() {
        // Returns null when the cache had no graffiti tab.
        return giftsByTab.get(graffitiTabId);
    }

    /**
     * 通过条目数和每页显示条目数换算页数
     *
     * @param itemCount 总多少条
     * @param countInPage 每页几条
     * @return 几页
     */
    public int pageCount(int itemCount, int countInPage) {
        // Ceiling division with 0 for an empty list. For example, 9 items at 8 per page give 1
        // page plus 1 for the remainder, so 2.
        if (itemCount <= 0) {
            return 0;
        }
        int pageCount = itemCount / countInPage;
        if (itemCount % countInPage != 0) {
            pageCount += 1;
        }
        return pageCount;
    }

    /**
     * 存在Tab 5时刷新背包道具
     */
    public void refreshIfTab5() {
        // Reloads tools only when a tab 5 group exists, which needs both cached JSON strings to
        // have parsed.
        if (giftsByTab.get(5) != null) {
            refreshPackageTools();
        }
    }

    /**
     * 刷新背包道具
     */
    public void refreshPackageTools() {
        // sourceType 3 selects package source "1" and anything else "0". The call passes the fixed
        // arguments 0 and 200 with the room id.
        int packageSource = sourceType == 3 ? 1 : 0;
        ToolApiService.INSTANCE.getPackageTools(0, 200, packageSource + "", roomId + "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ListResponseObserver<PackageToolArrayEntity>() {
                    @Override
                    public void onResponse(
                            @Nullable BaseResponse<PackageToolArrayEntity> response
                    ) {
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(
                            @Nullable PackageToolArrayEntity data
                    ) {
                        // The shared list is cleared and refilled in place, and the backpack tab
                        // is added on every success. The package guide is shown only when tools
                        // came back and a guide is pending.
                        toolList.clear();
                        addGiftTab(packageTabId, getContext().getString(R.string.package_));
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            toolList.addAll(data.getList());
                            if (packageGuideNeeded) {
                                showPackageGuide();
                            }
                        }
                        //当前在背包Tab时刷新列表
                        if (selectedTabId == packageTabId) {
                            toolAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Hides the notice panel so the next showing starts without it.
        if (noticeLayout != null) {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 送礼分支处理
     *
     * @param selectedGift 当前选中的礼物
     */
    public void sendGiftFlow(GiftsBean selectedGift) {
        int giftId = selectedGift.getId();

        int costType = selectedGift.getCostType();
        int costValue = selectedGift.getCost();

        // The listener hears onSendStart before the count popup and onSendCancel if the popup is
        // cancelled.
        if (toolListener != null) {
            toolListener.onSendStart();
        }
        GiftCountPopup.show(anchorView, new GiftCountPopup.GiftCountListener() {
            @Override
            public void onCancel() {
                if (toolListener != null) {
                    toolListener.onSendCancel();
                }
            }

            @Override
            public void onConfirm(String presentName, int number) {
                LogUtils.d("ssss", "得到数据 " + number + "======" + costType);
                // The cost times the count is compared with the matching balance. For example,
                // cost 30 with count 10 against 100 diamonds gives 300 > 100, so a toast shows and
                // 3 gifts are sent. A balance below one gift's cost gives 0, which sendGift
                // ignores.
                long money = costValue * number;
                if (costType == 0) {//钻石
                    long barley = UserAssetManager.INSTANCE.getProperty().getBarley();
                    if (money > barley) {
                        ToastUtils.showToastRes(getContext(), R.string.msg_gift_buy_failed_barley_not_enough);
                        number = (int) (barley / costValue);
                    }
                    sendGift(giftId, number, selectedGift.getTabId());
                } else if (costType == 1) {
                    long ecoin = UserAssetManager.INSTANCE.getProperty().getEcoin();
                    if (money > ecoin) {
                        DialogUtils.showMoneyNotEnoughDialogCtx(getContext(), false);
                        number = (int) (ecoin / costValue);
                    }
                    sendGift(giftId, number, selectedGift.getTabId());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cash_in_tv) {

            com.qz.video.utils.Logger.d("cach_in_from_player");
            if (toolListener != null) {
                toolListener.onCashInClick();
            }
            dismiss();
        } else if (v.getId() == R.id.send_gift_btn) {
            //发送按钮由单独的点击订阅处理

        } else if (v.getId() == R.id.ll_open_vip) {
            dismiss();
        } else if (R.id.btn_tool_reduce == v.getId()) {
            // Both count buttons need a selected tool and an enabled use button. That rules out
            // type 6 tools and the state after the use button was tapped.
            if (selectedTool == null || !useButton.isEnabled()) {
                ToastUtils.showToastRes(getContext(), R.string.txt_please_select);
                return;
            }
            // The count stays between 1 and the tool's owned number. For example, with 3 owned,
            // repeated taps on add go 1, 2, 3, then stay at 3.
            int count = selectedTool.getSelectedNumber() > 1 ? selectedTool.getSelectedNumber() - 1 : selectedTool.getSelectedNumber();
            toolNumberText.setText(String.valueOf(count));
            selectedTool.setSelectedNumber(count);
        } else if (R.id.btn_tool_add == v.getId()) {
            if (selectedTool == null || !useButton.isEnabled()) {
                ToastUtils.showToastRes(getContext(), R.string.txt_please_select);
                return;
            }
            int count = selectedTool.getSelectedNumber() < selectedTool.getNumber() ? selectedTool.getSelectedNumber() + 1 : selectedTool.getSelectedNumber();
            toolNumberText.setText(String.valueOf(count));
            selectedTool.setSelectedNumber(count);
        } else if (R.id.package_iv_get_record == v.getId()) {//获取记录
            getContext().startActivity(new Intent(getContext(), MyPackageRecordActivity.class));
        } else if (R.id.btn_package_tool_donate == v.getId()) {
            if (selectedTool == null) {
                ToastUtils.showToastRes(getContext(), R.string.txt_please_select);
                return;
            }
            // Tools are reloaded after a successful donation so the counts match the server. The
            // dialog also receives vid.
            DonateToolDialog donateToolDialog = new DonateToolDialog(getContext(), selectedTool, new DonateToolDialog.DonateListener() {
                @Override
                public void onSuccess() {
                    refreshPackageTools();
                }
            });
            donateToolDialog.setVid(vid);
            donateToolDialog.show();
        } else if (v.getId() == R.id.tv_tool_number) {
            if (selectedTool == null) {
                ToastUtils.showToastRes(getContext(), R.string.txt_please_select);
                return;
            }
            showNumberInput();
        } else if (v.getId() == R.id.click_view) {
            dismiss();
        }

    }

    //启动或恢复显示引导
    @Override
    protected void onStart() {
        // Guides requested through the flags are shown first, then the user info is reloaded to
        // refresh the balance texts.
        super.onStart();
        //根据标记显示引导
        if (packageGuideNeeded) {
            showPackageGuide();
        }
        if (pkGuideNeeded) {
            showPkGuide();
        }
        fetchUserInfo();
    }

    @Override
    protected void onStop() {
        // Latches packageGuideShown if a package guide was pending, then clears both flags, so the
        // next onStart shows neither guide.
        updateGuideState();
        packageGuideNeeded = false;
        pkGuideNeeded = false;
        super.onStop();

    }

    public void setFansTips(String fansTips) {
        this.fansTips = fansTips;
    }

    /**
     * Used as the name field and as the fallback target when vid is empty.
     */
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * GiftCountPopup is anchored to this view, so it needs to be set before a non-graffiti gift is
     * sent.
     */
    public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    /**
     * An empty or null list makes type 12 gifts unselectable.
     */
    public void setFansCosts(List<FansOptionsEntity.FansCostEntity> fansCosts) {
        this.fansCosts = fansCosts;
    }

    @Override
    public void show() {
        if (showMode == 2) {
            // showMode 2 hides the graffiti tab button. Any other mode shows it, if the cache
            // produced it.
            if (giftTypeGroup.findViewById(graffitiTabId) != null) {
                if (giftTypeGroup.findViewById(graffitiTabId) != null) {
                    giftTypeGroup.findViewById(graffitiTabId).setVisibility(View.GONE);
                }
            }
        } else {
            if (giftTypeGroup.findViewById(graffitiTabId) != null) {
                giftTypeGroup.findViewById(graffitiTabId).setVisibility(View.VISIBLE);
            }
        }
        if (noticeLayout != null) {
            noticeLayout.setVisibility(View.GONE);
        }
        updateWindowLayout();
        // When the dialog was left on the graffiti tab, the first tab button is checked before
        // showing, so the dialog reopens without the canvas.
        if (selectedTabId == graffitiTabId) {
            RadioButton tab = (RadioButton) giftTypeGroup.getChildAt(0);
            tab.setChecked(true);
        }
        // The window layout and the receive sign are refreshed before the dialog becomes visible.
        super.show();
    }

    public void setRoomId(long roomId) {
        // Sent with tool use and package tool requests.
        this.roomId = roomId;
    }

    public void setGuardOptions(GuardOptionsEntity guardOptions) {
        // Null makes checkGuardLevel return false, so type 8 gifts cannot be selected.
        this.guardOptions = guardOptions;
    }

    public void setSourceType(int sourceType) {
        // Also decides the package source in refreshPackageTools.
        this.sourceType = sourceType;
    }

    public void setToolListener(ToolActionListener toolListener) {
        // Needed for the type 17 tool handoff, cash-in, send start and cancel callbacks, and type
        // 2 tool values. Each call site skips it when it is null.
        this.toolListener = toolListener;
    }

    public void setVid(String vid) {
        // The target sent with gift, graffiti, tool and donation requests.
        this.vid = vid;
    }

    /**
     * 弹窗操作回调
     */
    public interface ToolActionListener {
        //道具使用成功后回传目标值
        void onToolValue(String value);

        //点击充值
        void onCashInClick();

        //送礼数量弹窗显示前
        void onSendStart();

        //取消送礼
        void onSendCancel();

        //使用独家礼物道具
        void onUseItem(int toolId);
    }

}
