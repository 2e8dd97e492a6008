/*
 * Shows a bottom sheet ranking of gift contributors for one anchor, with daily, weekly and yearly
 * tabs and a row of top three avatars filled from the all-time list. Every load goes through
 * loadRankNums, which first fetches per-type page sizes into rankCounts and, when that request
 * finishes, calls loadContributors for the chosen type. loadContributors either fills the avatar
 * row (type 0) or replaces or appends to the shared contributors list depending on loadingMore.
 * finishRefresh then closes the pull indicator and decides whether more pages may load. The spike
 * check box and the spike info flow change surpass, which is sent with each list request, and then
 * reload the current tab.
 */
package com.qz.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.air.combine.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.brivatix.common.util.CoinFormatUtils;
import com.lorvedor.module.livestudio.bean.message.ContributionNumBean;
import com.lorvedor.module.livestudio.bean.message.RankNum;
import com.lorvedor.module.livestudio.bean.message.SpikeContributionInfo;
import com.lorvedor.module.livestudio.service.LiveGiftService;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.ui.view.RiceRollContributorView;
import com.qz.video.activity_new.UserCenterActivity;
import com.qz.video.activity_new.dialog.ContributionDialog;
import com.qz.video.activity_new.dialog.SpikeDialog;
import com.qz.video.activity_new.dialog.ConfirmDialog;
import com.qz.video.adapter_new.ContributorAdapter;
import com.qz.video.app.YZBApplication;
import com.qz.video.mvp.activity.HonorListActivity;
import com.qz.video.mvp.bean.ContributorBean;
import com.qz.video.mvp.bean.ContributorListBean;
import com.qz.video.utils.RankUtils;
import com.qz.video.utils.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import lib.core.base.net.gift.GiftApiService;
import lib.core.base.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiceRollContributorListDialog extends Dialog {

    @BindView(R.id.pulltoloadview)
    SmartRefreshLayout mPullToLoadView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rice_roll_contributor_view)
    RiceRollContributorView mRiceRollContributorView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.tv_contributor_rank)
    AppCompatTextView tvRank;
    @BindView(R.id.tv_contributor_value)
    AppCompatTextView tvValue;
    @BindView(R.id.spikeCheck)
    AppCompatCheckBox spikeCB;

    @BindView(R.id.rl_rank_layout)
    View mRlRank;

    @BindView(R.id.tab_text_0)
    TextView mTvTab_0;

    @BindView(R.id.tab_text_1)
    TextView mTvTab_1;

    @BindView(R.id.tab_text_2)
    TextView mTvTab_2;

    @BindView(R.id.index_0)
    View mViewIndex_0;

    @BindView(R.id.index_1)
    View mViewIndex_1;

    @BindView(R.id.index_2)
    View mViewIndex_2;

    @BindView(R.id.rank_layout)
    LinearLayout rankLayout;

    /**
     * Holds the daily, weekly or yearly rows shown in the list. A refresh clears it and a
     * load-more appends to it, and its size is the start offset of the next page.
     */
    private List<ContributorListBean> contributors = new ArrayList<>();

    private ContributorAdapter adapter;
    private int tabType = 1;// 0 all 1 daily 2 weekly 3 yearly
    /**
     * When true, tapping a row or an avatar never opens a page, and the own-rank bar stays hidden.
     */
    private boolean solo = false;
    /**
     * Together with the viewer being the anchor, this blocks opening pages from rows and avatars.
     */
    private boolean living = false;
    private Context context;
    private String anchorName;
    private String vid;
    /**
     * Set in dismiss before the views are unbound. The list request failure callbacks check it
     * before touching views.
     */
    private boolean dismissed = false;
    private Unbinder unbinder;
    /**
     * Chooses between appending a page (true) and replacing the list (false). It drives the start
     * offset, whether the list is cleared, and which indicator finishRefresh closes.
     */
    private boolean loadingMore;
    /**
     * RankUtils.parseRank result for the viewer's rank description. It is cleared to empty when a
     * response's rank is not positive.
     */
    private String rankState;
    /**
     * Sent as displaySurpass with each list request. It is 0 after a tab change or a spike
     * confirmation, and 1 after the spike box is toggled while rankState is not "1".
     */
    private int surpass = 0;
    private ContributionDialog spikeInfoDialog;
    private ConfirmDialog spikeConfirmDialog;

    private SpikeDialog spikeDialog;

    /**
     * Binds views, sizes the window from type, wires the adapter, avatar and pull listeners, and
     * starts the first load for the daily tab. The window is first made full size at the bottom,
     * and the type branch then overrides either the height or the width.
     */
    public RiceRollContributorListDialog(@NonNull Context context, final String anchorName, int type, boolean islive, boolean isSolo) {
        super(context, R.style.NoTitle_Dialog);
        this.context = context;
        setContentView(R.layout.dialog_rice_roll_contributor_list);
        // Must run before any bound view is used below; dismiss undoes it through the Unbinder.
        unbinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Dialog_Anim_Slide);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.anchorName = anchorName;
        living = islive;
        solo = isSolo;
        if (type == 1) {//底部弹出，高度按屏幕高度比例计算
            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams param = win.getAttributes();
                param.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Scales 560 by the screen height over 666. For example, a 1920 pixel tall screen
                // gives 560 * 2.883 = 1614 pixels.
                param.height = (int) (560 * (context.getResources().getDisplayMetrics().heightPixels / 666.0));
                win.setGravity(Gravity.BOTTOM);
                win.setAttributes(param);
            }
        } else {
            Window win = getWindow();//宽度取屏幕高度，靠右下显示
            if (win != null) {
                WindowManager.LayoutParams param = win.getAttributes();
                // Only the width changes here, so the height stays MATCH_PARENT from the first
                // block.
                param.width = context.getResources().getDisplayMetrics().heightPixels;
                win.setGravity(Gravity.END | Gravity.BOTTOM);
                win.setAttributes(param);
            }
        }
        adapter = new ContributorAdapter(context, contributors);

        // Tapping a row's spike control asks the server for the spike cost against that user on
        // the current tab.
        adapter.setOnSpikeClickListener(bean -> requestSpikeInfo(RiceRollContributorListDialog.this.anchorName, bean.getUser().getName(), tabType));
        adapter.setOnItemClickListener(new ContributorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ContributorListBean contributorListBean = contributors.get(i);
                if (contributorListBean != null && !TextUtils.isEmpty(contributorListBean.getUser().getName())) {
                    // The guards apply in order: solo rooms, and the anchor viewing their own live
                    // room, never open a page. Stealth users and the viewer's own row are skipped
                    // after that.
                    if (solo) {
                        return;
                    }
                    if (anchorName != null && anchorName.equals(YZBApplication.getUser().getName()) && living) {
                        return;
                    }
                    if (!TextUtils.isEmpty(contributorListBean.getUser().getName()) && !contributorListBean.getUser().getStealth()
                            && !contributorListBean.getUser().getName().equals(YZBApplication.getUser().getName())) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("extra_user_id", contributorListBean.getUser().getName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }

            }
        });
        // Avatar taps go to openRankUser, which applies the same guards and also checks the
        // key_rank_click preference.
        mRiceRollContributorView.setOnContributorClickListener((userId, isSecret) -> openRankUser(anchorName, context, userId, isSecret));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Load more is offered only in the viewer's own room; finishRefresh later narrows this
        // further.
        boolean isSelf = isSelfRoom();
        mPullToLoadView.setEnableAutoLoadMore(isSelf);
        mPullToLoadView.setEnableLoadMore(isSelf);
        mPullToLoadView.setEnableRefresh(true);
        MaterialHeader materialHeader = new MaterialHeader(context);
        materialHeader.setColorSchemeColors(Color.parseColor("#ffff6092"), Color.parseColor("#ffffa679"));
        mPullToLoadView.setRefreshHeader(materialHeader);
        // Both callbacks reuse loadRankNums. Only loadingMore differs, and it decides whether the
        // page is appended or replaces the list.
        mPullToLoadView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                RiceRollContributorListDialog.this.loadingMore = true;//true-在列表末尾加载更多数据
                loadRankNums(tabType);//上翻到底加载更多
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RiceRollContributorListDialog.this.loadingMore = false;//false-刷新全列表
                loadRankNums(tabType);//下拉刷新
            }
        });
        // Initial load for the daily tab; show() separately loads type 0 for the avatar row.
        loadRankNums(tabType);
    }

    private Map<Integer, Integer> rankCounts = new HashMap<>();

    /**
     * Fetches how many coins are needed to overtake targetName on the given tab and shows the
     * result in a ContributionDialog. The params map is not sent with the request; it goes to the
     * dialog along with vid.
     */
    private void requestSpikeInfo(String anchor, final String targetName, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorName", anchor);
        params.put("rankName", targetName);
        // Uses the same type code mapping as loadContributors; an unknown code gives an empty
        // string.
        final String typeStr;
        if (type == 0) {
            typeStr = "ALL";
        } else if (type == 1) {
            typeStr = "DAY";
        } else if (type == 2) {
            typeStr = "WEEK";
        } else if (type == 3) {
            typeStr = "YEAR";
        } else {
            typeStr = "";
        }
        params.put("type", typeStr);

        // Runs the request on the IO scheduler and delivers callbacks on the main thread, where
        // dialogs and views can be touched.
        LiveGiftService.getSpikeContributionInfo(targetName, typeStr, anchor, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<SpikeContributionInfo, Object>() {
            @Override
            public void onSuccess(final SpikeContributionInfo info) {
                if (info != null) {
                    // The info dialog is created once and reused; its data and listener are
                    // replaced on every successful request.
                    if (spikeInfoDialog == null) {
                        spikeInfoDialog = new ContributionDialog(RiceRollContributorListDialog.this.context);
                    }
                    spikeInfoDialog.setData(info.getAnchorNickname(), CoinFormatUtils.parseCoin(info.getNeedEcoin()), CoinFormatUtils.parseCoin(info.getCurrentEcoin()),
                            type, params, vid);
                    spikeInfoDialog.setOnSpikeListener(() -> {
                        // When the room is live and the need is 2000 coins or more, the spike
                        // takes effect straight away; otherwise the user must confirm first. For
                        // example, a need of 1500 coins while live goes through the confirm
                        // dialog. Both paths reset surpass to 0, reload the current tab and show
                        // the box checked with the spike rank label.
                        if (living && CoinFormatUtils.parseCoin(info.getNeedEcoin()) >= 2000) {
                            surpass = 0;
                            loadRankNums(tabType);
                            spikeCB.setChecked(true);
                            spikeCB.setText(context.getString(R.string.spike_rank));
                        } else {
                            // The same ConfirmDialog instance is reused, and its listener is
                            // replaced each time before it is shown.
                            if (spikeConfirmDialog == null) {
                                spikeConfirmDialog = new ConfirmDialog(context);
                            }
                            spikeConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    surpass = 0;
                                    loadRankNums(tabType);
                                    spikeCB.setChecked(true);
                                    spikeCB.setText(context.getString(R.string.spike_rank));
                                }
                            });
                            spikeConfirmDialog.show();
                        }
                    });

                } else {
                    ToastUtils.showToast(context, R.string.data_error_enter_again);
                }
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> failResponse) {
                // A null failure is ignored silently; otherwise the server message is shown.
                if (failResponse == null) {
                    return;
                }
                ToastUtils.showMessage(context, failResponse.getMessage());
            }

            @Override
            public void onOtherError(@NonNull Throwable e) {
                ToastUtils.showToast(context, R.string.msg_network_bad);
            }
        });
    }

    /**
     * 点击顶部贡献者头像事件
     */
    private void openRankUser(String anchor, Context context, final String targetName, boolean anonymous) {
        // Returns early on an empty id, a solo room, or the anchor viewing their own live room.
        if (TextUtils.isEmpty(targetName)) {
            return;
        }
        if (solo) {
            return;
        }
        if (anchor != null && anchor.equals(YZBApplication.getUser().getName()) && living) {
            return;
        }
        // Anonymous contributors and the viewer's own avatar never open a page.
        if (targetName == null || anonymous
                || targetName.equals(YZBApplication.getUser().getName())) {
            return;
        }
        // An empty key_rank_click preference opens the tapped user's profile. Any stored value
        // instead opens the honor list for the anchor, whichever avatar was tapped.
        final String rankClick = AppPreferences.getInstance().getString("key_rank_click");
        if (TextUtils.isEmpty(rankClick)) {
            Intent intent = new Intent(context, UserCenterActivity.class);
            intent.putExtra("extra_user_id", targetName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), HonorListActivity.class);
            intent.putExtra("userName", anchorName);
            intent.putExtra("mIsSolo", solo);
            intent.putExtra("mIsLiving", living);
            intent.putExtra("vid", vid);
            getContext().startActivity(intent);
        }
    }

    /**
     * Requests one page of the contributor rank for a type code and routes the result. Type 0
     * fills only the top avatar row; other types fill the list and the own-rank bar.
     */
    private void loadContributors(final int type) {
        // The page size loadRankNums stored for this type, or 20 when none was stored (the page
        // size request failed).
        int count = rankCounts.containsKey(type) ? rankCounts.get(type) : 20;
        HashMap<String, String> params = new HashMap<>();
        params.put("name", anchorName);
        // An unknown code sends no type parameter.
        switch (type) {
            default:
                break;
            case 0:
                params.put("type", "ALL");
                break;
            case 1:
                params.put("type", "DAY");
                break;
            case 2:
                params.put("type", "WEEK");
                break;
            case 3:
                params.put("type", "YEAR");
                break;
        }
        // A refresh starts at 0, while a load-more starts after the rows already held; with 20
        // rows, the next page starts at 20.
        params.put("start", String.valueOf(loadingMore ? contributors.size() : 0));
        params.put("count", count + "");
        params.put("displaySurpass", surpass + "");
        GiftApiService.RankApi.getContributorRank(params).
                subscribe(new ResponseObserver<ContributorBean, Object>() {

                    @Override
                    public void onSuccess(ContributorBean bean) {
                        //总榜数据只用于顶部贡献者头像
                        if (type == 0) {
                            // Entries are walked in order, so index i is the avatar slot; only
                            // slots 0 to 2 get a frame picture.
                            final List<ContributorListBean> list = bean.getUsers().getList();
                            for (int i = 0; i < list.size(); i++) {
                                final ContributorListBean listBean = list.get(i);
                                final String userId = listBean.getUser().getName();
                                final String userName = listBean.getUser().getNickname();
                                final String avatar = listBean.getUser().getLogoUrl();
                                // A failure on one entry is logged, and the loop moves on to the
                                // next entry.
                                try {
                                    final boolean isSecret = listBean.getUser().getStealth();
                                    Drawable rankDrawable = null;

                                    // For the first three slots, an empty preference URL means the
                                    // bundled frame is used at once. A set URL leaves rankDrawable
                                    // null, and Glide sets the slot again with the downloaded
                                    // frame once it is ready.
                                    if (i == 0) {
                                        final String frameUrl = AppPreferences.getInstance().getStringWithDefault("living_zong_bang_1", "");
                                        if (TextUtils.isEmpty(frameUrl)) {
                                            rankDrawable = ResourcesCompat.getDrawable(context.getResources(),
                                                    R.mipmap.icon_rice_roll_contributor_avatar_frame_1, null);
                                        } else {
                                            com.bumptech.glide.Glide.with(context).asDrawable().load(frameUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable drawable) {
                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> view) {
                                                    mRiceRollContributorView.setContributor(0, userId, avatar, userName, drawable, isSecret);
                                                }
                                            });
                                        }
                                    } else if (i == 1) {
                                        final String frameUrl = AppPreferences.getInstance().getStringWithDefault("living_zong_bang_2", "");
                                        if (TextUtils.isEmpty(frameUrl)) {
                                            rankDrawable = ResourcesCompat.getDrawable(context.getResources(),
                                                    R.mipmap.icon_rice_roll_contributor_avatar_frame_2, null);
                                        } else {
                                            com.bumptech.glide.Glide.with(context).asDrawable().load(frameUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable drawable) {

                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> view) {
                                                    mRiceRollContributorView.setContributor(1, userId, avatar, userName, drawable, isSecret);
                                                }
                                            });
                                        }
                                    } else if (i == 2) {
                                        final String frameUrl = AppPreferences.getInstance().getStringWithDefault("living_zong_bang_3", "");
                                        if (TextUtils.isEmpty(frameUrl)) {
                                            rankDrawable = ResourcesCompat.getDrawable(context.getResources(),
                                                    R.mipmap.icon_rice_roll_contributor_avatar_frame_3, null);
                                        } else {
                                            com.bumptech.glide.Glide.with(context).asDrawable().load(frameUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable drawable) {

                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> view) {
                                                    mRiceRollContributorView.setContributor(2, userId, avatar, userName, drawable, isSecret);
                                                }
                                            });
                                        }
                                    }
                                    // Called for every entry with the local frame or null, so the
                                    // avatar shows before any remote frame arrives.
                                    mRiceRollContributorView.setContributor(i, userId, avatar, userName, rankDrawable, isSecret);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returns before finishRefresh, so the type 0 load does not touch the
                            // list, the empty view or the load-more setting.
                            return;
                        }
                        if (bean != null) {
                            // A refresh replaces the rows; a load-more keeps them and appends the
                            // new page.
                            if (!loadingMore) {
                                contributors.clear();
                            }
                            contributors.addAll(bean.getUsers().getList());
                            // rankState must be set before updateRankView, which reads it to
                            // choose highlighting.
                            rankState = RankUtils.parseRank(bean.getRankDesc());
                            // Renumbers all rows after an append so the positions stay continuous
                            // across pages.
                            updateRanks();

                            updateRankView(bean);
                        } else {
                            mRlRank.setVisibility(View.GONE);
                        }
                        adapter.setTabType(type);
                        adapter.setList(contributors);
                        // finishRefresh compares the page's count with the stored page size to
                        // decide whether more pages exist.
                        finishRefresh(bean != null ? bean.getUsers().getCount() : 0);
                    }

                    @Override
                    public void onFail(FailResponse<Object> failResponse) {
                        // Skipped after dismiss, since unbinding clears the bound views.
                        if (!dismissed) {
                            mRlRank.setVisibility(View.GONE);
                            finishRefresh(0);
                        }
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable e) {
                        if (!dismissed) {
                            mRlRank.setVisibility(View.GONE);
                            finishRefresh(0);
                        }
                    }
                });
    }

    /**
     * Fills the bar with the viewer's own rank and score, or a not-ranked prompt. The bar is
     * hidden for the anchor's own room or a solo room.
     */
    private void updateRankView(ContributorBean bean) {
        if (mRlRank == null) {
            return;
        }
        // Parsed as (a named anchor is the viewer) or solo, because && binds tighter than ||.
        if (!TextUtils.isEmpty(anchorName) && anchorName.equals(YZBApplication.getUser().getName()) || solo) {
            mRlRank.setVisibility(View.GONE);
        } else {
            mRlRank.setVisibility(View.VISIBLE);
        }
        // A positive rank shows the score through the rice_rank_count format; zero or negative
        // counts as not on the list.
        if (bean.getRank() > 0) {
            tvValue.setText(String.format(context.getString(R.string.rice_rank_count), bean.getRankScore()));
            final String countDesc = bean.getRankDesc();
            // The parsed rankState decides whether to highlight, but the highlight is applied to
            // the raw description text.
            if (!TextUtils.isEmpty(rankState)) {
                RankUtils.setHighlightText(context, tvRank, countDesc, R.color.color_3, R.color.pk_color, -1);
            } else {
                tvRank.setText(countDesc);
                tvRank.setTextColor(context.getResources().getColor(R.color.color_3));
            }
        } else {
            // Clearing rankState means the next spike check click takes the surpass = 1 branch.
            rankState = "";
            tvRank.setText(R.string.not_on_the_list);
            tvValue.setText(R.string.hurry_to_brush_gift);
        }
    }

    /**
     * The three tabs map to type codes 1, 2 and 3, so the all-time type 0 is never selectable
     * here.
     */
    @OnClick({R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.spikeCheck})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_0:
                selectTab(1);
                break;
            case R.id.tab_1:
                selectTab(2);
                break;
            case R.id.tab_2:
                selectTab(3);
                break;
            case R.id.spikeCheck:
                // rankState holds RankUtils.parseRank output. For "1", the spike dialog shows, the
                // box is forced checked and surpass resets to 0. Any other value sets surpass to 1
                // and turns spike mode on in the adapter when the box is unchecked. Both paths
                // reload the current tab.
                if ("1".equals(rankState)) {
                    surpass = 0;
                    if (spikeDialog == null) {
                        spikeDialog = new SpikeDialog(context);
                    }
                    spikeDialog.show();
                    spikeCB.setChecked(true);
                } else {
                    surpass = 1;
                    if (spikeCB.isChecked()){
                        spikeCB.setText(context.getString(R.string.spike_rank));
                    }else {
                        spikeCB.setText(context.getString(R.string.think_again));
                    }
                    adapter.setSpikeMode(!spikeCB.isChecked());
                }
                loadRankNums(tabType);
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Set before unbinding so that pending list callbacks see it and leave the cleared views
        // alone.
        dismissed = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.dismiss();
    }

    /**
     * Switches to a tab type, resets the spike state and reloads from the first page. Tapping the
     * current tab does nothing.
     */
    private void selectTab(int type) {
        if (type == tabType) {
            return;
        }
        // A new tab always starts with surpass 0 and the box checked, the same state a spike
        // confirmation sets.
        surpass = 0;
        spikeCB.setChecked(true);
        spikeCB.setText(context.getString(R.string.spike_rank));
        tabType = type;
        if (1 == tabType) {
            setTabStyle(mTvTab_0, mViewIndex_0, true);
            setTabStyle(mTvTab_1, mViewIndex_1, false);
            setTabStyle(mTvTab_2, mViewIndex_2, false);
        } else if (2 == tabType) {
            setTabStyle(mTvTab_0, mViewIndex_0, false);
            setTabStyle(mTvTab_1, mViewIndex_1, true);
            setTabStyle(mTvTab_2, mViewIndex_2, false);
        } else if (3 == tabType) {
            setTabStyle(mTvTab_0, mViewIndex_0, false);
            setTabStyle(mTvTab_1, mViewIndex_1, false);
            setTabStyle(mTvTab_2, mViewIndex_2, true);
        }
        // Cleared so the reload replaces the list instead of appending the new tab's rows to the
        // old ones.
        loadingMore = false;
        loadRankNums(tabType);
    }

    /**
     * Colours the selected tab's text and shows its indicator. Unselected indicators become
     * INVISIBLE, not GONE, so the layout keeps its size.
     */
    private void setTabStyle(TextView tv, View index, boolean isChecked) {
        if (isChecked) {
            tv.setTextColor(Color.parseColor("#A554F4"));
            index.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            index.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null anchor name matches only a null user
     * name.
     */
    private boolean isSelfRoom() {
        return TextUtils.equals(anchorName, YZBApplication.getUser().getName());
    }

    /**
     * Gives each row its 1-based position; with 3 rows, they get 1, 2 and 3. The pre-increment
     * both sets the index and advances the loop.
     */
    private void updateRanks() {
        if (contributors.size() > 0) {
            int i = 0;
            while (i < contributors.size()) {
                ContributorListBean bean = contributors.get(i);
                bean.setIndex(++i);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Loads the all-time list for the avatar row each time the dialog is shown; the call does
        // not change the selected tab.
        loadRankNums(0);
    }

    /**
     * Fetches the page size for every rank type into rankCounts, then loads contributors for the
     * given type. The parameter shadows the field, so a call with 0 loads the avatar row while the
     * selected tab stays as it is.
     */
    private void loadRankNums(final int tabType) {
        // Clears any no-more-data state before the request so that load-more can fire again.
        mPullToLoadView.resetNoMoreData();
        LiveGiftService.getRankNum().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ContributionNumBean, Object>() {
            @Override
            public void onSuccess(ContributionNumBean bean) {
                if (bean == null) {
                    return;
                }
                final ArrayList<RankNum> list = bean.getRankNum();
                // A duplicate type in the response overwrites the earlier count, so the last one
                // wins.
                for (int i = 0; i < list.size(); i++) {
                    final RankNum rankNum = list.get(i);
                    int type = rankNum.getType();
                    int count = rankNum.getCount();
                    rankCounts.put(type, count);
                }
            }

            // The contributor load is chained to onFinish, not onSuccess, so it also runs after a
            // null body, using older counts or the default of 20.
            @Override
            public void onFinish() {
                super.onFinish();
                loadContributors(tabType);
            }

            // Failures leave rankCounts as it was.
            @Override
            public void onFail(@Nullable FailResponse<Object> failResponse) {
            }

            @Override
            public void onOtherError(@NonNull Throwable e) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Goes through dismiss so that the dismissed flag is set and the views are unbound.
        dismiss();
    }

    /**
     * Closes whichever indicator matches loadingMore, decides whether another page may load, and
     * shows or hides the empty view based on the list size.
     */
    protected void finishRefresh(int count) {
        if (mPullToLoadView == null) {
            return;
        }

        if (loadingMore) {
            mPullToLoadView.finishLoadMore();
        } else {
            mPullToLoadView.finishRefresh();
        }

        // More pages load only in the viewer's own room, when the last page was full and the list
        // holds fewer than 100 rows. With a page size of 20, a count of 20 and 40 rows keeps
        // load-more on, while a count of 13 turns it off. If no page size is stored for the tab,
        // unboxing the Integer throws; the exception is logged and the setting is left unchanged.
        try {
            mPullToLoadView.setEnableLoadMore(isSelfRoom() && count != 0 && count == rankCounts.get(tabType) &&
                    contributors.size() < 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty view follows the whole list rather than the last page, so an empty load-more
        // page keeps the existing rows visible.
        if (contributors.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
