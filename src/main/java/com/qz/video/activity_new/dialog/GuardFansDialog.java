/*
 * Shows an anchor's guard tiers with the guard and manager lists on one tab, and the anchor's fans
 * group on the other, as a bottom sheet or, in landscape, a side panel; a viewer can open or renew
 * a guard tier or join a fans group from it. The constructor fixes the role: for an anchor the
 * shared view fields are bound inside the anchor layouts, for a viewer inside the player layouts,
 * so views present in only one role stay null in the other and are null-checked. showForGuard or
 * showForFans registers the dialog on EventBus, sets the visible tab and starts network loads
 * whose observers fill shared lists (guardList, managerList, displayedGuards, fansMembers) and
 * update the views. The tier rows feed selectedGuardIndex and fansTypeLevel, which buyGuardOrFans
 * reads to build the purchase request. dismiss resets the tab and sub-screens and unregisters from
 * EventBus.
 */
package com.qz.video.activity_new.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.lorvedor.module.livestudio.dialog.guard.EditGuardTimeDialog;
import com.lorvedor.sdk.network.observer.ListResponseObserver;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.BaseResponse;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.common.util.CoinFormatUtils;
import com.brivatix.common.util.SpanTextBuilder;
import com.brivatix.ui.view.RefreshView;
import com.furo.bridge.utils.UserInfoUtils;
import com.furo.network.bean.BuyGuardResultEntity;
import com.furo.network.repository.guard.GuardRepository;
import com.qz.video.activity.GuardLevelIntroActivity;
import com.qz.video.activity_new.FansGroupRankActivity;
import com.qz.video.activity_new.RenameFansActivity;
import com.qz.video.activity_new.activity.GuardImageActivity;
import com.qz.video.adapter.GuardListAdapter;
import com.qz.video.adapter.GuardPrivilegeAdapter;
import com.qz.video.adapter_new.FansGroupRvAdapter;
import com.qz.video.bean.FansMemberEntity;
import com.qz.video.bean.FansOptionsEntity;
import com.qz.video.bean.MineFansGroupEntity;
import com.qz.video.bean.PageBean;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.bean.guard.GuardListEntityArray;
import com.qz.video.bean.guard.GuardManager;
import com.qz.video.bean.guard.GuardOptionsEntity;
import com.qz.video.bean.guard.GuardPrivilegeEntity;
import com.qz.video.bean.pay.BuyFanResultEntity;
import com.qz.video.utils.DialogUtils;
import com.qz.video.utils.PicLoadUtils;
import com.qz.video.utils.RankUtils;
import com.qz.video.utils.ToastUtils;
import com.qz.video.utils.UserBadgeUtils;
import com.qz.video.view.CircleImageView;
import com.qz.video.view.PileLayout;
import com.qz.video.view.StateLayout;
import com.scqj.datalayer_user_related.bean.UserProperty;
import com.scqj.lib_base.lifecycle.LiveDataBusX;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import lib.user.data.asset.UserAssetManager;
import lib.core.base.prefs.AppPreferences;
import data.web.base.callback.ResultCallback;
import data.web.base.http.api.ApiRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Used by both anchors and viewers; the instance is the click listener for every view wired in
 * initViews and an EventBus subscriber while shown.
 */
@Deprecated
public class GuardFansDialog extends Dialog implements View.OnClickListener {
    /**
     * Privilege list adapter for the viewer's fans tab; bindFansPrivileges replaces it on each
     * tier choice.
     */
    private GuardPrivilegeAdapter fansPrivilegeAdapter;
    /**
     * Adapter over fansMembers for the fans member list; initFansList recreates it with a fresh
     * list on every call.
     */
    private FansGroupRvAdapter fansMemberAdapter;
    /**
     * Guard privilege adapter, built only in the viewer role by bindGuardPrivileges;
     * refreshSelectedOption tells it the selected level.
     */
    private GuardPrivilegeAdapter guardPrivilegeAdapter;
    /**
     * Host activity, kept apart from context; passed to the privilege adapters and to the
     * not-enough-coins and fans-opened dialogs.
     */
    private Activity activity;
    /**
     * Four tab roots; the show methods, the tab clicks and dismiss leave one guard or fans root
     * visible according to isAnchor and the chosen tab.
     */
    private View playerGuardLayout, playerFansLayout, anchorGuardLayout, anchorFansLayout;

    //---------->===========普通用户
    private CircleImageView fansLogo;
    /**
     * Fans tab views found in whichever fans root matches the role; the tier rows, btnOpenFan,
     * fanRecycler and tvMineFansExp exist only for a viewer and stay null for an anchor.
     */
    private AppCompatImageView openFansListIcon, fansLevelIcon;
    private AppCompatTextView fansGroupNameText, monthExpText, monthRankText, fansMemberText;
    private ViewGroup memberLayout, monthExpLayout, rankLayout;
    private AppCompatTextView tvMineFansExp;
    private AppCompatCheckedTextView tvSilentFan, tvCoinSilentFan, tvLifeFan, tvCoinLifeFan, tvLoveFan, tvCoinLoveFan;
    private ViewGroup llSilentFan, llLifeFan, llLoveFan;
    private AppCompatTextView btnOpenFan;
    //<-------------------------

    //---------->===========主播身份
    private AppCompatImageView ivAnchorBack;
    /**
     * fansGroupLayout is bound only for an anchor; guardFansLayout is looked up in the dialog root
     * and hidden while a full guard or fans list is open.
     */
    private ViewGroup fanListLayout, topFansLayout, guardFansLayout, fansGroupLayout;
    private AppCompatTextView tvFansCount;
    /**
     * Pull-to-refresh container for the fans tab; its listeners choose between a member page and
     * the group summary by fanListLayout visibility.
     */
    private SmartRefreshLayout fansRefreshLayout;
    /**
     * fanRecycler holds the fans privileges and exists only for a viewer; fansRecycler is the
     * member list in either role.
     */
    private RecyclerView fansRecycler, fanRecycler;
    //<-------------------------

    private FansRankDialog fansRankDialog;
    private GuardIntroDialog guardIntroDialog;
    private GuardImageDialog guardImageDialog;
    /**
     * Fixed at construction; decides which layouts initViews binds and which branch many later
     * methods take.
     */
    private boolean isAnchor;
    /**
     * Top tab buttons; rbFans is hidden when the fans club preference is empty, rbGuard when the
     * dialog is opened by showForFans.
     */
    private AppCompatRadioButton rbGuard, rbFans;
    /**
     * Help icon; the intro it opens shows guard or fans content depending on isGuardTab.
     */
    private AppCompatImageView ivQaqGuardFans;
    //默认选择守护
    private boolean isGuardTab = true;
    //<========================================== 守护

    private int nextPage = 0;
    /**
     * Next fans member page; reset to 0 on refresh, and load-more stays enabled only while the
     * server returns a value above 0.
     */
    private int fansNextPage = 0;
    /**
     * Avatar stacks showing up to three top guards or fans.
     */
    private PileLayout guardPileLayout, fansPileLayout;
    private CircleImageView anchorLogo;
    private AppCompatTextView anchorNameText;//anchor name
    private AppCompatTextView guardCountText, tvLoveLevelTip, tvMyLoveLevel;
    /**
     * anchorId is the userId passed to a show method and keys the guard, fans and purchase
     * requests; targetId falls back to it when the caller passes an empty one.
     */
    private String anchorId, anchorName, targetId;
    /**
     * topGuardLayout is the guard summary and guardListLayout the full list; the list-open and
     * back clicks swap their visibility.
     */
    private ViewGroup topGuardLayout, guardListLayout;
    /**
     * tvGuardTab and tvManagerTab switch the full list between guards and managers; tvManagerTab,
     * tvListGuard and tvListManager are bound only for an anchor, which is why later code
     * null-checks them.
     */
    private AppCompatTextView tvGuardTab, tvManagerTab;
    /**
     * ivBack returns from the full guard list; ivQuestion is bound only for a viewer.
     */
    private AppCompatImageView ivBack, ivOpenGuardList, ivQuestion;
    private AppCompatTextView tvListManager, tvListGuard;
    /**
     * Refresh container and state view for the guard list; initGuardRecycler rewires their
     * listeners each time guard options finish loading.
     */
    private RefreshView guardRefreshView;
    private StateLayout guardStateLayout;
    private RecyclerView guardRecycler, guardPrivilegeRecycler;
    /**
     * Viewer-only progress area for the selected tier (max-level badge, upgrade tip, progress
     * bar), filled by refreshSelectedOption and updateUpgradeTip.
     */
    private AppCompatImageView ivMax;
    private TextView tvUpgradeTip;
    private ProgressBar homeProgress;
    /**
     * btnOpenGuard is viewer-only; its null value marks the anchor role in refreshSelectedOption,
     * and its label tells the purchase callbacks whether a purchase was a renewal.
     */
    private AppCompatTextView btnOpenGuard, lookMoreView;
    /**
     * Picture and caption of the guard-coming area, set by showGuardComingImage.
     */
    private AppCompatImageView ivGuardComing;
    private AppCompatTextView tvGuardComing;
    /**
     * Three guard tier rows; entries 0, 1 and 2 of guardOptions map to the silent, life and love
     * rows.
     */
    private ViewGroup llSilent, llLife, llLove;
    private AppCompatCheckedTextView tvSilentGuard, tvLifeGuard, tvLoveGuard, tvCoinSilentGuard, tvCoinLifeGuard, tvCoinLoveGuard;
    // 守护列表
    private List<GuardListEntityArray.GuardEntity> guardList;
    /**
     * Manager entries from the latest manager response, replaced whole each time.
     */
    private List<GuardListEntityArray.GuardEntity> managerList;
    /**
     * Backing list of guardListAdapter; refreshGuardList and switchListTab refill it with the
     * entries of guardList or managerList.
     */
    private List<GuardListEntityArray.GuardEntity> displayedGuards;
    //守护特权
    private List<GuardPrivilegeEntity> guardPrivileges;
    //守护等级
    private List<GuardOptionsEntity.GuardOption> guardOptions;
    // 头像堆叠展示的守护
    private List<GuardListEntityArray.GuardEntity> topGuards;
    //选中的守护等级
    private int selectedGuardIndex = 0;
    /**
     * Null until the first guard options request finishes; refreshGuardList does nothing while it
     * is null.
     */
    private GuardListAdapter guardListAdapter;
    private Context context;
    /**
     * Created on the first successful options response and updated field by field afterwards; the
     * guard list response also writes its total into it.
     */
    private GuardOptionsEntity guardOptionsEntity;
    //守护列表切换
    private int guardTab = 1;//1守护  2管家
    /**
     * State view for the fans member list, inside the fans root of the current role.
     */
    private StateLayout fansStateLayout;
    /**
     * Backs fansMemberAdapter; loadFansGroupInfo replaces its content with the summary's member
     * list, loadFansMembers with paged results.
     */
    private List<MineFansGroupEntity> fansMembers;
    /**
     * Copy of fansMembers from which the first three avatars of the fans stack are taken.
     */
    private List<MineFansGroupEntity> fansTopMembers;
    /**
     * Selected fans tier, 1 to 3, set by selectFansCost and sent with the join request.
     */
    private int fansTypeLevel = 1;

    //<------------------------------- > 守护
    private List<GuardPrivilegeEntity> fansPrivileges;
    /**
     * Tier costs from the latest fans options response, indexed by tier minus 1.
     */
    private List<FansOptionsEntity.FansCostEntity> fansCosts;
    /**
     * Fans group id from the options response; 0 until it loads, and the rename click refuses
     * while it is 0.
     */
    private long fansGroupId;

    /**
     * Builds all views at once, so the role passed here fixes which layout the fields point into
     * for the dialog's whole life.
     */
    public GuardFansDialog(@NonNull Context context, boolean isAnchor, Activity activity) {
        super(context, R.style.NoTitle_Dialog);
        this.context = context;
        this.isAnchor = isAnchor;
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_guard_fans);
        // The window may be null; then size and gravity stay at the theme's defaults.
        Window window = getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setWindowAnimations(R.style.Dialog_Anim_Slide);
            params = window.getAttributes();
            // Portrait: full screen width at the bottom. Landscape: width set to the screen's
            // height, the shorter side, pinned to the bottom end; on a display about 2340 by 1080
            // in landscape the panel is about 1080 px wide.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = context.getResources().getDisplayMetrics().widthPixels;
                window.setGravity(Gravity.BOTTOM);
            } else {
                params.width = context.getResources().getDisplayMetrics().heightPixels;
                window.setGravity(Gravity.END | Gravity.BOTTOM);
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Back presses and outside touches both close the dialog, and a cancel goes through the
        // overridden dismiss.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        rbGuard = findViewById(R.id.rb_guard);
        rbFans = findViewById(R.id.rb_fans);
        // When the fans club preference is absent or empty, the fans tab button is removed and the
        // guard button centred.
        if (TextUtils.isEmpty(AppPreferences.getInstance(context).getString("key_fans_club_control"))){
            rbFans.setVisibility(View.GONE);
            rbGuard.setGravity(Gravity.CENTER);
        }
        // The four roots, the help icon and guardFansLayout come from the dialog root; the
        // remaining views are looked up inside the role's roots, since ids such as recycler_view
        // and state_layout repeat across layouts.
        anchorGuardLayout = findViewById(R.id.anchor_guard_layout);
        playerGuardLayout = findViewById(R.id.player_guard_layout);
        anchorFansLayout = findViewById(R.id.anchor_fans_layout);
        playerFansLayout = findViewById(R.id.player_fans_layout);
        ivQaqGuardFans = findViewById(R.id.ic_qaq_guard_fans);
        guardFansLayout = findViewById(R.id.guard_fans_layout);
        rbFans.setOnClickListener(this);
        rbGuard.setOnClickListener(this);
        ivQaqGuardFans.setOnClickListener(this);
        // The guard tab starts checked, matching isGuardTab's initial true.
        rbGuard.setChecked(true);
        if (isAnchor) {
            rbGuard.setText(context.getString(R.string.my_guards));
            rbFans.setText(context.getString(R.string.my_fans));
            //----------------------------->主播守护
            anchorGuardLayout.setVisibility(View.VISIBLE);
            playerGuardLayout.setVisibility(View.GONE);
            // Anchor guard views include the guard and manager list tabs but no tier rows,
            // privileges or open button.
            anchorLogo = anchorGuardLayout.findViewById(R.id.ic_anchor_logo);
            anchorNameText = anchorGuardLayout.findViewById(R.id.tv_anchor_name);
            guardCountText = anchorGuardLayout.findViewById(R.id.tv_guard_count);
            guardPileLayout = anchorGuardLayout.findViewById(R.id.guard_list);
            topGuardLayout = anchorGuardLayout.findViewById(R.id.top_guard_layout);
            guardListLayout = anchorGuardLayout.findViewById(R.id.guardlist_layout);
            ivBack = anchorGuardLayout.findViewById(R.id.icon_back);
            ivOpenGuardList = anchorGuardLayout.findViewById(R.id.iv_openGuardList);
            tvListGuard = anchorGuardLayout.findViewById(R.id.tv_listGuard);
            tvListManager = anchorGuardLayout.findViewById(R.id.tv_listManager);
            tvManagerTab = anchorGuardLayout.findViewById(R.id.tv_Manager);
            tvGuardTab = anchorGuardLayout.findViewById(R.id.tv_Guard);
            guardRefreshView = anchorGuardLayout.findViewById(R.id.refresh_layout);
            guardStateLayout = anchorGuardLayout.findViewById(R.id.state_layout);
            guardRecycler = anchorGuardLayout.findViewById(R.id.recycler_view);

            tvListGuard.setOnClickListener(this);
            ivOpenGuardList.setOnClickListener(this);
            tvGuardTab.setOnClickListener(this);
            tvManagerTab.setOnClickListener(this);
            ivBack.setOnClickListener(this);
            tvListManager.setOnClickListener(this);

            //------------------------->主播粉丝团
            fansLogo = anchorFansLayout.findViewById(R.id.ic_anchor_fans_logo);
            fansGroupLayout = anchorFansLayout.findViewById(R.id.fans_group_layout);
            fansLevelIcon = anchorFansLayout.findViewById(R.id.ic_fans_level);
            fansGroupNameText = anchorFansLayout.findViewById(R.id.tv_fans_group_name);
            fansPileLayout = anchorFansLayout.findViewById(R.id.fans_list);
            openFansListIcon = anchorFansLayout.findViewById(R.id.iv_openFansList);
            monthExpText = anchorFansLayout.findViewById(R.id.tv_month_exp);
            rankLayout = anchorFansLayout.findViewById(R.id.rank_layout);
            monthRankText = anchorFansLayout.findViewById(R.id.tv_month_rank);
            memberLayout = anchorFansLayout.findViewById(R.id.member_layout);
            monthExpLayout = anchorFansLayout.findViewById(R.id.month_exp_layout);
            fansMemberText = anchorFansLayout.findViewById(R.id.tv_fans_member);
            topFansLayout = anchorFansLayout.findViewById(R.id.top_fans_layout);
            fanListLayout = anchorFansLayout.findViewById(R.id.fanlist_layout);
            ivAnchorBack = anchorFansLayout.findViewById(R.id.ic_anchor_back);
            tvFansCount = anchorFansLayout.findViewById(R.id.tv_fans_count);
            fansRefreshLayout = anchorFansLayout.findViewById(R.id.smart_refresh_layout);
            fansRecycler = anchorFansLayout.findViewById(R.id.recycler_view);
            fansStateLayout = anchorFansLayout.findViewById(R.id.state_layout);
            // The anchor's fans root has its own back id; onClick treats it like the viewer's back
            // id.
            ivAnchorBack.setOnClickListener(this);
            rankLayout.setOnClickListener(this);
            memberLayout.setOnClickListener(this);
            monthExpLayout.setOnClickListener(this);
            fansGroupLayout.setOnClickListener(this);
            fansPileLayout.setOnClickListener(this);
            openFansListIcon.setOnClickListener(this);
        } else {
            rbGuard.setText(context.getString(R.string.ta_guards));
            rbFans.setText(context.getString(R.string.ta_fans));
            //----------------------------->普通用户守护
            anchorGuardLayout.setVisibility(View.GONE);
            playerGuardLayout.setVisibility(View.VISIBLE);
            // Viewer guard views: tier rows with prices, the privilege list, progress and level,
            // the open and upgrade buttons, but no manager tab.
            anchorLogo = playerGuardLayout.findViewById(R.id.ic_anchor_logo);
            anchorNameText = playerGuardLayout.findViewById(R.id.tv_anchor_name);
            guardCountText = playerGuardLayout.findViewById(R.id.tv_guard_count);
            guardPileLayout = playerGuardLayout.findViewById(R.id.guard_list);
            guardPrivilegeRecycler = playerGuardLayout.findViewById(R.id.guard_rv);
            topGuardLayout = playerGuardLayout.findViewById(R.id.top_guard_layout);
            guardListLayout = playerGuardLayout.findViewById(R.id.guardlist_layout);
            llSilent = playerGuardLayout.findViewById(R.id.ll_silent);
            llLife = playerGuardLayout.findViewById(R.id.ll_life);
            llLove = playerGuardLayout.findViewById(R.id.ll_love);
            tvSilentGuard = playerGuardLayout.findViewById(R.id.tv_silentGuard);
            tvLifeGuard = playerGuardLayout.findViewById(R.id.tv_lifeGuard);
            tvLoveGuard = playerGuardLayout.findViewById(R.id.tv_loveGuard);
            tvCoinSilentGuard = playerGuardLayout.findViewById(R.id.tv_coin_silent_guard);
            tvCoinLifeGuard = playerGuardLayout.findViewById(R.id.tv_coin_life_guard);
            tvCoinLoveGuard = playerGuardLayout.findViewById(R.id.tv_coin_love_guard);
            lookMoreView = playerGuardLayout.findViewById(R.id.look_more);
            ivGuardComing = playerGuardLayout.findViewById(R.id.iv_guard_coming);
            tvGuardComing = playerGuardLayout.findViewById(R.id.tv_guard_coming1);
            guardRefreshView = playerGuardLayout.findViewById(R.id.refresh_layout);
            guardStateLayout = playerGuardLayout.findViewById(R.id.state_layout);
            guardRecycler = playerGuardLayout.findViewById(R.id.recycler_view);
            ivMax = playerGuardLayout.findViewById(R.id.iv_max);
            homeProgress = playerGuardLayout.findViewById(R.id.home_progress);
            tvMyLoveLevel = playerGuardLayout.findViewById(R.id.tv_figure_my_love_level);
            tvLoveLevelTip = playerGuardLayout.findViewById(R.id.tv_love_level_need_to_upgrade);
            btnOpenGuard = playerGuardLayout.findViewById(R.id.btn_openGuard);
            ivBack = playerGuardLayout.findViewById(R.id.icon_back);
            ivOpenGuardList = playerGuardLayout.findViewById(R.id.iv_openGuardList);
            ivQuestion = playerGuardLayout.findViewById(R.id.iv_question_guard);
            tvGuardTab = playerGuardLayout.findViewById(R.id.tv_Guard);
            tvUpgradeTip = playerGuardLayout.findViewById(R.id.tv_update_grade_tip);
            // btnUpdateGrade is declared near the end of the class and is bound only here, for a
            // viewer.
            btnUpdateGrade = playerGuardLayout.findViewById(R.id.btn_update_grade);
            ivQuestion.setOnClickListener(this);
            ivOpenGuardList.setOnClickListener(this);
            tvGuardTab.setOnClickListener(this);
            ivBack.setOnClickListener(this);
            btnOpenGuard.setOnClickListener(this);
            llSilent.setOnClickListener(this);
            llLife.setOnClickListener(this);
            llLove.setOnClickListener(this);
            lookMoreView.setOnClickListener(this);
            btnUpdateGrade.setOnClickListener(this);

            //------------------------->主播粉丝团
            fansLogo = playerFansLayout.findViewById(R.id.ic_anchor_fans_logo);
            fansLevelIcon = playerFansLayout.findViewById(R.id.ic_fans_level);
            fansGroupNameText = playerFansLayout.findViewById(R.id.tv_fans_group_name);
            fansPileLayout = playerFansLayout.findViewById(R.id.fans_list);
            openFansListIcon = playerFansLayout.findViewById(R.id.iv_openFansList);
            monthExpText = playerFansLayout.findViewById(R.id.tv_month_exp);
            rankLayout = playerFansLayout.findViewById(R.id.rank_layout);
            monthRankText = playerFansLayout.findViewById(R.id.tv_month_rank);
            memberLayout = playerFansLayout.findViewById(R.id.member_layout);
            monthExpLayout = playerFansLayout.findViewById(R.id.month_exp_layout);
            fansMemberText = playerFansLayout.findViewById(R.id.tv_fans_member);
            tvMineFansExp = playerFansLayout.findViewById(R.id.tv_mine_fans_exp);
            llSilentFan = playerFansLayout.findViewById(R.id.ll_silent_fan);
            tvSilentFan =  playerFansLayout.findViewById(R.id.tv_silentFan);
            tvCoinSilentFan = playerFansLayout.findViewById(R.id.tv_coin_silent_fan);
            llLifeFan = playerFansLayout.findViewById(R.id.ll_life_fan);
            tvLifeFan =  playerFansLayout.findViewById(R.id.tv_lifeFan);
            tvCoinLifeFan = playerFansLayout.findViewById(R.id.tv_coin_life_fan);
            llLoveFan = playerFansLayout.findViewById(R.id.ll_love_fan);
            tvLoveFan =  playerFansLayout.findViewById(R.id.tv_loveFan);
            tvCoinLoveFan = playerFansLayout.findViewById(R.id.tv_coin_love_fan);
            fanRecycler = playerFansLayout.findViewById(R.id.fan_rv);

            btnOpenFan = playerFansLayout.findViewById(R.id.btn_openFan);
            topFansLayout = playerFansLayout.findViewById(R.id.top_fans_layout);
            fanListLayout = playerFansLayout.findViewById(R.id.fanlist_layout);
            // The viewer's back id differs from the anchor's; both go to the same onClick case.
            ivAnchorBack = playerFansLayout.findViewById(R.id.ic_player_back);
            tvFansCount = playerFansLayout.findViewById(R.id.tv_fans_count);
            fansRefreshLayout = playerFansLayout.findViewById(R.id.smart_refresh_layout);
            fansRecycler = playerFansLayout.findViewById(R.id.recycler_view);
            fansStateLayout = playerFansLayout.findViewById(R.id.state_layout);

            ivAnchorBack.setOnClickListener(this);
            btnOpenFan.setOnClickListener(this);
            llSilentFan.setOnClickListener(this);
            llLifeFan.setOnClickListener(this);
            llLoveFan.setOnClickListener(this);

            memberLayout.setOnClickListener(this);
            monthExpLayout.setOnClickListener(this);
            rankLayout.setOnClickListener(this);
            fansPileLayout.setOnClickListener(this);
            openFansListIcon.setOnClickListener(this);
        }
    }

    /**
     * 选择 粉丝团 属性
     *
     * @param position
     */
    private void selectFansCost(int position) {
        // Without loaded costs a tier click does nothing; costs arrive only through bindFansCost.
        if (fansCosts == null || fansCosts.size() <= 0) {
            return;
        }
        // Every tier's checked state and background are cleared before the chosen one is marked; a
        // position outside 1 to 3 leaves none marked.
        btnOpenFan.setEnabled(true);
        fansTypeLevel = position;
        tvSilentFan.setChecked(false);
        tvCoinSilentFan.setChecked(false);
        tvLifeFan.setChecked(false);
        tvCoinLifeFan.setChecked(false);
        tvLoveFan.setChecked(false);
        tvCoinLoveFan.setChecked(false);
        llSilentFan.setBackgroundResource(R.drawable.shape_guard_bg);
        llLifeFan.setBackgroundResource(R.drawable.shape_guard_bg);
        llLoveFan.setBackgroundResource(R.drawable.shape_guard_bg);
        if (position == 1) {
            tvSilentFan.setChecked(true);
            tvCoinSilentFan.setChecked(true);
            llSilentFan.setBackgroundResource(R.drawable.shape_fans_checked_bg);
        } else if (position == 2) {
            tvLifeFan.setChecked(true);
            tvCoinLifeFan.setChecked(true);
            llLifeFan.setBackgroundResource(R.drawable.shape_fans_checked_bg);
        } else if (position == 3) {
            tvLoveFan.setChecked(true);
            tvCoinLoveFan.setChecked(true);
            llLoveFan.setBackgroundResource(R.drawable.shape_fans_checked_bg);
        }
        // position is 1-based, so the cost index is position minus 1. A non-zero expiry means this
        // tier is already held: the button shows the renew text with the formatted expiry in
        // brackets; 0 shows the join text in bold. Any exception here, such as a missing cost at
        // that index, is dropped and the label keeps its previous text.
        try {
            if (fansCosts.get(position - 1).getExpireAt() != 0) {
                String time = "(" + UserInfoUtils.formatExpireTime(context, fansCosts.get(position - 1).getExpireAt()) + ")";
                btnOpenFan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                RankUtils.setTwoPartText(context, btnOpenFan, context.getString(R.string.at_once_xufei), time, R.color.color_white, R.color.color_white, 1, Typeface.NORMAL);
            } else {
                btnOpenFan.setText(R.string.join_fans);
                btnOpenFan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } catch (Exception e) {
        }
        // Privileges are rebuilt even when the label could not be set.
        bindFansPrivileges(position);
    }

    /**
     * 初始化粉丝团特权列表
     */
    private void bindFansPrivileges(int position) {
        // Builds four entries for tiers 1 to 3: two shared ones, a single free gift with a
        // tier-specific icon, and the exclusive gift; any other position gives three entries.
        fansPrivileges = new ArrayList<>();
        fansPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.exclusive_comment_flag), R.drawable.icon_fans_comment_flag));
        fansPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.special_data_card), R.drawable.icon_fans_data_card));
        switch (position) {
            case 1: {
                String value = context.getString(R.string.free_gift) + "*1";
                fansPrivileges.add(new GuardPrivilegeEntity(value, R.drawable.icon_silent_free_gift));
            }
            break;
            case 2: {
                String value = context.getString(R.string.free_gift) + "*1";
                fansPrivileges.add(new GuardPrivilegeEntity(value, R.drawable.icon_life_free_gift));
            }
            break;
            case 3: {
                String value = context.getString(R.string.free_gift) + "*1";
                fansPrivileges.add(new GuardPrivilegeEntity(value, R.drawable.icon_love_free_gift));
            }
            break;
        }
        fansPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.exclusive_gift), R.drawable.icon_fans_exclusive_gift));
        // A new horizontal layout manager and adapter are set on every call, replacing the
        // previous ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fansPrivilegeAdapter = new GuardPrivilegeAdapter(activity, fansPrivileges, false);
        fanRecycler.setLayoutManager(layoutManager);
        fanRecycler.setAdapter(fansPrivilegeAdapter);
    }

    /**
     * Entries buildAdvancePrivileges appended to guardPrivileges last time, kept so the next tier
     * choice can remove them before adding its own.
     */
    List<GuardPrivilegeEntity> tempPrivileges = new ArrayList<>();

    /**
     * Viewer only: guardPrivilegeRecycler and the tier views are null for an anchor. Builds four
     * base privileges, whose entry at index 2 is the experience bonus that refreshSelectedOption
     * relabels, then fills the tier rows from guardOptions.
     */
    private void bindGuardPrivileges() {
        guardPrivileges = new ArrayList<>();
        guardPrivileges.clear();
        guardPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.exclusive_recommend_bg), R.mipmap.live_guard_recommend_bg));
        guardPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.exclusive_avatar), R.mipmap.live_guard_avatar2));
        guardPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.experience_add_half), R.mipmap.live_guard_exprience));
        guardPrivileges.add(new GuardPrivilegeEntity(context.getString(R.string.exclusive_gift), R.mipmap.live_guard_exclusive_gift));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        guardPrivilegeAdapter = new GuardPrivilegeAdapter(activity, guardPrivileges, true);
        guardPrivilegeRecycler.setLayoutManager(layoutManager);
        guardPrivilegeRecycler.setAdapter(guardPrivilegeAdapter);
        // Without options the privileges still show, but the tier rows keep their layout text.
        if (guardOptionsEntity == null) return;
        guardOptions = guardOptionsEntity.getList();
        if (guardOptions == null || guardOptions.size() == 0) {
            return;
        }

        // Reads entries 0, 1 and 2, so it relies on the server sending at least three options; an
        // empty title keeps the row's existing text.
        GuardOptionsEntity.GuardOption option = guardOptions.get(0);
        if (!TextUtils.isEmpty(option.getGuardian_title())) {
            tvSilentGuard.setText(option.getGuardian_title());
        }
        option = guardOptions.get(1);
        if (!TextUtils.isEmpty(option.getGuardian_title())) {
            tvLifeGuard.setText(option.getGuardian_title());
        }
        option = guardOptions.get(2);
        if (!TextUtils.isEmpty(option.getGuardian_title())) {
            tvLoveGuard.setText(option.getGuardian_title());
        }
        // Each price line formats the tier's monthly coin value into guard_coin_monthly.
        tvCoinSilentGuard.setText(String.format(context.getString(R.string.guard_coin_monthly), guardOptions.get(0).getMonth_guardian_ecoin()));
        tvCoinLifeGuard.setText(String.format(context.getString(R.string.guard_coin_monthly), guardOptions.get(1).getMonth_guardian_ecoin()));
        tvCoinLoveGuard.setText(String.format(context.getString(R.string.guard_coin_monthly), guardOptions.get(2).getMonth_guardian_ecoin()));
        // Applies selectedGuardIndex, which showForGuard set, to the rows, the button and the
        // privileges.
        refreshSelectedOption();
    }

    /**
     * 绑定粉丝团的价格
     *
     * @param costEntityList
     */
    private void bindFansCost(List<FansOptionsEntity.FansCostEntity> costEntityList) {
        // Keeps its own copy of the costs. Entries 0 to 2 are read, so three costs are expected; a
        // null entry leaves its row unchanged.
        fansCosts = new ArrayList<>();
        fansCosts.clear();
        fansCosts.addAll(costEntityList);
        if (fansCosts.size() <= 0) {
            return;
        }
        FansOptionsEntity.FansCostEntity entity = fansCosts.get(0);
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getName())) {
                tvSilentFan.setText(entity.getName());
            }
            tvCoinSilentFan.setText(String.format(getContext().getString(R.string.guard_coin_monthly), entity.getPrice()));
        }
        entity = fansCosts.get(1);
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getName())) {
                tvLifeFan.setText(entity.getName());
            }
            tvCoinLifeFan.setText(String.format(getContext().getString(R.string.guard_coin_monthly), entity.getPrice()));
        }
        entity = fansCosts.get(2);
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getName())) {
                tvLoveFan.setText(entity.getName());
            }
            tvCoinLoveFan.setText(String.format(getContext().getString(R.string.guard_coin_monthly), entity.getPrice()));
        }
        // After the costs arrive the viewer starts on tier 1, which also rebuilds the fans
        // privileges and the button label.
        selectFansCost(1);
    }

    /**
     * Removes the previous tier's extra privileges, then appends the selected tier's. For tier
     * index 2 a manager entry goes first without a flag, and code 5 is skipped so it is not listed
     * twice. Codes 1 to 4 map to join, form, gift and comment entries carrying flag 1 when the
     * option's isAdvance is false, else 0; other codes add nothing. Example: index 1, isAdvance
     * false, advancePrivileges [1, 3, 9] adds join and gift with flag 1, growing the list from 4
     * to 6.
     */
    private void buildAdvancePrivileges() {
        if (tempPrivileges.size() > 0) {
            guardPrivileges.removeAll(tempPrivileges);
            tempPrivileges.clear();
        }
        boolean hasOpenGuard = false;
        hasOpenGuard = !guardOptions.get(selectedGuardIndex).isAdvance;
        GuardPrivilegeEntity guardPrivilegeEntity = null;
        if (selectedGuardIndex == 2) {
            guardPrivilegeEntity = new GuardPrivilegeEntity(context.getString(R.string.update_grade_manager), R.mipmap.ic_update_guard_manager);
            tempPrivileges.add(guardPrivilegeEntity);
        }
        if (guardOptions.get(selectedGuardIndex).advancePrivileges != null && guardOptions.get(selectedGuardIndex).advancePrivileges.size() > 0) {
            for (int i = 0; i < guardOptions.get(selectedGuardIndex).advancePrivileges.size(); i++) {
                guardPrivilegeEntity = null;
                int privilege = guardOptions.get(selectedGuardIndex).advancePrivileges.get(i);
                if (privilege == 1) {
                    guardPrivilegeEntity = new GuardPrivilegeEntity(context.getString(R.string.update_grade_join), R.mipmap.ic_update_guard_join, hasOpenGuard ? 1 : 0);
                } else if (privilege == 2) {
                    guardPrivilegeEntity = new GuardPrivilegeEntity(context.getString(R.string.update_grade_form), R.mipmap.ic_update_guard_form, hasOpenGuard ? 1 : 0);
                } else if (privilege == 3) {
                    guardPrivilegeEntity = new GuardPrivilegeEntity(context.getString(R.string.update_grade_gift), R.mipmap.ic_update_guard_gift, hasOpenGuard ? 1 : 0);
                } else if (privilege == 4) {
                    guardPrivilegeEntity = new GuardPrivilegeEntity(context.getString(R.string.update_grade_comment), R.mipmap.ic_update_guard_comment, hasOpenGuard ? 1 : 0);
                } else if (privilege == 5 && selectedGuardIndex != 2) {//第三档已在前面加入管家特权
                    guardPrivilegeEntity = new GuardPrivilegeEntity(context.getString(R.string.update_grade_manager), R.mipmap.ic_update_guard_manager, hasOpenGuard ? 1 : 0);
                }
                if (guardPrivilegeEntity == null) continue;
                tempPrivileges.add(guardPrivilegeEntity);
            }
        }
        guardPrivileges.addAll(tempPrivileges);
    }

    /**
     * Resets the dialog to the guard tab and its summary screen for the role, so the next show
     * starts there whichever tab was open, and unregisters from EventBus, which the show methods
     * register.
     */
    @Override
    public void dismiss() {
        rbGuard.setChecked(true);
        rbGuard.setTypeface(Typeface.DEFAULT_BOLD);
        guardTab = 1;
        if (isAnchor) {
            anchorGuardLayout.setVisibility(View.VISIBLE);
            playerGuardLayout.setVisibility(View.GONE);
            anchorFansLayout.setVisibility(View.GONE);
            playerFansLayout.setVisibility(View.GONE);
        } else {
            anchorGuardLayout.setVisibility(View.GONE);
            playerGuardLayout.setVisibility(View.VISIBLE);
            anchorFansLayout.setVisibility(View.GONE);
            playerFansLayout.setVisibility(View.GONE);
        }
        topGuardLayout.setVisibility(View.VISIBLE);
        guardFansLayout.setVisibility(View.VISIBLE);
        topFansLayout.setVisibility(View.VISIBLE);
        // Both full lists are hidden and both summaries shown again.
        fanListLayout.setVisibility(View.GONE);
        guardListLayout.setVisibility(View.GONE);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.dismiss();
    }

    /**
     * Viewer only. If any option has open_status 1, the configured default picture is loaded with
     * its caption hidden, or the built-in no-guard picture is shown with the caption when no
     * picture is set; with no opened tier only the caption is made visible.
     */
    public void showGuardComingImage() {
        if (isAnchor) {
            return;
        }
        if (guardOptionsEntity == null || guardOptionsEntity.getList() == null || guardOptionsEntity.getList().isEmpty()) {
            return;
        }
        boolean hasOpenGuard = false;
        for (int i = 0; i < guardOptionsEntity.getList().size(); i++) {
            if (guardOptionsEntity.getList().get(i).getOpen_status() == 1) {
                hasOpenGuard = true;
                break;
            }
        }
        if (hasOpenGuard) {
            if (TextUtils.isEmpty(guardOptionsEntity.getDefault_image_pic())) {
                ivGuardComing.setImageResource(R.drawable.no_guard_coming);
                tvGuardComing.setVisibility(View.VISIBLE);
                return;
            }
            PicLoadUtils.loadImage(context, ivGuardComing, guardOptionsEntity.getDefault_image_pic());
            tvGuardComing.setVisibility(View.GONE);
        } else {
            tvGuardComing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择守护的某一项
     */
    public void refreshSelectedOption() {
        // btnOpenGuard is null for an anchor, so the method stops here in that role.
        if (btnOpenGuard == null) {
            return;
        }
        // The button is enabled before the data checks, so it is clickable even when no option can
        // be applied yet.
        btnOpenGuard.setEnabled(true);
        // A selectedGuardIndex past the end of the options ends here; index 3 with three options
        // would otherwise fail on the reads below.
        if (guardOptionsEntity == null || guardOptions == null || selectedGuardIndex >= guardOptions.size()) return;
        // The adapter's level is 1-based: index 0 is level 1.
        guardPrivilegeAdapter.setSelectedLevel(selectedGuardIndex + 1);
        tvSilentGuard.setChecked(false);
        tvCoinSilentGuard.setChecked(false);
        tvLifeGuard.setChecked(false);
        tvCoinLifeGuard.setChecked(false);
        tvLoveGuard.setChecked(false);
        tvCoinLoveGuard.setChecked(false);
        llSilent.setBackgroundResource(R.drawable.shape_guard_bg);
        llLife.setBackgroundResource(R.drawable.shape_guard_bg);
        llLove.setBackgroundResource(R.drawable.shape_guard_bg);
        // Index 2 of guardPrivileges is the experience entry from bindGuardPrivileges: tier 0
        // shows the half bonus text, tiers 1 and 2 the double one.
        switch (selectedGuardIndex) {
            case 0: {
                guardPrivileges.get(2).setText(context.getString(R.string.experience_add_half));
                tvSilentGuard.setChecked(true);
                tvCoinSilentGuard.setChecked(true);
                llSilent.setBackgroundResource(R.drawable.shape_guard_checked_bg);
            }
            break;
            case 1: {
                guardPrivileges.get(2).setText(context.getString(R.string.experience_add_double));
                tvLifeGuard.setChecked(true);
                tvCoinLifeGuard.setChecked(true);
                llLife.setBackgroundResource(R.drawable.shape_guard_checked_bg);
            }
            break;
            case 2: {
                guardPrivileges.get(2).setText(context.getString(R.string.experience_add_double));
                tvLoveGuard.setChecked(true);
                tvCoinLoveGuard.setChecked(true);
                llLove.setBackgroundResource(R.drawable.shape_guard_checked_bg);
            }
            break;
        }
        guardPrivilegeAdapter.notifyDataSetChanged();
        // The selected option supplies the progress, level number, max-level badge and upgrade
        // tip.
        GuardOptionsEntity.GuardOption guardOption = guardOptions.get(selectedGuardIndex);
        homeProgress.setProgress(guardOption.getUpgrade_progress());
        tvMyLoveLevel.setText(guardOption.getGuardian_level() + "");
        if (guardOption.isIs_level_max()) {//是否满级
            ivMax.setVisibility(View.VISIBLE);
        } else {
            ivMax.setVisibility(View.GONE);
        }
        tvLoveLevelTip.setText(guardOption.getUpgrade_tips());
        // An opened tier shows the renew text with the bracketed expiry on a second line; the
        // purchase callbacks later compare this label with at_once_open to tell a renewal from a
        // first purchase.
        if (guardOption.getOpen_status() == 1) {
            String time = "(" + UserInfoUtils.formatExpireTime(context, guardOption.getExpire_time()) + ")";
            btnOpenGuard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RankUtils.setTwoPartText(context, btnOpenGuard, context.getString(R.string.at_once_xufei), "\n" + time, R.color.color_white, R.color.color_white, 1, Typeface.NORMAL);
        } else {
            btnOpenGuard.setText(R.string.at_once_open);
            btnOpenGuard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // updateUpgradeTip may replace the tip text set just above, and buildAdvancePrivileges
        // then swaps in the selected tier's extra privileges.
        updateUpgradeTip();
        buildAdvancePrivileges();
    }

    /**
     * Opens straight on the fans tab with the guard tab button hidden; no guard data is loaded,
     * only the fans list setup, whose automatic refresh loads the group summary while the member
     * list is hidden.
     */
    public void showForFans(String imUrl, String anchorName, String targetId, String userId) {
        // selectedGuardIndex is kept from the last guard show and only clamped to 0 if negative.
        if (selectedGuardIndex <= -1) {
            selectedGuardIndex = 0;
        }
        this.anchorName = anchorName;
        // An empty targetId falls back to the userId, which also becomes anchorId for the
        // requests.
        this.targetId = TextUtils.isEmpty(targetId) ? userId : targetId;
        anchorId = userId;
        // EventBus rejects a second registration of the same subscriber, so an earlier one is
        // removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        // Only fansLogo gets the head image here; anchorLogo keeps whatever it had.
        UserBadgeUtils.loadHeadImage(context, imUrl, fansLogo);
        anchorNameText.setText(this.anchorName);
        rbGuard.setVisibility(View.GONE);
        rbFans.setGravity(Gravity.CENTER);
        rbFans.setChecked(true);
        isGuardTab = false;
        rbFans.setTypeface(Typeface.DEFAULT_BOLD);

        anchorGuardLayout.setVisibility(View.GONE);
        playerGuardLayout.setVisibility(View.GONE);
        anchorFansLayout.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        playerFansLayout.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        initFansList();
        // super.show runs last, after the views are set; the network callbacks check isShowing, so
        // results arriving after dismiss are dropped.
        super.show();
    }


    /**
     * Opens on the guard tab with tier selectedPosition preselected, clamped to 0 when negative,
     * and reloads the guard options, the guard list and the fans data.
     */
    public void showForGuard(String imUrl, String anchorName, String targetId, String userId, int selectedPosition) {
        selectedGuardIndex = selectedPosition;
        if (selectedGuardIndex <= -1) {
            selectedGuardIndex = 0;
        }
        this.anchorName = anchorName;
        this.targetId = TextUtils.isEmpty(targetId) ? userId : targetId;
        anchorId = userId;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        rbGuard.setVisibility(View.VISIBLE);
        // Left alignment undoes the centring that showForFans applies to rbFans.
        rbFans.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        rbGuard.setChecked(true);
        isGuardTab = true;
        rbGuard.setTypeface(Typeface.DEFAULT_BOLD);

        // All four roots are hidden first, then only the guard root for the role is shown.
        anchorGuardLayout.setVisibility(View.GONE);
        playerGuardLayout.setVisibility(View.GONE);
        anchorFansLayout.setVisibility(View.GONE);
        playerFansLayout.setVisibility(View.GONE);

        if (isAnchor) {
            anchorGuardLayout.setVisibility(View.VISIBLE);
        } else {
            playerGuardLayout.setVisibility(View.VISIBLE);
        }
        UserBadgeUtils.loadHeadImage(context, imUrl, anchorLogo);
        UserBadgeUtils.loadHeadImage(context, imUrl, fansLogo);
        anchorNameText.setText(this.anchorName);
        refreshAllData();
        super.show();
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every clickable view; ids absent from the current role's layout never
        // reach it.
        switch (v.getId()) {
            case R.id.ic_qaq_guard_fans:
            case R.id.iv_question_guard: {
                // Portrait opens the intro as an activity; landscape stays in place with a reused
                // intro dialog. Both receive isGuardTab to pick guard or fans content.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    context.startActivity(new Intent(context, GuardLevelIntroActivity.class).putExtra("guard_or_fan", isGuardTab));
                } else {
                    if (guardIntroDialog == null) {
                        guardIntroDialog = new GuardIntroDialog(context);
                    }
                    guardIntroDialog.showIntro(isGuardTab);

                }
            }
            break;
            // Opens the full list on the guard tab and requests both guards and managers, so both
            // tab counts are filled. The list is sized to three fifths of the full display height
            // from Resources.getSystem(), for example 1404 px on a 2340 px screen.
            case R.id.iv_openGuardList:
                guardTab = 1;
                switchListTab();
                loadGuardList(false);
                loadGuardManagers(false);
                guardListLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3 * Resources.getSystem().getDisplayMetrics().heightPixels / 5));
                guardListLayout.setVisibility(View.VISIBLE);
                topGuardLayout.setVisibility(View.GONE);
                guardFansLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_listGuard:
                // A tab already in the selected state is not reloaded.
                if (tvListGuard.isSelected()) {
                    return;
                }
                guardTab = 1;
                switchListTab();
                loadGuardList(false);
                break;
            case R.id.tv_listManager:
                if (tvListManager.isSelected()) {
                    return;
                }
                guardTab = 2;
                switchListTab();
                loadGuardManagers(false);
                break;
            case R.id.tv_Guard:
                if (tvGuardTab.isSelected()) {
                    return;
                }
                guardTab = 1;
                switchListTab();
                loadGuardList(false);
                break;
            case R.id.tv_Manager:
                if (tvManagerTab.isSelected()) {
                    return;
                }
                guardTab = 2;
                switchListTab();
                loadGuardManagers(false);
                break;
            // Back from the full guard list to the summary and the tab area.
            case R.id.icon_back:
                topGuardLayout.setVisibility(View.VISIBLE);
                guardFansLayout.setVisibility(View.VISIBLE);
                guardListLayout.setVisibility(View.GONE);
                break;
            // Tier rows set selectedGuardIndex to 0, 1 or 2 and redraw the selection.
            case R.id.ll_silent: {
                selectedGuardIndex = 0;
                refreshSelectedOption();
            }
            break;
            case R.id.ll_life: {
                selectedGuardIndex = 1;
                refreshSelectedOption();
            }
            break;
            case R.id.ll_love: {
                selectedGuardIndex = 2;
                refreshSelectedOption();
            }
            break;
            case R.id.btn_openGuard: {
                // A purchase needs loaded options; otherwise a fixed message is shown.
                if (guardOptions != null && !guardOptions.isEmpty()) {
                    buyGuardOrFans(true);
                } else {
                    ToastUtils.showMessage(getContext(), "暂时不能开通");
                }
            }
            break;
            case R.id.look_more: {
                // anchorId is passed under the extra key anchor_name; in landscape the reused
                // images dialog receives the same id.
                if (context.getResources().getConfiguration()
                        .orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Intent intent = new Intent(context, GuardImageActivity.class);
                    intent.putExtra("anchor_name", anchorId);
                    context.startActivity(intent);
                } else {
                    if (guardImageDialog == null) {
                        guardImageDialog = new GuardImageDialog(context);
                    }
                    guardImageDialog.showGuardImages(anchorId);
                }
            }
            break;
            case R.id.iv_openFansList:
            case R.id.member_layout:
            // Opening the member list always starts again from page 0.
            case R.id.fans_list: {
                fanListLayout.setVisibility(View.VISIBLE);
                guardFansLayout.setVisibility(View.GONE);
                topFansLayout.setVisibility(View.GONE);
                loadFansMembers(false);
            }
            break;
            case R.id.fans_group_layout: {
                // fansGroupId 0 means no options response has set it yet, so renaming is refused
                // with a toast.
                if (fansGroupId == 0) {
                    ToastUtils.showMessageRes(context, R.string.cannot_rename);
                    return;
                }
                // The rename screen receives the name currently shown.
                context.startActivity(new Intent(context, RenameFansActivity.class).putExtra("fans_group_name", fansGroupNameText.getText().toString()));
            }
            break;
            case R.id.ic_player_back:
            case R.id.ic_anchor_back: {
                fanListLayout.setVisibility(View.GONE);
                guardFansLayout.setVisibility(View.VISIBLE);
                topFansLayout.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.month_exp_layout:
            case R.id.rank_layout: {
                // Anchors get no rank screen from these two items.
                if (isAnchor) break;
                if (context.getResources().getConfiguration()
                        .orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Intent intent = new Intent(context, FansGroupRankActivity.class);
                    intent.putExtra("is_from_living", true);
                    context.startActivity(intent);
                } else {
                    if (fansRankDialog == null) {
                        fansRankDialog = new FansRankDialog(context);
                    }
                    fansRankDialog.showRank();
                }
            }
            break;
            // Switching tabs only changes visibility and fonts; nothing is reloaded.
            case R.id.rb_guard: {
                isGuardTab = true;
                rbGuard.setTypeface(Typeface.DEFAULT_BOLD);
                rbFans.setTypeface(Typeface.DEFAULT);
                playerGuardLayout.setVisibility(View.GONE);
                anchorFansLayout.setVisibility(View.GONE);
                playerFansLayout.setVisibility(View.GONE);
                anchorGuardLayout.setVisibility(View.GONE);
                if (isAnchor) {
                    anchorGuardLayout.setVisibility(View.VISIBLE);
                } else {
                    playerGuardLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.rb_fans: {
                isGuardTab = false;
                rbFans.setTypeface(Typeface.DEFAULT_BOLD);
                rbGuard.setTypeface(Typeface.DEFAULT);
                anchorGuardLayout.setVisibility(View.GONE);
                playerGuardLayout.setVisibility(View.GONE);
                anchorFansLayout.setVisibility(View.GONE);
                playerFansLayout.setVisibility(View.GONE);
                if (isAnchor) {
                    anchorFansLayout.setVisibility(View.VISIBLE);
                } else {
                    playerFansLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.btn_update_grade: {
                // Only an opened tier can be extended: missing options, an index past them or an
                // open_status other than 1 do nothing. A FragmentActivity context is needed for
                // the fragment manager; with any other context the click is ignored.
                if (guardOptions == null || guardOptions.size() <= selectedGuardIndex || guardOptions.get(selectedGuardIndex).getOpen_status() != 1) return;
                if (context != null && context instanceof FragmentActivity) {
                    EditGuardTimeDialog.Companion.show(((FragmentActivity) context).getSupportFragmentManager(),
                            anchorId,targetId, guardOptions.get(selectedGuardIndex).getGuardian_id() + "",
                            this::onEditTimeResult);
                }
            }
            break;
            case R.id.ll_silent_fan: {
                selectFansCost(1);
            }
            break;
            case R.id.ll_life_fan: {
                selectFansCost(2);
            }
            break;
            case R.id.ll_love_fan: {
                selectFansCost(3);
            }
            break;
            // Joining needs loaded costs; otherwise a fixed message is shown.
            case R.id.btn_openFan: {
                if (fansCosts == null || fansCosts.isEmpty()) {
                    ToastUtils.showMessage(getContext(), "暂时不能加入");
                } else {
                    buyGuardOrFans(false);
                }
            }
            break;
        }
    }

    private Unit onEditTimeResult(Boolean extended) {
        // The dialog closes whatever the result. A guard-update event carrying the tier's
        // guardianType is posted only when the result is true and guardOptions has an entry at the
        // selected index.
        this.dismiss();
        if (extended && guardOptions != null && guardOptions.size() > selectedGuardIndex && guardOptions.get(selectedGuardIndex) != null) {
                LiveDataBusX.get().with("USER_UPDATE_GUARD", Integer.class).postValue(guardOptions.get(selectedGuardIndex).guardianType);
        }
        // A Java method reference used as a Kotlin function from Boolean to Unit has to return
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }


    /**
     * isGuard true buys the selected guard tier by its guardian id; false joins the fans group at
     * fansTypeLevel. Both send anchorId and targetId, run on the io scheduler and deliver results
     * on the main thread.
     */
    private void buyGuardOrFans(boolean isGuard) {
        if (isGuard) {
            GuardRepository.INSTANCE.buyGuard(
                            guardOptions.get(selectedGuardIndex).getGuardian_id(), anchorId, targetId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ListResponseObserver<BuyGuardResultEntity>() {
                                @Override
                                public void onFailResponse(@Nullable BaseResponse<BuyGuardResultEntity> data) {
                                    if (data == null) {
                                        return;
                                    }
                                    // Only this server code is handled: the dialog closes and the
                                    // not-enough-coins dialog opens; any other failure code shows
                                    // nothing.
                                    if ("E_ASSET_ECOIN_NOT_ENOUGH".equals(data.getCode())) {
                                        GuardFansDialog.this.dismiss();
                                        DialogUtils.showMoneyNotEnoughDialogCtx(activity, false);
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable throwable) {
                                    // Any label other than at_once_open counts as a renewal and
                                    // gets the renewal failure toast; otherwise the open failure
                                    // toast.
                                    if (!btnOpenGuard.getText().toString().equals(context.getString(R.string.at_once_open))) {
                                        ToastUtils.showMessage(context, context.getString(R.string.xufei_failt));
                                    } else {
                                        ToastUtils.showMessage(context, context.getString(R.string.open_failt));
                                    }

                                }

                                @Override
                                public void onSuccess(@Nullable BuyGuardResultEntity buyGuardResultEntity) {
                                    // The open event is posted before the isShowing check, so
                                    // listeners hear of the purchase even if the dialog was closed
                                    // meanwhile.
                                    if (guardOptions != null && guardOptions.size() > selectedGuardIndex && guardOptions.get(selectedGuardIndex) != null) {
                                        LiveDataBusX.get().with("USER_OPEN_GUARD", Integer.class).postValue(guardOptions.get(selectedGuardIndex).guardianType);
                                    }
                                    if (!isShowing()) return;
                                    // The response's barley and ecoin balances replace the user's
                                    // stored assets.
                                    if (buyGuardResultEntity != null) {
                                        UserAssetManager.INSTANCE.updateProperty(new UserProperty(buyGuardResultEntity.getBarley(), buyGuardResultEntity.getEcoin()));
                                    }
                                    // A first purchase gets no toast here; only a renewal is
                                    // announced before the dialog closes.
                                    if (!btnOpenGuard.getText().toString().equals(context.getString(R.string.at_once_open))) {
                                        ToastUtils.showMessage(context, context.getString(R.string.xufei_success));
                                    }
                                    GuardFansDialog.this.dismiss();
                                }
                            });
        } else {
            ApiRepository.joinFansGroup(anchorId, fansTypeLevel, targetId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BuyFanResultEntity, Object>() {
                        @Override
                        public void onSuccess(BuyFanResultEntity data) {
                            // Posted before the isShowing check, carrying the joined tier, 1 to 3.
                            LiveDataBusX.get().with("USER_JOIN_FANS_GROUP", Integer.class).postValue(fansTypeLevel);

                            if (!isShowing()) return;
                            if (!btnOpenFan.getText().toString().equals(context.getString(R.string.join_fans))) {
                                ToastUtils.showMessage(context, context.getString(R.string.xufei_success));
                            }
                            GuardFansDialog.this.dismiss();
                            // The join confirmation dialog reaches the activity through a weak
                            // reference and gets the anchor name and tier.
                            DialogUtils.showFansOpenDialog(new WeakReference<>(activity), anchorName, fansTypeLevel,false);
                        }

                        @Override
                        public void onFail(@Nullable FailResponse<Object> failResponse) {
                            // The server message is toasted whenever a failure body arrives; its
                            // code is parsed to an int, and 19009 also closes this dialog and
                            // opens the not-enough-coins dialog.
                            if (failResponse != null) {
                                ToastUtils.showMessage(context, failResponse.getMessage());
                                if (CoinFormatUtils.toInt(failResponse.getCode()) == 19009) {
                                    GuardFansDialog.this.dismiss();
                                    DialogUtils.showMoneyNotEnoughDialogCtx(activity, false);
                                }
                            }
                        }

                        @Override
                        public void onOtherError(@NonNull Throwable throwable) {
                            // As for a guard: a join and a renewal each have their own failure toast.
                            ToastUtils.showMessage(context, context.getString(btnOpenFan.getText().toString().equals(context.getString(R.string.join_fans)) ? R.string.open_failt : R.string.xufei_failt));
                        }
                    });
        }
    }

    /**
     * Rebuilds the member lists, adapter and listeners on each call, then triggers a refresh. Both
     * listeners look at fanListLayout: with the member list open they load member pages, otherwise
     * the group summary. Load-more on the summary reloads it whole rather than paging.
     */
    private void initFansList() {
        fansMembers = new ArrayList<>();
        fansTopMembers = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        fansRecycler.setLayoutManager(layoutManager);
        fansMemberAdapter = new FansGroupRvAdapter(context, fansMembers);
        fansRecycler.setAdapter(fansMemberAdapter);
        fansRefreshLayout.setEnableLoadMore(true);
        fansRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (fanListLayout.getVisibility() == View.VISIBLE) {
                    loadFansMembers(true);
                } else {
                    loadFansGroupInfo();
                }
            }
        });
        fansRefreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (fanListLayout.getVisibility() == View.VISIBLE) {
                            loadFansMembers(false);
                        } else {
                            loadFansGroupInfo();
                        }
                    }
                });
        // autoRefresh fires onRefresh, which loads the summary while the member list is hidden.
        fansRefreshLayout.autoRefresh();
    }

    private void loadFansMembers(boolean loadMore) {
        if (!loadMore) {
            // loadMore false means start over from page 0 and replace the list. True means append
            // the page at fansNextPage, and the load-more listener passes true.
            fansNextPage = 0;
        }
        ApiRepository.getFansMembers(fansNextPage, anchorId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FansMemberEntity, Object>() {
                    // Each entity is marked as data type 2 and as anchor data and given the
                    // group's level and name before it is shown.
                    @Override
                    public void onSuccess(FansMemberEntity data) {
                        // A null body or a closed dialog leaves the list untouched; a missing
                        // member list after the clear leaves it empty, and onFinish then shows the
                        // empty state.
                        if (data == null) return;
                        if (!isShowing()) return;
                        if (!loadMore) {
                            fansMembers.clear();
                        }
                        if (data.getMemberList() == null
                                || data.getMemberList().getList() == null) {
                            return;
                        }
                        // Content is shown before the page is added; onFinish switches to the
                        // empty state if the list still has nothing.
                        fansStateLayout.showContent();
                        for (MineFansGroupEntity entity : data.getMemberList().getList()) {
                            entity.setDataType(2);
                            entity.setLevel(data.getLevel());
                            entity.setAnchor(true);
                            entity.setGroupName(data.getGroupName());
                        }
                        fansMembers.addAll(data.getMemberList().getList());
                        // Load-more stays on only while next is above 0; 0 or a negative value
                        // ends paging.
                        fansNextPage = data.getMemberList().getNext();
                        fansRefreshLayout.setEnableLoadMore(fansNextPage > 0);
                    }

                    // Redraws the list, ends both the refresh and the load-more animation,
                    // whichever was running, and shows the empty state for an empty list.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (fansMemberAdapter != null && fansRefreshLayout != null && fansStateLayout != null) {
                            fansMemberAdapter.notifyDataSetChanged();
                            fansRefreshLayout.finishLoadMore();
                            fansRefreshLayout.finishRefresh();
                            if (fansMembers.size() == 0) {
                                fansStateLayout.showEmpty();
                            }
                        }
                    }

                    // Failures change nothing on screen.
                    @Override
                    public void onFail(@Nullable FailResponse<Object> failResponse) {

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable throwable) {

                    }
                });
    }

    /**
     * Loads the fans group summary: fansGroupId, name, level icon, this month's exp and rank,
     * member totals, the first members and, for a viewer, the tier prices. The member list is
     * replaced, not appended.
     */
    private void loadFansGroupInfo() {
        ApiRepository.getFansOptions(anchorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseObserver<FansOptionsEntity, Object>() {
                    @Override
                    public void onSuccess(FansOptionsEntity data) {
                        // A null fansMemberAdapter means initFansList has not run yet.
                        if (fansMemberAdapter == null) return;
                        if (data == null) return;
                        if (!isShowing()) return;
                        fansGroupId = data.getFid();
                        fansMembers.clear();
                        if (!TextUtils.isEmpty(data.getName())) {
                            fansGroupNameText.setText(data.getName());
                        }
                        UserBadgeUtils.setFanLevelIcon(data.getLevel(), fansLevelIcon);
                        // Numbers are shown as plain decimal strings.
                        monthExpText.setText(data.getThisMonthExp() + "");
                        monthRankText.setText(data.getThisMonthRank() + "");
                        fansMemberText.setText(data.getTotalMembers() + "");
                        tvFansCount.setText(
                                String.format(
                                        context.getString(R.string.fan_member),
                                        data.getTotalMembers()));
                        // tvMineFansExp exists only for a viewer; it joins the my_fans_exp label
                        // with the member total, each in its own colour.
                        if (tvMineFansExp != null) {
                            tvMineFansExp.setText(new SpanTextBuilder()
                                    .append(context.getString(R.string.my_fans_exp), Color.parseColor("#333333"), null)
                                    .append(" "+data.getTotalMembers(), Color.parseColor("#FFFFD537"), null)
                                    .build());
                        }
                        //刷新粉丝团列表
                        if (data.getMemberList() != null
                                && data.getMemberList().getList() != null) {
                            fansStateLayout.showContent();
                            for (MineFansGroupEntity entity : data.getMemberList().getList()) {
                                entity.setGroupName(data.getName());
                                entity.setLevel(data.getLevel());
                                entity.setDataType(2);
                                entity.setAnchor(true);
                            }
                            fansMembers.addAll(data.getMemberList().getList());
                        }
                        fansMemberAdapter.notifyDataSetChanged();

                        // Only a viewer binds costs, and only when the list is non-empty;
                        // bindFansCost then selects tier 1.
                        if (data.getCostList()!=null && data.getCostList().size() > 0 && !isAnchor) {
                            bindFansCost(data.getCostList());
                        }
                    }

                    // Builds the fans avatar stack from the first three members; a stealth member
                    // is passed as the placeholder string secret. The URLs are reversed and drawn
                    // right to left. Example: members A, B (stealth), C, D give [A, secret, C],
                    // reversed to [C, secret, A]. An empty member list hides the stack and shows
                    // the empty state.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        fansRefreshLayout.finishRefresh();
                        if (fansMembers.size() > 0) {
                            fansPileLayout.setVisibility(View.VISIBLE);
                            fansTopMembers.clear();
                            fansTopMembers.addAll(fansMembers);
                            List<String> urls = new ArrayList<>();
                            for (int i = 0; i < fansTopMembers.size() && i < 3; i++) {
                                if (fansTopMembers.get(i).getStealth()) {
                                    urls.add("secret");
                                } else {
                                    urls.add(fansTopMembers.get(i).getLogoUrl());
                                }
                            }
                            Collections.reverse(urls);
                            if (urls.size() > 0) {
                                fansPileLayout.setRightToLeft(true);
                                fansPileLayout.setAvatarStyle(R.color.bg_yellow, 24, 24);
                                fansPileLayout.setUrls(urls);
                            }
                        } else {
                            fansPileLayout.setVisibility(View.GONE);
                        }
                        if (fansMembers.size() == 0) {
                            fansStateLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> failResponse) {

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable throwable) {

                    }
                });
    }


    /**
     * loadGuardOptions creates the lists that the guard list response fills, so it must start
     * before loadGuardList; the fans list is set up last.
     */
    private void refreshAllData() {
        loadGuardOptions(-1, -1);
        loadGuardList(false);
        initFansList();
    }

    /**
     * 加载守护详情
     */
    public void loadGuardOptions(int guardId, int level) {
        // New, empty lists replace the old ones before the request; onFinish rebuilds
        // guardListAdapter around the new displayedGuards.
        displayedGuards = new ArrayList<>();
        guardList = new ArrayList<>();
        managerList = new ArrayList<>();
        topGuards = new ArrayList<>();
        ApiRepository.getGuardOptions(anchorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseObserver<GuardOptionsEntity, Object>() {
                            @Override
                            public void onSuccess(GuardOptionsEntity data) {
                                if (!isShowing()) {
                                    return;
                                }
                                if (data == null) return;
                                // The entity is created once and updated field by field
                                // afterwards, and guardOptions points at its fresh list.
                                if (guardOptionsEntity == null) {
                                    guardOptionsEntity = new GuardOptionsEntity();
                                }
                                guardOptionsEntity.setOpened_peoples(data.getOpened_peoples());
                                guardOptionsEntity.setList(data.getList());
                                guardOptionsEntity.setDefault_image_pic(data.getDefault_image_pic());
                                guardOptions = guardOptionsEntity.getList();
                            }

                            // After the request, initGuardRecycler rebuilds the list and binds
                            // privileges or loads managers by role, then the broadcast goes out
                            // and the guard-coming image is refreshed.
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                initGuardRecycler();
                                Intent intent = new Intent("update_watch_user");
                                intent.putExtra("guardId", guardId);
                                intent.putExtra("level", level);
                                context.sendBroadcast(intent);
                                showGuardComingImage();
                            }

                            @Override
                            public void onFail(@Nullable FailResponse<Object> failResponse) {

                            }


                            @Override
                            public void onOtherError(@NonNull Throwable e) {
                            }
                        });
    }

    /**
     * 加载守护列表
     */
    private void loadGuardList(boolean loadMore) {
        if (!loadMore) {
            nextPage = 0;
        }
        // A refresh resets the page to 0 first and always requests; load-more stops once the last
        // response set next to -1.
        if (nextPage == -1) return;
        ApiRepository.getGuardList(anchorId, nextPage, 20)
                .subscribe(new ResponseObserver<PageBean<GuardListEntityArray.GuardEntity>, Object>() {
                    @Override
                    public void onSuccess(PageBean<GuardListEntityArray.GuardEntity> data) {
                        if (data == null) return;
                        if (!loadMore) {
                            guardList.clear();
                        }
                        // refreshGuardList merges the page into guardList and the adapter, and
                        // does nothing before the adapter exists or while the dialog is hidden.
                        refreshGuardList(loadMore, 1, data.getList(), null);
                        if (guardOptionsEntity != null) {
                            // The total from this response overrides the opened count the options
                            // response set.
                            guardOptionsEntity.setOpened_peoples(data.getTotal());
                        }
                        // Both guard tab labels show the server total, or 0 when the list is
                        // empty; tvGuardTab exists in both roles and needs no null check.
                        if (guardList.size() > 0) {
                            if (tvListGuard != null) {
                                tvListGuard.setText(context.getString(R.string.guard_list, data.getTotal()));
                            }
                            tvGuardTab.setText(context.getString(R.string.guard_list, data.getTotal()));
                        } else {
                            if (tvListGuard != null) {
                                tvListGuard.setText(context.getResources().getString(R.string.guard_list, 0));
                            }
                            tvGuardTab.setText(context.getResources().getString(R.string.guard_list, 0));
                        }

                        // Example: next 2 enables load-more, which then asks for page 2; next 0 or
                        // -1 turns it off.
                        nextPage = data.getNext();
                        if (nextPage > 0) {
                            guardRefreshView.setEnableLoadMore(true);
                        } else {
                            guardRefreshView.setEnableLoadMore(false);
                        }
                    }

                    // On failure both counts read 0 and the list is left as it was.
                    @Override
                    public void onFail(@Nullable FailResponse<Object> failResponse) {
                        if (tvListGuard != null) {
                            tvListGuard.setText(context.getResources().getString(R.string.guard_list, 0));
                        }
                        tvGuardTab.setText(context.getResources().getString(R.string.guard_list, 0));

                    }

                    // Rebuilds the guard avatar stack from the first three guards, reversed and
                    // drawn right to left; with no guards the stack keeps its previous avatars.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (guardList == null || guardList.size() <= 0) {
                            return;
                        }
                        topGuards.clear();
                        topGuards.addAll(guardList);
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < topGuards.size() && i < 3; i++) {
                            urls.add(topGuards.get(i).getLogourl());
                        }
                        Collections.reverse(urls);
                        if (urls.size() > 0) {
                            guardPileLayout.setRightToLeft(true);
                            guardPileLayout.setAvatarStyle(R.color.bg_yellow, 24, 24);
                            guardPileLayout.setUrls(urls);
                        }
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable e) {
                        if (tvListGuard != null) {
                            tvListGuard.setText(context.getResources().getString(R.string.guard_list, 0));
                        }
                        tvGuardTab.setText(context.getResources().getString(R.string.guard_list, 0));
                    }
                });
    }


    /**
     * 加载管家列表
     */
    private void loadGuardManagers(boolean loadMore) {
        ApiRepository.getGuardManagers().subscribe(new ResponseObserver<GuardManager, Object>() {
            @Override
            public void onSuccess(GuardManager data) {
                // The list content is replaced only while the manager tab is current, but the
                // count labels are always updated. The request itself takes no page and ignores
                // loadMore.
                if (guardTab == 2) {
                    refreshGuardList(loadMore, 2, null, data);
                }
                // The count labels use the size of the managers list, 0 when the body or list is
                // missing.
                int size = 0;
                if (data != null && data.managers != null) {
                    size = data.managers.size();
                }
                if (tvListManager != null) {
                    tvListManager.setText(context.getResources().getString(R.string.guard_manager_list, size));
                }
                if (tvManagerTab != null) {
                    tvManagerTab.setText(context.getResources().getString(R.string.guard_manager_list, size));
                }
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> failResponse) {

            }

            @Override
            public void onOtherError(@NonNull Throwable e) {
            }
        });
    }

    /**
     * listType 1 merges a guard page into guardList, listType 2 replaces managerList; either way
     * displayedGuards is rebuilt from that list with each entity's type set, and the empty state
     * gets type-specific text and image.
     */
    private void refreshGuardList(boolean loadMore, int listType, List<GuardListEntityArray.GuardEntity> guardEntityList, GuardManager data) {
        if (guardListAdapter == null) return;
        if (!isShowing()) return;
        displayedGuards.clear();
        if (listType == 1) {
            // A refresh drops earlier pages; load-more appends to them.
            if (!loadMore) {
                guardList.clear();
            }
            if (guardEntityList != null) {
                guardList.addAll(guardEntityList);
            }
            if (guardList.size() > 0) {
                for (GuardListEntityArray.GuardEntity entity : guardList) {
                    entity.setType(listType);
                    displayedGuards.add(entity);
                }
            }
            showEmptyState(displayedGuards, R.string.not_person_open_guard, R.drawable.ic_no_open_guard);
        } else {
            if (!isShowing() || data == null) return;
            // The managers come whole in every answer, so they replace the list even on load-more.
            managerList.clear();
            if (data.managers != null) {
                managerList.addAll(data.managers);
            }
            for (GuardListEntityArray.GuardEntity entity : managerList) {
                entity.setType(listType);
                displayedGuards.add(entity);
            }
            showEmptyState(displayedGuards, R.string.not_guard_manager, R.drawable.ic_no_guard_manager);
        }
        // loadMore true finishes load-more and false finishes refresh.
        if (loadMore) {
            guardRefreshView.finishLoadMore();
        } else {
            guardRefreshView.finishRefresh();
        }
        guardListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化守护列表
     */
    public void initGuardRecycler() {
        if (guardOptionsEntity != null) {
            guardCountText.setText(
                    context.getString(
                            R.string.open_guard_count,
                            guardOptionsEntity.getOpened_peoples()));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter reports manager changes as an integer: -1 reloads managers, 0 shows the
        // empty manager state with zero counts, and any other value is written into both manager
        // count labels; for example 3 gives the guard_manager_list text with 3.
        guardListAdapter = new GuardListAdapter(context, displayedGuards, isAnchor, new ResultCallback<Integer>() {
                    @Override
                    public void onResult(Integer data) {
                        if (data == -1) {
                            loadGuardManagers(false);
                        }else  if (data == 0){
                            // An empty list makes showEmptyState show the no-manager view.
                            showEmptyState(Collections.emptyList(), R.string.not_guard_manager, R.drawable.ic_no_guard_manager);
                            if (tvListManager != null) {
                                tvListManager.setText(context.getResources().getString(R.string.guard_manager_list, 0));
                            }
                            if (tvManagerTab != null) {
                                tvManagerTab.setText(context.getResources().getString(R.string.guard_manager_list, 0));
                            }
                        }else {
                            if (tvListManager != null) {
                                tvListManager.setText(context.getResources().getString(R.string.guard_manager_list, data));
                            }
                            if (tvManagerTab != null) {
                                tvManagerTab.setText(context.getResources().getString(R.string.guard_manager_list, data));
                            }
                        }

                    }
                });
        // A new header and listener replace the previous ones on each call.
        guardRefreshView.setRefreshHeader(new MaterialHeader(getContext()));
        guardRefreshView.setEnableAutoLoadMore(true);
        guardRefreshView.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {

                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        if (guardTab == 1) {
                            loadGuardList(true);
                        } else {
                            loadGuardManagers(true);
                        }
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (guardTab == 1) {
                            loadGuardList(false);
                        } else {
                            loadGuardManagers(false);
                        }
                    }
                });
        guardRecycler.setLayoutManager(layoutManager);
        guardRecycler.setAdapter(guardListAdapter);
        if (isAnchor) {
            loadGuardManagers(false);
            switchListTab();
        } else {
            //展示特权
            bindGuardPrivileges();
        }
    }

    /**
     * Styles the guard or manager tab labels by guardTab, then copies the matching list into
     * displayedGuards and redraws. Does nothing until the adapter exists; label views missing in
     * the viewer role are skipped.
     */
    private void switchListTab() {
        if (guardListAdapter == null || displayedGuards == null) {
            return;
        }
        if (guardTab == 1) {
            if (tvListGuard != null) {
                tvListGuard.setTextColor(context.getResources().getColor(R.color.day));
                tvListGuard.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (tvListManager != null) {
                tvListManager.setTypeface(Typeface.DEFAULT);
                tvListManager.setTextColor(context.getResources().getColor(R.color.color_3));
            }

            if (tvGuardTab != null) {
                tvGuardTab.setTextColor(context.getResources().getColor(R.color.day));
                tvGuardTab.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (tvManagerTab != null) {
                tvManagerTab.setTypeface(Typeface.DEFAULT);
                tvManagerTab.setTextColor(context.getResources().getColor(R.color.color_3));
            }
            displayedGuards.clear();
            displayedGuards.addAll(guardList);
            guardListAdapter.notifyDataSetChanged();
        } else {
            if (tvListGuard != null) {
                tvListGuard.setTextColor(context.getResources().getColor(R.color.color_3));
                tvListGuard.setTypeface(Typeface.DEFAULT);
            }
            if (tvListManager != null) {
                tvListManager.setTypeface(Typeface.DEFAULT_BOLD);
                tvListManager.setTextColor(context.getResources().getColor(R.color.day));
            }

            if (tvManagerTab != null) {
                tvManagerTab.setTypeface(Typeface.DEFAULT_BOLD);
                tvManagerTab.setTextColor(context.getResources().getColor(R.color.day));
            }
            if (tvGuardTab != null) {
                tvGuardTab.setTextColor(context.getResources().getColor(R.color.color_3));
                tvGuardTab.setTypeface(Typeface.DEFAULT);
            }
            displayedGuards.clear();
            displayedGuards.addAll(managerList);
            guardListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For an empty list, puts the given hint and image into the state layout's no-data view when
     * it has those children, then shows it; otherwise shows the content. A failed lookup or cast
     * is printed and the empty view is still shown.
     */
    private void showEmptyState(
            List<?> data, @StringRes int hintResId, @DrawableRes int imgBgResId) {
        if (data.size() == 0) {
            View noDataView = guardStateLayout.getNoDataView();
            if (noDataView != null) {
                try {
                    ((TextView) noDataView.findViewById(R.id.state_layout_empty_hint)).setText(hintResId);
                    ((ImageView) noDataView.findViewById(R.id.state_layout_empty_img)).setImageResource(imgBgResId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            guardStateLayout.showEmpty();
        } else {
            guardStateLayout.showContent();
        }
    }

    //<------------------------------- > 守护
    private AppCompatButton btnUpdateGrade;

    /**
     * Receives events only between a show call and dismiss, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage msg) {
        // Message 43 reloads the guard options, which empties the guard lists, and then the guard
        // list; message 56 reloads the fans group summary.
        if (msg.getWhat() == 43) {
            loadGuardOptions(-1, -1);
            loadGuardList(false);
        }
        if (msg.getWhat() == 56){//刷新粉丝团
            loadFansGroupInfo();
        }
    }

    /**
     * Marks the upgrade button selected when the chosen tier is opened, sets tier-specific tip and
     * button text for indexes 0 to 2, then replaces the tip with the default hold-time text for an
     * unopened tier. selectedGuardIndex must be within guardOptions, which refreshSelectedOption
     * checks before calling.
     */
    private void updateUpgradeTip() {
        if (guardOptions == null || guardOptions.size() == 0) {
            return;
        }
        btnUpdateGrade.setSelected(guardOptions.get(selectedGuardIndex).getOpen_status() == 1);
        switch (selectedGuardIndex) {
            case 0:
                tvUpgradeTip.setText(R.string.update_grade_momo_tip);
                btnUpdateGrade.setText(R.string.update_grade_momo);
                break;
            case 1:
                tvUpgradeTip.setText(R.string.update_grade_life_tip);
                btnUpdateGrade.setText(R.string.update_grade_life);
                break;
            case 2:
                tvUpgradeTip.setText(R.string.update_grade_love_tip);
                btnUpdateGrade.setText(R.string.update_grade_love);
                break;
        }
        if (guardOptions.get(selectedGuardIndex).getOpen_status() != 1) {
            tvUpgradeTip.setText(R.string.default_hold_time_tip);//选项未开通展示的文案
        }
    }
}
