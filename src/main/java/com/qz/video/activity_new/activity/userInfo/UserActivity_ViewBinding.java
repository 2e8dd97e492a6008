/*
 * Looks up every view UserActivity needs in the source view, casts each to its declared type and
 * stores it in the activity's field, then attaches one debounced listener per clickable view that
 * forwards to target.onViewClick. The constructor must run after the layout is inflated. unbind
 * reverses it by nulling the fields and detaching the same listeners. The target and clickViews
 * fields carry the state between the two calls: the constructor fills them and unbind clears them,
 * so each binding is undone at most once.
 */
package com.qz.video.activity_new.activity.userInfo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds UserActivity's views and routes the twelve clickable views of its @OnClick to
 * onViewClick. (The one bare number there names no view of the layout.)
 */
public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to tell a first call from a repeat.
   */
  private UserActivity target;

  /** The clickable views, kept so unbind can remove their listeners. */
  private View[] clickViews;

  /**
   * Each findRequired call throws if the id is absent from source, using the quoted description in
   * its message, so a layout missing any of these views fails here rather than at first use.
   */
  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    target.mSpaceStatus = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mSpaceStatus'", Space.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapseToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mLLHeader'", LinearLayout.class);
    // These two are stored as plain View, so any view type may carry these ids.
    target.mUserMineBtn = Utils.findRequiredView(source, R.id.ll_mine_layout, "field 'mUserMineBtn'");
    target.mUserOtherBtn = Utils.findRequiredView(source, R.id.ll_user_layout, "field 'mUserOtherBtn'");
    target.mIvImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvImageLogo'", ImageView.class);
    // The description names both the field and onViewClick because this view is also in clickIds
    // below; the field is set here, and its listener is attached in the loop.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'mIvBack' and method 'onViewClick'", ImageView.class);
    target.mIvAddActivity = Utils.findRequiredViewAsType(source, R.id.iv_user_send_activity, "field 'mIvAddActivity' and method 'onViewClick'", ImageView.class);
    target.mTvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'mTvUserNickname'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_mine_edit, "field 'mIvEdit' and method 'onViewClick'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_mine_share, "field 'mIvShare' and method 'onViewClick'", ImageView.class);
    // The follow view is a CheckedTextView, so the activity can toggle its checked state rather
    // than swap an image.
    target.mIvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow_state, "field 'mIvUserFollow' and method 'onViewClick'", CheckedTextView.class);
    target.mIvUserState = Utils.findRequiredViewAsType(source, R.id.icon_mine_state, "field 'mIvUserState'", ImageView.class);
    target.mTvUserFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'mTvUserFollowCount'", TextView.class);
    target.mTvUserFansCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mTvUserFansCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvLabelData = Utils.findRequiredViewAsType(source, R.id.tv_mine_state_data, "field 'mTvLabelData'", TextView.class);
    target.mIvIndexData = Utils.findRequiredViewAsType(source, R.id.tv_mine_index_data, "field 'mIvIndexData'", ImageView.class);
    target.mTvLabelActivity = Utils.findRequiredViewAsType(source, R.id.tv_mine_state_activity, "field 'mTvLabelActivity'", TextView.class);
    target.mIvIndexActivity = Utils.findRequiredViewAsType(source, R.id.tv_mine_index_activity, "field 'mIvIndexActivity'", ImageView.class);
    target.mTvLabelVideo = Utils.findRequiredViewAsType(source, R.id.tv_mine_state_video, "field 'mTvLabelVideo'", TextView.class);
    target.mIvIndexVideo = Utils.findRequiredViewAsType(source, R.id.tv_mine_index_video, "field 'mIvIndexVideo'", ImageView.class);
    target.mRvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvDataList'", RecyclerView.class);
    target.mIvAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_user_add_video, "field 'mIvAddVideo' and method 'onViewClick'", ImageView.class);
    target.mTvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_auth, "field 'mTvUserAuth'", TextView.class);
    target.mLlUserFollowInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_follow_info, "field 'mLlUserFollowInfo'", LinearLayout.class);
    target.llUserSexBg = Utils.findRequiredViewAsType(source, R.id.ll_user_sex_bg, "field 'llUserSexBg'", LinearLayout.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", AppCompatTextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", AppCompatImageView.class);

    // The clickable views in the order of the @OnClick; a debouncing listener lets rapid repeat
    // taps reach onViewClick only once.
    int[] clickIds = {R.id.iv_go_back, R.id.iv_mine_share, R.id.iv_mine_edit, R.id.ll_user_data_tab,
        R.id.ll_user_activity_tab, R.id.ll_user_video_tab, R.id.iv_user_chat, R.id.iv_user_send_activity,
        R.id.iv_user_add_video, R.id.ll_user_follow, R.id.ll_user_fans, R.id.tv_follow_state};
    // Sized from clickIds, so adding an id to that array needs no other change here.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // This looks the view up again by id, including the views already stored in fields above;
      // both lookups return the same view.
      View view = Utils.findRequiredView(source, clickIds[i], "method 'onViewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClick(v);
        }
      });
      // Kept at the same index as its id, so unbind detaches exactly the listeners set here.
      clickViews[i] = view;
    }
  }

  /**
   * Must run at most once and only after the constructor; the activity's fields are unusable
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above already rejects a second call.
    this.target = null;

    // Nulling every field leaves the activity holding none of its destroyed views.
    target.mSpaceStatus = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mLLHeader = null;
    target.mUserMineBtn = null;
    target.mUserOtherBtn = null;
    target.mIvImageLogo = null;
    target.mIvBack = null;
    target.mIvAddActivity = null;
    target.mTvUserNickname = null;
    target.mIvEdit = null;
    target.mIvShare = null;
    target.mIvUserFollow = null;
    target.mIvUserState = null;
    target.mTvUserFollowCount = null;
    target.mTvUserFansCount = null;
    target.mRefreshLayout = null;
    target.mTvLabelData = null;
    target.mIvIndexData = null;
    target.mTvLabelActivity = null;
    target.mIvIndexActivity = null;
    target.mTvLabelVideo = null;
    target.mIvIndexVideo = null;
    target.mRvDataList = null;
    target.mIvAddVideo = null;
    target.mTvUserAuth = null;
    target.mLlUserFollowInfo = null;
    target.llUserSexBg = null;
    target.tvUserAge = null;
    target.ivUserSex = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropped so the views themselves are released along with the listeners.
    clickViews = null;
  }
}
