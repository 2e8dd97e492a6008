/*
 * Binds the yizhibo_activity_tik_tok resource, whose root is a RelativeLayout rather than a
 * LinearLayout, to three required views: an ImageView, a SlidingTabLayout and a ViewPager. inflate
 * builds the tree and passes it to bind, which checks the ids back, slidingTabLayout and
 * view_pager in that order. Only when all three are found does it store them with the root.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.air.combine.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class YizhiboActivityTikTokBinding implements ViewBinding {
  /**
   * getRoot returns this field as a RelativeLayout, narrowing the View return type of the
   * ViewBinding interface, so callers get the concrete type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private YizhiboActivityTikTokBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YizhiboActivityTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YizhiboActivityTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root itself, which bind casts to
    // RelativeLayout. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.yizhibo_activity_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YizhiboActivityTikTokBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = rootView.findViewById(id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The id is view_pager, even though the field is named viewPager and the tab layout's id
      // keeps its camel-case form slidingTabLayout.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new YizhiboActivityTikTokBinding((RelativeLayout) rootView, back, slidingTabLayout,
          viewPager);
    }
    // If both the tab layout and the pager are missing, the block exits at slidingTabLayout, so
    // only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
