/*
 * Binds the yizhibo_activity_publish_video resource, whose LinearLayout root holds seven required
 * views: an EditText, an ImageView, two RelativeLayouts and three TextViews. inflate creates the
 * tree and hands its root to bind, which checks the ids in a fixed order and passes the views it
 * found to the private constructor. The ids location_layout and location_text also appear in
 * YizhiboActivityVideoLockBinding. The two do not clash, because each lookup only searches the
 * root it is given.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class YizhiboActivityPublishVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView coverImage;

  /**
   * location_layout and location_text are looked up as separate ids, so bind does not check
   * whether one is nested inside the other.
   */
  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView publish;

  private YizhiboActivityPublishVideoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText content, @NonNull ImageView coverImage,
      @NonNull RelativeLayout locationLayout, @NonNull TextView locationText,
      @NonNull RelativeLayout lockLayout, @NonNull TextView lockText, @NonNull TextView publish) {
    this.rootView = rootView;
    this.content = content;
    this.coverImage = coverImage;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.lockLayout = lockLayout;
    this.lockText = lockText;
    this.publish = publish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is built with no parent for its layout params, and it stays detached until the caller
   * adds getRoot() to a container.
   */
  @NonNull
  public static YizhiboActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YizhiboActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // LinearLayout. Inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.yizhibo_activity_publish_video, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The one-argument inflate never reaches this line, because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YizhiboActivityPublishVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      RelativeLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextView lockText = rootView.findViewById(id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // when all seven views were found.
      return new YizhiboActivityPublishVideoBinding((LinearLayout) rootView, content, coverImage,
          locationLayout, locationText, lockLayout, lockText, publish);
    }
    // For a layout that has lock_layout but not lock_text, the block exits at lock_text and the
    // exception names lock_text's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
