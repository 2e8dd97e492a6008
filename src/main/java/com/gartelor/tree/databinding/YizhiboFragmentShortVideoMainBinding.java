/*
 * Binds the yizhibo_fragment_short_video_main resource, a LinearLayout root with four required
 * views: two RadioButtons, a RadioGroup and a ViewPager. inflate builds the tree and passes its
 * root to bind, which looks up radio1, radio2, radio_group and view_pager in that order and stores
 * them only if all are present.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.air.combine.R;

public final class YizhiboFragmentShortVideoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * radio1 and radio2 are found from the root, not from radioGroup, so bind does not require them
   * to sit inside that group.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager viewPager;

  private YizhiboFragmentShortVideoMainBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioGroup radioGroup,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static YizhiboFragmentShortVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YizhiboFragmentShortVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than parent. When parent
    // is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.yizhibo_fragment_short_video_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YizhiboFragmentShortVideoMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new YizhiboFragmentShortVideoMainBinding((LinearLayout) rootView, radio1, radio2,
          radioGroup, viewPager);
    }
    // If the RadioGroup and the pager are both missing, the block exits at radio_group, so
    // view_pager is never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
