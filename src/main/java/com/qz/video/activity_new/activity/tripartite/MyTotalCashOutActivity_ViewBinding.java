/*
 * Butter Knife binding for MyTotalCashOutActivity that fills its view fields from the layout and
 * sends clicks on four views to onViewClick, with unbind clearing them all. Those four click views
 * are required and throw when missing. The remaining views are looked up optionally and stay null
 * if the layout lacks them.
 */
package com.qz.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;

public final class MyTotalCashOutActivity_ViewBinding implements Unbinder {
  private MyTotalCashOutActivity target;

  private View viewTitleFun;

  private View viewRiseCashBtn;

  private View viewCommonBack;

  private View viewCertifBtn;

  @UiThread
  public MyTotalCashOutActivity_ViewBinding(MyTotalCashOutActivity target, View source) {
    this.target = target;

    View view =
        Utils.findRequiredView(source, R.id.tv_title_fun, "method 'onViewClick'");
    // The title action view is both a click target and the commonRightTv field, cast to TextView.
    target.commonRightTv = Utils.castView(view, R.id.tv_title_fun, "field 'commonRightTv'", TextView.class);
    viewTitleFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Optional lookups: a missing id leaves the field null, so the activity must check these
    // before use.
    target.mCrash = Utils.findOptionalViewAsType(source, R.id.crash_tv, "field 'mCrash'", TextView.class);
    target.todayCrash = Utils.findOptionalViewAsType(source, R.id.today_rise_crash_tv, "field 'todayCrash'", TextView.class);
    target.commonTitle = Utils.findOptionalViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
    view =
        Utils.findRequiredView(source, R.id.rise_cash_btn, "method 'onViewClick'");
    target.CrashBtn = Utils.castView(view, R.id.rise_cash_btn, "field 'CrashBtn'", Button.class);
    viewRiseCashBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.toastTv = Utils.findOptionalViewAsType(source, R.id.toast_tv, "field 'toastTv'", TextView.class);
    target.vStatusSpace = Utils.findOptionalViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    // A plain findViewById with no type check; each field gets whatever view has that id, or null.
    target.noCertification = source.findViewById(R.id.no_certification_layout);
    target.Certification = source.findViewById(R.id.certification_layout);
    view =
        Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.certifBtn, "method 'onViewClick'");
    viewCertifBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTotalCashOutActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRightTv = null;
    target.mCrash = null;
    target.todayCrash = null;
    target.commonTitle = null;
    target.CrashBtn = null;
    target.toastTv = null;
    target.vStatusSpace = null;
    target.noCertification = null;
    target.Certification = null;

    // Removing each forwarding listener drops its reference to the activity held by the view.
    viewTitleFun.setOnClickListener(null);
    viewTitleFun = null;
    viewRiseCashBtn.setOnClickListener(null);
    viewRiseCashBtn = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewCertifBtn.setOnClickListener(null);
    viewCertifBtn = null;
  }
}
