/*
 * Shows the all-time contributor ranking for the user named by the "extra_user_id" intent extra.
 * It has a pull-to-refresh list, a header with the viewer's own rank and score, and a check box
 * that toggles the spike/surpass option. initView must run before loadData, because loadData and
 * its callbacks use the adapter, the RankModel and the bound views. Refreshes, check-box clicks
 * and confirmed dialogs all call loadData, which sends the current displaySurpass. The response's
 * rank description then sets spikeStatus, which decides displaySurpass and the check box for the
 * next request. Clicking a contributor bean opens a contribution dialog whose completion can lead,
 * through a confirm dialog, back to a reload.
 */
package com.qz.video.activity_new.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.air.combine.R;
import com.brivatix.common.util.CoinFormatUtils;
import com.lorvedor.module.livestudio.bean.message.SpikeContributionInfo;
import com.lorvedor.module.livestudio.model.RankModel;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.qz.video.activity_new.UserCenterActivity;
import com.qz.video.activity_new.base.BaseInjectActivity;
import com.qz.video.activity_new.dialog.ConfirmDialog;
import com.qz.video.activity_new.dialog.ContributionDialog;
import com.qz.video.activity_new.dialog.SpikeDialog;
import com.qz.video.adapter_new.ContributorAdapter;
import com.qz.video.app.YZBApplication;
import com.qz.video.mvp.bean.ContributorBean;
import com.qz.video.mvp.bean.ContributorListBean;
import com.qz.video.utils.RankUtils;
import com.qz.video.view_new.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import lib.core.base.net.gift.GiftApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 财富总榜单
 */
@Deprecated
public class TotalContributorRankActivity extends BaseInjectActivity implements OnRefreshListener {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_contributor_rank)
    AppCompatTextView tvRank;
    @BindView(R.id.tv_contributor_value)
    AppCompatTextView tvValue;
    @BindView(R.id.spikeCheck)
    AppCompatCheckBox spikeCB;
    @BindView(R.id.tv_common_title)
    TextView mTitleTv;
    @BindView(R.id.rl_rank_layout)
    RelativeLayout rankLayout;

    /**
     * Sent as "name" in the rank request and as the anchor name in spike lookups, and compared
     * with the current user's name to choose the list size.
     */
    private String userId;

    /**
     * The adapter is built on this same list; onSuccess clears and refills it, and onFinish uses
     * its size to choose between showing the list and the empty view.
     */
    private List<ContributorListBean> contributors = new ArrayList<>();
    /**
     * Either failure callback sets it and the end of onFinish clears it, so it only describes the
     * request that has just finished.
     */
    protected boolean hasError;

    private ContributorAdapter contributorAdapter;
    /**
     * Sent as "displaySurpass" ("0" or "1") on the next rank request and starts at 0;
     * updateRankHeader, the check-box click and the confirm dialog each set it.
     */
    private int displaySurpass = 0;
    /**
     * Result of RankUtils.parseRankDesc on the latest rank description; only the value "1" is
     * tested, and it becomes an empty string when the viewer's rank is not above 0.
     */
    private String spikeStatus;
    /**
     * The three dialogs are each created on first use and then reused while the activity lives.
     */
    private SpikeDialog spikeDialog;
    private ContributionDialog contributionDialog;
    private ConfirmDialog confirmDialog;
    private RankModel rankModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_contributor_rank;
    }

    @Override
    protected void initView() {
        rankModel = new ViewModelProvider(this).get(RankModel.class);

        userId = getIntent().getStringExtra("extra_user_id");
        mTitleTv.setText(R.string.asset_rank_total);

        contributorAdapter = new ContributorAdapter(mActivity, contributors);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(contributorAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(this);
        // This listener ignores position and always asks for spike info of type "ALL" (rankType 0)
        // between the ranked user and the clicked contributor.
        contributorAdapter.setItemClickListener(new ContributorAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ContributorListBean bean) {
                requestSpikeInfo(userId, bean.getUser().getName(), 0);
            }
        });
        // Opens the contributor's user center only when the list is non-empty, the name is not
        // empty, the contributor is not in stealth and is not the current user.
        contributorAdapter.setOnItemClickListener(position -> {
            if (contributors.size() > 0 && !TextUtils.isEmpty(contributors.get(position).getUser().getName()) && !contributors.get(position).getUser().getStealth() && !contributors.get(position).getUser().getName().equals(YZBApplication.getCurrentUser().getName())) {
                Intent intent = new Intent(mActivity, UserCenterActivity.class);
                intent.putExtra("extra_user_id", contributors.get(position).getUser().getName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the first page (start "0") is ever requested, since load-more is disabled.
        int count = 20;
        // 查看自己的榜单时多取数据，并隐藏个人排名
        if (userId != null && userId.equals(YZBApplication.getCurrentUser().getName())) {
            count = 100;
            rankLayout.setVisibility(View.GONE);
        }
        Map<String, Object> request = new HashMap<>();
        request.put("name", userId);
        request.put("type", "ALL");
        request.put("start", "0");
        request.put("count", count + "");
        request.put("displaySurpass", displaySurpass + "");
        GiftApiService.RankApi.getContributorRank(request).subscribe(new ResponseObserver<ContributorBean, Object>() {

            @Override
            public void onSuccess(ContributorBean model) {
                // Results that arrive while the activity is finishing are dropped, so no views of
                // a closing screen are touched.
                if (model == null || isFinishing()) {
                    return;
                }
                contributors.clear();
                contributors.addAll(model.getUsers().getList());
                spikeStatus = RankUtils.parseRankDesc(model.getRankDesc());
                // Indexes are set after the list is refilled and before the adapter gets it, so
                // each row carries its 1-based position; for example, the third contributor gets
                // 3.
                assignIndexes();
                updateRankHeader(model);
                //调整列表
                contributorAdapter.setData(contributors);
            }

            @Override
            public void onFail(FailResponse<Object> failResponse) {
                hasError = true;
            }

            @Override
            public void onOtherError(Throwable e) {
                hasError = true;
            }

            // Runs after success or failure. With rows, the list and check box show; otherwise the
            // box hides and hasError picks the error or empty state. A failed request does not
            // clear the list, so a failed refresh after a good one keeps the old rows on screen.
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.finishRefresh();
                if (contributors.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    spikeCB.setVisibility(View.VISIBLE);
                    emptyLayout.hide();
                } else {
                    spikeCB.setVisibility(View.GONE);
                    if (hasError) {
                        showErrorState();
                    } else {
                        showEmptyState();
                    }
                }
                hasError = false;
            }
        });
    }

    /**
     * Numbers rows 1..n in list order; an empty list is left as is.
     */
    private void assignIndexes() {
        if (contributors.size() > 0) {
            for (int i = 0; i < contributors.size(); i++) {
                contributors.get(i).setIndex(i + 1);
            }
        }
    }

    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.showState(R.drawable.icon_empty_rank, getString(R.string.empty_no_data_title));
    }

    private void showErrorState() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.showState(R.drawable.icon_empty_rank, getString(R.string.empty_no_data_title));
    }

    /**
     * A spikeStatus of "1" makes the next request use displaySurpass 0 and forces the box checked.
     * Otherwise the next request uses 1 and the box keeps the user's state. The box state then
     * picks its label and hides rank numbers in the adapter while checked.
     */
    private void updateRankHeader(ContributorBean model) {
        if ("1".equals(spikeStatus)) {
            displaySurpass = 0;
            spikeCB.setChecked(true);
        } else {
            displaySurpass = 1;
        }
        if (spikeCB.isChecked()) {
            spikeCB.setText(mActivity.getString(R.string.spike_rank));
        } else {
            spikeCB.setText(mActivity.getString(R.string.think_again));
        }
        contributorAdapter.setShowRankNumber(!spikeCB.isChecked());
        // A rank above 0 means the viewer is listed. The score fills the rice_rank_count format,
        // and the description is highlighted when spikeStatus is non-empty or shown plain in
        // color_3 otherwise. A rank of 0 or below clears spikeStatus and shows the not-on-list
        // texts.
        if (model.getRank() > 0) {
            tvValue.setText(String.format(mActivity.getString(R.string.rice_rank_count), model.getRankScore()));
            String desc = model.getRankDesc();
            if (!TextUtils.isEmpty(spikeStatus)) {
                RankUtils.setHighlightDesc(mActivity, tvRank, desc, R.color.color_3, R.color.pk_color, -1);
            } else {
                tvRank.setText(desc);
                tvRank.setTextColor(mActivity.getResources().getColor(R.color.color_3));
            }
        } else {
            spikeStatus = "";
            tvRank.setText(R.string.not_on_the_list);
            tvValue.setText(R.string.hurry_to_brush_gift);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Maps rankType 0 to 3 onto ALL, DAY, WEEK and YEAR; any other value leaves the type empty.
     * The same request map is passed on to the ContributionDialog.
     */
    private void requestSpikeInfo(String anchorName, String consumerName, int rankType) {
        Map<String, Object> request = new HashMap<>();
        request.put("anchorName", anchorName);
        request.put("rankName", consumerName);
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
        request.put("type", type);
        rankModel.getSpikeInfo(consumerName, type, anchorName, null, (spikeContributionInfo) -> {
            // A null result or a finishing activity leaves the dialogs untouched; the callback
            // returns null on every path.
            if (spikeContributionInfo != null) {
                if (isFinishing()) {
                    return null;
                }
                if (contributionDialog == null) {
                    contributionDialog = new ContributionDialog(mActivity);
                }
                contributionDialog.setData(spikeContributionInfo.getAnchorNickname(),
                        CoinFormatUtils.formatCoin(spikeContributionInfo.getNeedEcoin()),
                        CoinFormatUtils.formatCoin(spikeContributionInfo.getCurrentEcoin()),
                        rankType,
                        request,
                        "");
                contributionDialog.setOnDoneListener(new ContributionDialog.OnDoneListener() {
                    @Override
                    public void onDone() {
                        // When the contribution dialog reports done, a confirm dialog is shown.
                        // Confirming reloads with displaySurpass 0, then checks the box with the
                        // spike label; the arriving response runs updateRankHeader, which decides
                        // the box state again.
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(mActivity);
                        }
                        confirmDialog.setOnConfirmListener(() -> {
                            displaySurpass = 0;
                            loadData();
                            spikeCB.setChecked(true);
                            spikeCB.setText(getString(R.string.spike_rank));
                        });
                        confirmDialog.show();
                    }
                });
            }
            return null;
        });
    }

    /**
     * The back icon finishes the activity. For the check box, a spikeStatus of "1" opens the
     * SpikeDialog and reloads with displaySurpass 0. Otherwise the user's toggled state sets the
     * label and rank-number display, and the reload uses displaySurpass 1.
     */
    @Override
    @OnClick({R.id.iv_common_back, R.id.spikeCheck})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.spikeCheck:
                if ("1".equals(spikeStatus)) {
                    displaySurpass = 0;
                    if (spikeDialog == null) {
                        spikeDialog = new SpikeDialog(mActivity);
                    }
                    spikeDialog.show();
                    // The click has already toggled the box, so it is forced back to checked while
                    // the spike status is "1".
                    spikeCB.setChecked(true);
                } else {
                    displaySurpass = 1;
                    if (spikeCB.isChecked()) {
                        spikeCB.setText(mActivity.getString(R.string.spike_rank));
                    } else {
                        spikeCB.setText(mActivity.getString(R.string.think_again));
                    }
                    contributorAdapter.setShowRankNumber(!spikeCB.isChecked());
                }
                loadData();
                break;
        }
    }
}
