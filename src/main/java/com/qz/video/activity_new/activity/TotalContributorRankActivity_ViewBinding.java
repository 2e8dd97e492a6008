/*
 * Fills the activity's view fields with views found by id under the given root. It also routes
 * clicks on the spike check box and the back icon to onViewClick through debouncing listeners. The
 * constructor must run before the activity reads any bound field. unbind undoes this, nulling
 * every field and removing both listeners, and works only once.
 */
package com.qz.video.activity_new.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;
import com.qz.video.view_new.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TotalContributorRankActivity_ViewBinding implements Unbinder {
    private TotalContributorRankActivity target;
    /**
     * Kept so that unbind can remove the click listener from the check box.
     */
    private View spikeView;
    private View backView;

    @UiThread
    public TotalContributorRankActivity_ViewBinding(TotalContributorRankActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_contributor_rank, "field 'tvRank'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_contributor_value, "field 'tvValue'", AppCompatTextView.class);
        // The check box is looked up once, so the same view instance serves as the spikeCB field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.spikeCheck, "field 'spikeCB' and method 'onViewClick'");
        target.spikeCB = Utils.castView(view, R.id.spikeCheck, "field 'spikeCB'", AppCompatCheckBox.class);
        spikeView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTitleTv'", TextView.class);
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rl_rank_layout, "field 'rankLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException.
        TotalContributorRankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
        target.tvRank = null;
        target.tvValue = null;
        target.spikeCB = null;
        target.mTitleTv = null;
        target.rankLayout = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        spikeView.setOnClickListener(null);
        spikeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
