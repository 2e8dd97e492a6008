/*
 * Binds ContributorRankActivity's views in the constructor. Each required view is looked up by id
 * in source and written into the matching target field, cast where the field is narrower than
 * View. Five views get debouncing click listeners that all call target.onViewClick: back, the
 * spike checkbox and the three tab containers. Those five are kept here so unbind can detach them.
 * unbind nulls every target field and every listener, and a second call throws.
 */
package com.qz.video.activity_new.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;
import com.brivatix.ui.view.RiceRollContributorView;
import com.qz.video.view_new.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns the activity's view fields and routes back, tab and checkbox clicks to onViewClick.
 * unbind undoes both.
 */
public class ContributorRankActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind uses its null value to detect a repeated call.
     */
    private ContributorRankActivity target;
    /**
     * Views with click listeners are kept so unbind can detach them.
     */
    private View backView;
    private View tab0View;
    private View tab1View;
    private View tab2View;
    /**
     * The checkbox is kept as well, since its clicks also go to onViewClick and must be detached.
     */
    private View spikeView;

    @UiThread
    public ContributorRankActivity_ViewBinding(ContributorRankActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source, and the description string
        // names the field in that error.
        target.titleLayout = Utils.findRequiredView(source, R.id.fl_common_title, "field 'titleLayout'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTitleTv'", TextView.class);
        // The view is fetched once as a plain View so the same reference can serve both the typed
        // field, through castView, and the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'backBtn' and method 'onViewClick'");
        target.backBtn = Utils.castView(view, R.id.iv_common_back, "field 'backBtn'", AppCompatImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow the first one too closely, so a
        // quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the constructor's target parameter, not the field. The listener would
                // still reach the activity after unbind nulls the field, which is why unbind also
                // removes the listeners.
                target.onViewClick(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.dayTab = Utils.findRequiredViewAsType(source, R.id.tab_day, "field 'dayTab'", AppCompatTextView.class);
        target.weekTab = Utils.findRequiredViewAsType(source, R.id.tab_week, "field 'weekTab'", AppCompatTextView.class);
        target.yearTab = Utils.findRequiredViewAsType(source, R.id.tab_year, "field 'yearTab'", AppCompatTextView.class);
        target.dayView = Utils.findRequiredView(source, R.id.index_0, "field 'dayView'");
        target.weekView = Utils.findRequiredView(source, R.id.index_1, "field 'weekView'");
        target.yearView = Utils.findRequiredView(source, R.id.index_2, "field 'yearView'");
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_contributor_rank, "field 'tvRank'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_contributor_value, "field 'tvValue'", AppCompatTextView.class);
        // The local view is reused. Each listened view is copied into its own field before the
        // variable is reassigned; otherwise unbind could no longer reach it.
        view = Utils.findRequiredView(source, R.id.spikeCheck, "field 'spikeCB' and method 'onViewClick'");
        // castView throws if the view with this id is not an AppCompatCheckBox, so changing the
        // widget in the layout means changing the field's type too.
        target.spikeCB = Utils.castView(view, R.id.spikeCheck, "field 'spikeCB'", AppCompatCheckBox.class);
        spikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rl_rank_layout, "field 'rankLayout'", RelativeLayout.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.contribute_rank_content_layout, "field 'rootLayout'");
        target.mRiceRollContributorView = Utils.findRequiredViewAsType(source, R.id.rice_roll_contributor_view, "field 'mRiceRollContributorView'", RiceRollContributorView.class);
        // The tab containers are only click targets and get no field.
        view = Utils.findRequiredView(source, R.id.tab_0, "method 'onViewClick'");
        tab0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_1, "method 'onViewClick'");
        tab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_2, "method 'onViewClick'");
        tab2View = view;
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
        // Copying to a local lets the field be cleared at once, so any later unbind finds null and
        // throws.
        ContributorRankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its view tree, so an activity that
        // is still held does not keep those views alive.
        target.titleLayout = null;
        target.mTitleTv = null;
        target.backBtn = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.dayTab = null;
        target.weekTab = null;
        target.yearTab = null;
        target.dayView = null;
        target.weekView = null;
        target.yearView = null;
        target.emptyLayout = null;
        target.tvRank = null;
        target.tvValue = null;
        target.spikeCB = null;
        target.rankLayout = null;
        target.rootLayout = null;
        target.mRiceRollContributorView = null;

        // Detaching each listener breaks the link from the view back to the activity through the
        // captured target. The view field is then cleared.
        backView.setOnClickListener(null);
        backView = null;
        spikeView.setOnClickListener(null);
        spikeView = null;
        tab0View.setOnClickListener(null);
        tab0View = null;
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
    }
}
