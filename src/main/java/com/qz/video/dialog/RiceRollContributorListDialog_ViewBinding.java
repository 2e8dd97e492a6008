/*
 * Binds a RiceRollContributorListDialog to views found in source: each required view is looked up
 * by id and cast to its field type, and Utils throws when one is missing or of the wrong type. The
 * spike checkbox and the three tab containers get DebouncingOnClickListeners that all forward to
 * target.onClick, so the dialog tells them apart by the view passed in. The binding keeps target
 * and the four clickable views so that unbind can null the dialog's fields and detach the
 * listeners. unbind may run only once.
 */
package com.qz.video.dialog;

import android.view.View;
import android.widget.LinearLayout;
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
import com.brivatix.ui.view.RiceRollContributorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns the dialog's view fields and routes tab and checkbox clicks to onClick. unbind undoes
 * both.
 */
public class RiceRollContributorListDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the binding as already cleared.
     */
    private RiceRollContributorListDialog target;
    /**
     * Views with click listeners are kept so unbind can detach them.
     */
    private View spikeView;
    private View tab0View;
    private View tab1View;
    private View tab2View;

    @UiThread
    public RiceRollContributorListDialog_ViewBinding(RiceRollContributorListDialog target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is missing or of the
        // wrong type.
        target.mPullToLoadView = Utils.findRequiredViewAsType(source, R.id.pulltoloadview, "field 'mPullToLoadView'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRiceRollContributorView = Utils.findRequiredViewAsType(source, R.id.rice_roll_contributor_view, "field 'mRiceRollContributorView'", RiceRollContributorView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_contributor_rank, "field 'tvRank'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_contributor_value, "field 'tvValue'", AppCompatTextView.class);
        // Looked up once and used both as the spikeCB field and as a click target, so spikeCB and
        // spikeView are the same view.
        View view = Utils.findRequiredView(source, R.id.spikeCheck, "field 'spikeCB' and method 'onClick'");
        target.spikeCB = Utils.castView(view, R.id.spikeCheck, "field 'spikeCB'", AppCompatCheckBox.class);
        spikeView = view;
        // The debouncing listener drops clicks that follow too closely on one another before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlRank = Utils.findRequiredView(source, R.id.rl_rank_layout, "field 'mRlRank'");
        target.mTvTab_0 = Utils.findRequiredViewAsType(source, R.id.tab_text_0, "field 'mTvTab_0'", TextView.class);
        target.mTvTab_1 = Utils.findRequiredViewAsType(source, R.id.tab_text_1, "field 'mTvTab_1'", TextView.class);
        target.mTvTab_2 = Utils.findRequiredViewAsType(source, R.id.tab_text_2, "field 'mTvTab_2'", TextView.class);
        target.mViewIndex_0 = Utils.findRequiredView(source, R.id.index_0, "field 'mViewIndex_0'");
        target.mViewIndex_1 = Utils.findRequiredView(source, R.id.index_1, "field 'mViewIndex_1'");
        target.mViewIndex_2 = Utils.findRequiredView(source, R.id.index_2, "field 'mViewIndex_2'");
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
        // The tab containers are only click targets and get no field.
        view = Utils.findRequiredView(source, R.id.tab_0, "method 'onClick'");
        tab0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_1, "method 'onClick'");
        tab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_2, "method 'onClick'");
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is nulled, so the dialog's fields can still be
        // cleared through it.
        RiceRollContributorListDialog target = this.target;
        if (target == null) {
            // A second unbind throws here instead of clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPullToLoadView = null;
        target.recyclerView = null;
        target.mRiceRollContributorView = null;
        target.emptyView = null;
        target.tvRank = null;
        target.tvValue = null;
        target.spikeCB = null;
        target.mRlRank = null;
        target.mTvTab_0 = null;
        target.mTvTab_1 = null;
        target.mTvTab_2 = null;
        target.mViewIndex_0 = null;
        target.mViewIndex_1 = null;
        target.mViewIndex_2 = null;
        target.rankLayout = null;

        // Listeners are removed so the views no longer hold the dialog through the forwarding
        // classes, which capture target.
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
