/*
 * Binds the package page. bind casts the root to LinearLayout, and the constructor finds the pager
 * and its page indicator through the required helper, which throws with the id's name if one is
 * missing. inflate creates the layout unattached and attaches it only on request.
 */
package com.lorvedor.module.livestudio.databinding;

import static com.lorvedor.module.livestudio.databinding.PopPkGiftTipBinding.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.air.combine.R;
import com.qz.video.view.PageIndicateView;

/** Views of the package page (fragment_package). */
public final class FragmentPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final PageIndicateView pageIndicateView;

  private FragmentPackageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // required's return type is inferred from this field, so a view of another type under this id
    // throws ClassCastException at this assignment.
    viewPager2 = required(rootView, R.id.view_pager2);
    pageIndicateView = required(rootView, R.id.page_indicate_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageBinding bind(@NonNull View rootView) {
    return new FragmentPackageBinding((LinearLayout) rootView);
  }
}
