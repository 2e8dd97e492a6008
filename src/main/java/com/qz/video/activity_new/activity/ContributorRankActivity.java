/*
 * Shows the contributor ranking for the user id passed in the "extra_user_id" extra: a day, week
 * or year list in a RecyclerView, plus a top-three avatar strip filled from the all-time ranking.
 * A list load runs in two stages. loadRankList resets countMap and hands RankModel two callbacks:
 * cacheRankCounts stores per-type counts, and requestRank calls fetchRank. fetchRank sizes its
 * request from countMap, falling back to 20. For type 0 it fills the strip; for other types it
 * refills the contributors list that the adapter also holds, numbers it and updates the header.
 * surpassFlag and the spike checkbox are changed by tab switches, checkbox clicks, the confirm
 * dialog and each response, and surpassFlag is sent with every request as "displaySurpass".
 */
package com.qz.video.activity_new.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvedor.module.livestudio.bean.message.ContributionNumBean;
import com.lorvedor.module.livestudio.bean.message.RankNum;
import com.lorvedor.module.livestudio.model.RankModel;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.common.util.CoinFormatUtils;
import com.brivatix.ui.view.RiceRollContributorView;
import com.qz.video.activity_new.LinearLayoutManagerWrap;
import com.qz.video.activity_new.UserCenterActivity;
import com.qz.video.activity_new.base.BaseInjectActivity;
import com.qz.video.activity_new.dialog.ConfirmDialog;
import com.qz.video.activity_new.dialog.ContributionDialog;
import com.qz.video.activity_new.dialog.SpikeDialog;
import com.qz.video.adapter_new.ContributorAdapter;
import com.qz.video.app.YZBApplication;
import com.qz.video.mvp.activity.HonorListActivity;
import com.qz.video.mvp.bean.ContributorBean;
import com.qz.video.mvp.bean.ContributorListBean;
import com.qz.video.utils.RankUtils;
import com.qz.video.utils.ToastUtils;
import com.qz.video.view_new.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import lib.core.base.prefs.AppPreferences;
import lib.core.base.net.gift.GiftApiService.RankApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Implements OnRefreshListener so that a pull-to-refresh reloads the rank type currently selected,
 * using the same path as a tab switch.
 */
@SuppressLint("NonConstantResourceId")
public class ContributorRankActivity extends BaseInjectActivity implements OnRefreshListener {
    @BindView(R.id.fl_common_title)
    View titleLayout;
    @BindView(R.id.tv_common_title)
    TextView mTitleTv;
    @BindView(R.id.iv_common_back)
    AppCompatImageView backBtn;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_day)
    AppCompatTextView dayTab;
    @BindView(R.id.tab_week)
    AppCompatTextView weekTab;
    @BindView(R.id.tab_year)
    AppCompatTextView yearTab;
    @BindView(R.id.index_0)
    View dayView;
    @BindView(R.id.index_1)
    View weekView;
    @BindView(R.id.index_2)
    View yearView;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_contributor_rank)
    AppCompatTextView tvRank;
    @BindView(R.id.tv_contributor_value)
    AppCompatTextView tvValue;
    @BindView(R.id.spikeCheck)
    AppCompatCheckBox spikeCB;
    @BindView(R.id.rl_rank_layout)
    RelativeLayout rankLayout;
    @BindView(R.id.contribute_rank_content_layout)
    View rootLayout;
    @BindView(R.id.rice_roll_contributor_view)
    RiceRollContributorView mRiceRollContributorView;

    /**
     * Created on the first spike click made while rankState is "1", then reused.
     */
    private SpikeDialog spikeDialog;
    /**
     * Created the first time the contribution dialog reports done, then reused; its confirm
     * listener is set again on each use.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Built over the same contributors instance that the activity clears and refills, so rows
     * always reflect that list.
     */
    private ContributorAdapter adapter;
    /**
     * 1 = day, 2 = week, 3 = year, as set by switchRankType; starts at 1 to match the day tab
     * selected in initView. Type 0 (all-time) is only requested for the avatar strip.
     */
    private int rankType = 1;
    /**
     * Only ever cleared and refilled in place, never reassigned, so the adapter's reference stays
     * valid.
     */
    private List<ContributorListBean> contributors = new ArrayList<>();
    /**
     * Sent as "name" in every rank request and as the anchor name in contribution lookups.
     */
    private String ownerName;
    /**
     * Parsed from the response's rank description; the value "1" switches the spike checkbox into
     * dialog mode, and updateRankHeader clears it when the user has no rank.
     */
    private String rankState;
    /**
     * Set by onFail or onOtherError, read by onFinish to choose between the failure view and the
     * empty view, then reset there.
     */
    protected boolean loadFailed;
    private ContributionDialog contributionDialog;
    /**
     * Sent as "displaySurpass"; it takes only the values 0 and 1.
     */
    private int surpassFlag = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contributor_rank;
    }

    /**
     * Must be created before any load, because loadRankList calls it.
     */
    RankModel rankModel;

    @Override
    protected void initView() {
        // Created first so that the later fetchRank and loadData calls find a model.
        rankModel = new ViewModelProvider(this).get(RankModel.class);
        setFullscreen();
        ownerName = getIntent().getStringExtra("extra_user_id");
        mTitleTv.setText("尊贵榜");
        // The adapter receives the shared list before any data arrives, so it starts empty.
        adapter = new ContributorAdapter(mActivity, contributors);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrap(mActivity));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; the list is always fetched in one page.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        // A row tap opens the contribution lookup for that user, using the rank type selected at
        // the moment of the tap.
        adapter.setItemClickListener(new ContributorAdapter.ItemClickListener() {
            @Override
            public void onClick(ContributorListBean item) {
                showContributionDialog(ownerName, item.getUser().getName(), rankType);
            }
        });

        adapter.setOnItemClickListener(new ContributorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens a profile only when the list is non-empty, the user has a name, is not in
                // stealth mode and is not the logged-in user.
                if (contributors.size() > 0 && !TextUtils.isEmpty(contributors.get(position).getUser().getName()) &&
                        !contributors.get(position).getUser().getStealth() && !contributors.get(position).getUser().getName().equals(YZBApplication.getUser().getName())) {
                    Intent intent = new Intent(mActivity, UserCenterActivity.class);
                    intent.putExtra("extra_user_id", contributors.get(position).getUser().getName());
                    // FLAG_ACTIVITY_NEW_TASK is set because the start goes through mActivity
                    // rather than this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
            }
        });
        // Marks the day tab active without a load, because rankType already starts at 1.
        setTabSelected(dayTab, dayView, true);
        mRiceRollContributorView.setOnContributorClickListener((userId, isSecretUser) -> {
            openUserProfile(userId, isSecretUser);
        });
        // Fills the top-three strip from the all-time ranking; countMap is still null here, so 20
        // entries are requested.
        fetchRank(0);
    }

    /**
     * Reloads whatever rankType currently holds; both refresh and checkbox clicks go through here.
     */
    @Override
    protected void loadData() {
        loadRankList(rankType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * tab_0, tab_1 and tab_2 map to rank types 1, 2 and 3.
     */
    @Override
    @OnClick({R.id.iv_common_back, R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.spikeCheck})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tab_0:
                switchRankType(1);
                break;
            case R.id.tab_1:
                switchRankType(2);
                break;
            case R.id.tab_2:
                switchRankType(3);
                break;
            case R.id.spikeCheck:
                // In state "1" the flag drops to 0 and the checkbox is forced back to checked, so
                // the click only shows SpikeDialog.
                if ("1".equals(rankState)) {
                    surpassFlag = 0;
                    if (spikeDialog == null) {
                        spikeDialog = new SpikeDialog(mActivity);
                    }
                    spikeDialog.show();
                    spikeCB.setChecked(true);
                } else {
                    // For any other state the flag becomes 1 whichever way the box now points; the
                    // label and the adapter's spike visibility follow the check. For example, an
                    // uncheck gives "think_again" and hidden spike buttons.
                    surpassFlag = 1;
                    if (spikeCB.isChecked()) {
                        spikeCB.setText(mActivity.getString(R.string.spike_rank));
                    } else {
                        spikeCB.setText(mActivity.getString(R.string.think_again));
                    }
                    adapter.setSpikeHidden(!spikeCB.isChecked());
                }
                // Both branches reload so the server sees the new displaySurpass value.
                loadData();
                break;
        }
    }

    /**
     * Tapping the tab that is already active does nothing, not even a reload.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void switchRankType(int type) {
        if (type == rankType) {
            return;
        }
        // The spike state is reset to its default for the new board before the request goes out.
        surpassFlag = 0;
        spikeCB.setChecked(true);
        spikeCB.setText(getString(R.string.spike_rank));
        // Old rows are dropped and the adapter notified at once, so the previous board does not
        // show while the new one loads.
        contributors.clear();
        adapter.notifyDataSetChanged();
        rankType = type;
        // Only types 1 to 3 restyle the tabs; any other value would still change rankType but
        // leave the tab styling as it was.
        if (1 == type) {
            setTabSelected(dayTab, dayView, true);
            setTabSelected(weekTab, weekView, false);
            setTabSelected(yearTab, yearView, false);
        } else if (2 == type) {
            setTabSelected(dayTab, dayView, false);
            setTabSelected(weekTab, weekView, true);
            setTabSelected(yearTab, yearView, false);
        } else if (3 == type) {
            setTabSelected(dayTab, dayView, false);
            setTabSelected(weekTab, weekView, false);
            setTabSelected(yearTab, yearView, true);
        }
        spikeCB.setChecked(true);
        loadData();
    }

    /**
     * Unselected indicators use INVISIBLE rather than GONE, so the tab row keeps its layout when
     * the selection moves.
     */
    private void setTabSelected(TextView tab, View indexView, boolean selected) {
        if (selected) {
            tab.setTextColor(Color.parseColor("#A554F4"));
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indexView.setVisibility(View.VISIBLE);
        } else {
            tab.setTextColor(ContextCompat.getColor(this, R.color.colorBlack3));
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            indexView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives each entry a 1-based position; for example, the third contributor gets index 3. An
     * empty list is left as it is.
     */
    private void assignIndexes() {
        if (contributors.size() > 0) {
            for (int i = 0; i < contributors.size(); i++) {
                ContributorListBean contributorListBean = contributors.get(i);
                contributorListBean.setIndex(i + 1);
            }
        }
    }

    /**
     * A fresh map each time means a type missing from the new counts falls back to the default
     * size instead of an older count.
     */
    private void loadRankList(int type) {
        countMap = new HashMap<>();
        // 先取各榜单人数,再按该人数请求榜单
        rankModel.getContributionNum(bean -> cacheRankCounts(bean), () -> requestRank(type));
    }

    /**
     * Maps rank type 0 to 3 onto ALL, DAY, WEEK and YEAR; any other value sends an empty type.
     */
    private void showContributionDialog(String anchorName, String userName, int rankType) {
        Map<String,String> param = new HashMap<>();
        param.put("anchorName",anchorName);
        param.put("rankName",userName);
        String type = "";
        if (rankType == 0) {
            type = "ALL";
        } else if (rankType == 1) {
            type = "DAY";
        } else if (rankType == 2) {
            type = "WEEK";
        } else if (rankType == 3) {
            type = "YEAR";
        }
        param.put("type",type);
        // The callback returns null to satisfy the Kotlin Unit return type; a null result, or an
        // activity that is finishing, is ignored.
        rankModel.getSpikeContributionInfo(userName,type,anchorName,"",it->{
            if (it != null && !isFinishing()){
                if (contributionDialog == null) {
                    contributionDialog = new ContributionDialog(mActivity);
                }
                // Amounts are formatted with CoinFormatUtils; the same param map goes to the
                // dialog for later use.
                contributionDialog.setData(it.getAnchorNickname(), CoinFormatUtils.format(it.getNeedEcoin()), CoinFormatUtils.format(it.getCurrentEcoin()), rankType, param,"");
                contributionDialog.setOnDoneListener(new ContributionDialog.OnDoneListener() {
                    @Override
                    public void onDone() {
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(mActivity);
                        }
                        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // After a confirm, surpassFlag is already 0 when loadData builds
                                // its request, and the checkbox is then reset to its default
                                // label.
                                surpassFlag = 0;
                                loadData();
                                spikeCB.setChecked(true);
                                spikeCB.setText(getString(R.string.spike_rank));
                            }
                        });
                        confirmDialog.show();
                    }
                });
            }
            return null;
        });
    }
    /**
     * Maps each rank type to its count; a later entry with the same type overwrites an earlier
     * one, and a null list leaves the map empty. Returns null as Kotlin's Unit.
     */
    private Unit cacheRankCounts(ContributionNumBean data){
        ArrayList<RankNum> rankNums = data.getRankNum();
        if (rankNums!=null){
            for (int i = 0; i < rankNums.size(); i++) {
                RankNum entry = rankNums.get(i);
                countMap.put(entry.getType(), entry.getCount());
            }
        }
        return null;
    }
    /**
     * Wraps fetchRank so it can serve as a Kotlin callback returning Unit.
     */
    private Unit requestRank(int type) {
        fetchRank(type);
        return null;
    }

    /**
     * Ignores empty ids, stealth users and the logged-in user.
     */
    private void openUserProfile(String userId, boolean isSecretUser) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (userId != null && !isSecretUser && !userId.equals(YZBApplication.getUser().getName())) {
            String data = AppPreferences.getInstance().getString("key_rank_click");

            // With no "key_rank_click" preference the clicked user's profile opens; otherwise
            // HonorListActivity opens for the page owner, not for the clicked user.
            if (TextUtils.isEmpty(data)){
                Intent intent = new Intent(this, UserCenterActivity.class);
                intent.putExtra("extra_user_id", userId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, HonorListActivity.class);
                intent.putExtra("userName", ownerName);
                intent.putExtra("mIsSolo", false);
                intent.putExtra("mIsLiving", false);
                intent.putExtra("vid", "");
                startActivity(intent);
            }
        }
    }

    /**
     * Rank type to entry count; it stays null until the first loadRankList call.
     */
    private HashMap<Integer, Integer> countMap;

    @SuppressLint("SetTextI18n")
    private void fetchRank(final int type) {
        // Default page size, used when no counts have been loaded.
        int userSize = 20;
        if (countMap != null) {
            try {
                // If the type has no count, get returns null and unboxing throws; the catch keeps
                // 20. For example, counts {1: 50} with type 2 request 20.
                userSize = countMap.get(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("name", ownerName);
        // A type outside 0 to 3 sends the request with no "type" key.
        switch (type) {
            case 0: {
                map.put("type", "ALL");
                break;
            }
            case 1: {
                map.put("type", "DAY");
                break;
            }
            case 2: {
                map.put("type", "WEEK");
                break;
            }
            case 3: {
                map.put("type", "YEAR");
                break;
            }
        }
        // Always a single page from position 0, sized by userSize.
        map.put("start", "0");
        map.put("count", "" + userSize);
        map.put("displaySurpass", "" + surpassFlag);
        RankApi.INSTANCE.getContributorList(map).subscribe(new ResponseObserver<ContributorBean, Object>() {
            @Override
            public void onSuccess(ContributorBean bean) {
                // The all-time response only feeds the avatar strip; contributors and the header
                // are left unchanged.
                if(type == 0){
                    // 总榜:填充顶部前三名头像区域
                    List<ContributorListBean> list = bean.getUsers().getList();
                    for (int i = 0; i < list.size(); i++) {
                        ContributorListBean beanItem = list.get(i);
                        String name = beanItem.getUser().getName();
                        String nickName = beanItem.getUser().getNickname();
                        String avatar = beanItem.getUser().getLogoUrl();
                        // A failure on one entry is logged and skipped, so the remaining slots are
                        // still filled.
                        try {
                            boolean secret = beanItem.getUser().getStealth();
                            String pendantUrl;
                            Drawable pendantDrawable = null;
                            // Only slots 0 to 2 get a frame; later entries keep a null
                            // pendantDrawable. With a cached frame URL, the setContributor call
                            // after the switch first sets the slot without a frame, and
                            // onResourceReady sets it again once the image has loaded.
                            switch (i) {
                                case 0:
                                    // A frame URL stored under this preference key overrides the
                                    // bundled frame for the first slot; an empty value uses the
                                    // bundled image.
                                    pendantUrl = AppPreferences.getInstance().getString("living_zong_bang_1", "");
                                    if (TextUtils.isEmpty(pendantUrl)) {
                                        pendantDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_rice_roll_contributor_avatar_frame_1, null);
                                    } else {
                                        Glide.with(ContributorRankActivity.this).asDrawable().load(pendantUrl).into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {

                                            }

                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                mRiceRollContributorView.setContributor(0, name, avatar, nickName, resource, secret);
                                            }
                                        });
                                    }
                                    break;
                                case 1:
                                    pendantUrl = AppPreferences.getInstance().getString("living_zong_bang_2", "");
                                    if (TextUtils.isEmpty(pendantUrl)) {
                                        pendantDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_rice_roll_contributor_avatar_frame_2, null);
                                    } else {
                                        Glide.with(ContributorRankActivity.this).asDrawable().load(pendantUrl).into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {

                                            }

                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                mRiceRollContributorView.setContributor(1, name, avatar, nickName, resource, secret);
                                            }
                                        });
                                    }
                                    break;
                                case 2:
                                    pendantUrl = AppPreferences.getInstance().getString("living_zong_bang_3", "");
                                    if (TextUtils.isEmpty(pendantUrl)) {
                                        pendantDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_rice_roll_contributor_avatar_frame_3, null);
                                    } else {
                                        Glide.with(ContributorRankActivity.this).asDrawable().load(pendantUrl).into(new CustomTarget<Drawable>() {
                                            @Override
                                            public void onLoadCleared(Drawable placeholder) {

                                            }

                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                mRiceRollContributorView.setContributor(2, name, avatar, nickName, resource, secret);
                                            }
                                        });
                                    }
                                    break;
                            }
                            mRiceRollContributorView.setContributor(i, name, avatar, nickName, pendantDrawable, secret);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A response that arrives after the activity starts finishing is dropped.
                    if (bean == null || isFinishing()) {
                        return;
                    }
                    contributors.clear();
                    contributors.addAll(bean.getUsers().getList());
                    // rankState must be parsed before updateRankHeader, which reads it.
                    rankState = RankUtils.parseRankState(bean.getRankDesc());
                    assignIndexes();
                    updateRankHeader(bean);
                    adapter.setData(contributors);
                }
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> errorResponse) {
                // A null failure response returns without setting loadFailed, so onFinish will
                // show the empty view rather than the failure view.
                if (errorResponse == null) {
                    return;
                }
                loadFailed = true;
                ToastUtils.show(mActivity, errorResponse.getMessage());
            }

            @Override
            public void onOtherError(@NonNull Throwable e) {
                loadFailed = true;
                ToastUtils.show(mActivity, R.string.msg_network_bad);
            }

            @Override
            public void onFinish() {
                // Runs for the all-time request too, so visibility is always decided from whatever
                // contributors currently holds.
                super.onFinish();
                try {
                    mRefreshLayout.finishRefresh();
                    // A non-empty list shows the rows and the spike checkbox; otherwise the
                    // checkbox is hidden and the state view is chosen by loadFailed.
                    if (contributors.size() > 0) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        spikeCB.setVisibility(View.VISIBLE);
                        emptyLayout.hide();
                    } else {
                        spikeCB.setVisibility(View.GONE);
                        if (loadFailed) {
                            showLoadFailedView();
                        } else {
                            showEmptyListView();
                        }
                    }
                    // Cleared so a failure does not carry over into the next load's result.
                    loadFailed = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * State "1" forces flag 0 and a checked box; any other state sets flag 1 and keeps the user's
     * check. The label and spike visibility then follow the checkbox.
     */
    private void updateRankHeader(ContributorBean bean) {
        if ("1".equals(rankState)) {
            surpassFlag = 0;
            spikeCB.setChecked(true);
        } else {
            surpassFlag = 1;
        }

        if (spikeCB.isChecked()) {
            spikeCB.setText(mActivity.getString(R.string.spike_rank));
        } else {
            spikeCB.setText(mActivity.getString(R.string.think_again));
        }
        adapter.setSpikeHidden(!spikeCB.isChecked());

        // A positive rank shows the score and description, coloured through RankUtils when a state
        // was parsed. Otherwise rankState is cleared and "not on the list" text is shown.
        if (bean.getRank() > 0) {
            tvValue.setText(String.format(mActivity.getString(R.string.rice_rank_count), Long.valueOf(bean.getRankScore())));
            String desc = bean.getRankDesc();
            if (!TextUtils.isEmpty(rankState)) {
                RankUtils.setColoredText(mActivity, tvRank, desc, R.color.color_3, R.color.pk_color, -1);
            } else {
                tvRank.setText(desc);
                tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_3));
            }
        } else {
            rankState = "";
            tvRank.setText(R.string.not_on_the_list);
            tvValue.setText(R.string.hurry_to_brush_gift);
        }
    }

    /**
     * Hides the list and shows the empty layout with the rank icon and the no-data title.
     */
    private void showLoadFailedView() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.showEmpty(R.drawable.icon_empty_rank, getString(R.string.empty_no_data_title));
    }

    /**
     * Shown after a load that ended without error but returned no contributors.
     */
    private void showEmptyListView() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.showEmpty(R.drawable.icon_empty_rank, getString(R.string.empty_no_data_title));
    }
}
