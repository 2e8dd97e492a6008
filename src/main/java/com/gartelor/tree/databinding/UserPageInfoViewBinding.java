/*
 * Binds user_page_info_view, a layout of seven text views, but the holder has no layout root of
 * its own. inflate inflates the layout into the given parent and binds that parent, so getRoot
 * returns the caller's ViewGroup. bind accepts any View and does not cast it, so it works on
 * whatever container holds these seven ids.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

import java.util.Objects;

public final class UserPageInfoViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was called on; after inflate, that is
   * the parent ViewGroup rather than a layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView nsrTv;

  @NonNull
  public final TextView qgTv;

  @NonNull
  public final TextView sgTv;

  @NonNull
  public final TextView tzTv;

  @NonNull
  public final TextView xlTv;

  @NonNull
  public final TextView zyTv;

  private UserPageInfoViewBinding(@NonNull View rootView, @NonNull TextView dayTv,
      @NonNull TextView nsrTv, @NonNull TextView qgTv, @NonNull TextView sgTv,
      @NonNull TextView tzTv, @NonNull TextView xlTv, @NonNull TextView zyTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.nsrTv = nsrTv;
    this.qgTv = qgTv;
    this.sgTv = sgTv;
    this.tzTv = tzTv;
    this.xlTv = xlTv;
    this.zyTv = zyTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the two-argument inflate attaches to it and the parent becomes
    // the binding's root. A null parent fails here with a NullPointerException whose message is
    // "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.user_page_info_view, parent);
    // Binding the parent works because findViewById searches all its descendants. If parent
    // already contains a view with one of these ids, that earlier view may be returned instead of
    // the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static UserPageInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven ids are checked in field order, and only the first missing one is reported.
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.nsr_tv;
      TextView nsrTv = rootView.findViewById(id);
      if (nsrTv == null) {
        break missingId;
      }

      id = R.id.qg_tv;
      TextView qgTv = rootView.findViewById(id);
      if (qgTv == null) {
        break missingId;
      }

      id = R.id.sg_tv;
      TextView sgTv = rootView.findViewById(id);
      if (sgTv == null) {
        break missingId;
      }

      id = R.id.tz_tv;
      TextView tzTv = rootView.findViewById(id);
      if (tzTv == null) {
        break missingId;
      }

      id = R.id.xl_tv;
      TextView xlTv = rootView.findViewById(id);
      if (xlTv == null) {
        break missingId;
      }

      id = R.id.zy_tv;
      TextView zyTv = rootView.findViewById(id);
      if (zyTv == null) {
        break missingId;
      }

      return new UserPageInfoViewBinding(rootView, dayTv, nsrTv, qgTv, sgTv, tzTv, xlTv, zyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
