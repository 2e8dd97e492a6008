/*
 * Gives typed access to the views of the item_push_message layout, which has a RelativeLayout
 * root. Both inflate overloads build the view tree and pass it to bind. bind looks up five child
 * views by id and wraps them, with the root, in one holder whose fields are all final. If a lookup
 * fails, bind throws and names the first id it could not find.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.qz.video.view.MyUserPhoto;

public final class ItemPushMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox locationToggleTbs;

  @NonNull
  public final MyUserPhoto myUserPhoto;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView userNicknameTv;

  @NonNull
  public final TextView userSignatureTv;

  private ItemPushMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox locationToggleTbs, @NonNull MyUserPhoto myUserPhoto,
      @NonNull LinearLayout titleLayout, @NonNull TextView userNicknameTv,
      @NonNull TextView userSignatureTv) {
    this.rootView = rootView;
    this.locationToggleTbs = locationToggleTbs;
    this.myUserPhoto = myUserPhoto;
    this.titleLayout = titleLayout;
    this.userNicknameTv = userNicknameTv;
    this.userSignatureTv = userSignatureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated item view rather than the parent, so bind receives
    // the layout's own root. Passing parent still lets the inflater build layout params for it,
    // and the view is added by hand below.
    View root = inflater.inflate(R.layout.item_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding that lookup's id. Lookups
    // stop at the first miss, so if both my_user_photo and title_layout are absent, the message
    // names my_user_photo.
    missingId: {
      id = R.id.location_toggle_tbs;
      CheckBox locationToggleTbs = rootView.findViewById(id);
      if (locationToggleTbs == null) {
        break missingId;
      }

      id = R.id.my_user_photo;
      MyUserPhoto myUserPhoto = rootView.findViewById(id);
      if (myUserPhoto == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = rootView.findViewById(id);
      if (userNicknameTv == null) {
        break missingId;
      }

      id = R.id.user_signature_tv;
      TextView userSignatureTv = rootView.findViewById(id);
      if (userSignatureTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemPushMessageBinding((RelativeLayout) rootView, locationToggleTbs, myUserPhoto,
          titleLayout, userNicknameTv, userSignatureTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
