/*
 * Gives typed access to the views of the vip_center_layout resource: inflate builds the view tree,
 * bind finds nine required views by id, and the private constructor keeps them in final fields
 * next to the LinearLayout root. The constructor is private, so every instance comes from bind,
 * either directly or through inflate. The fields and getRoot return the views found at bind time
 * and never search again. A layout that lacks any of the nine ids fails inside bind, not at the
 * first use of a field.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.air.combine.R;
import com.androidkun.xtablayout.XTabLayout;

public final class VipCenterLayoutBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, not the parent given to inflate, so getRoot returns
   * the layout's own top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textVipRenew;

  @NonNull
  public final TextView vipAlreadyRebate;

  @NonNull
  public final TextView vipEndTime;

  @NonNull
  public final TextView vipMoney;

  @NonNull
  public final TextView vipOpen;

  @NonNull
  public final TextView vipRebate;

  @NonNull
  public final CheckBox vipRenew;

  @NonNull
  public final XTabLayout xTablayout;

  private VipCenterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TextView textVipRenew, @NonNull TextView vipAlreadyRebate,
      @NonNull TextView vipEndTime, @NonNull TextView vipMoney, @NonNull TextView vipOpen,
      @NonNull TextView vipRebate, @NonNull CheckBox vipRenew, @NonNull XTabLayout xTablayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.textVipRenew = textVipRenew;
    this.vipAlreadyRebate = vipAlreadyRebate;
    this.vipEndTime = vipEndTime;
    this.vipMoney = vipMoney;
    this.vipOpen = vipOpen;
    this.vipRebate = vipRebate;
    this.vipRenew = vipRenew;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent and still return the layout root. With true it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.vip_center_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.text_vip_renew;
      TextView textVipRenew = rootView.findViewById(id);
      if (textVipRenew == null) {
        break missingId;
      }

      id = R.id.vip_already_rebate;
      TextView vipAlreadyRebate = rootView.findViewById(id);
      if (vipAlreadyRebate == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView vipEndTime = rootView.findViewById(id);
      if (vipEndTime == null) {
        break missingId;
      }

      id = R.id.vip_money;
      TextView vipMoney = rootView.findViewById(id);
      if (vipMoney == null) {
        break missingId;
      }

      id = R.id.vip_open;
      TextView vipOpen = rootView.findViewById(id);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.vip_rebate;
      TextView vipRebate = rootView.findViewById(id);
      if (vipRebate == null) {
        break missingId;
      }

      id = R.id.vip_renew;
      CheckBox vipRenew = rootView.findViewById(id);
      if (vipRenew == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      XTabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      // This line runs only after all nine lookups succeed. The cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new VipCenterLayoutBinding((LinearLayout) rootView, pager, textVipRenew,
          vipAlreadyRebate, vipEndTime, vipMoney, vipOpen, vipRebate, vipRenew, xTablayout);
    }
    // id still holds the id that failed. For a layout missing both vip_money and vip_open, the
    // block exits at vip_money, so only that name appears, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
