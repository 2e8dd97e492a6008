/*
 * Binds BaseMainFragment's view fields: the constructor looks up each required view in source,
 * casts it into the target's field and wires the search and publish views to onClickView through
 * debouncing listeners. unbind must be called once; it clears every field and detaches both
 * listeners.
 */
package com.qz.video.fragment.version_new;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.air.combine.R;
import com.qz.video.view_new.SpecialLiveView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private BaseMainFragment target;

  /**
   * Kept only so that unbind can remove the click listeners again.
   */
  private View searchClickView;
  private View publishClickView;

  @UiThread
  public BaseMainFragment_ViewBinding(final BaseMainFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or has another
    // type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.person_pager, "field 'mViewPager'", ViewPager2.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mMagicIndicatorLive = Utils.findRequiredViewAsType(source, R.id.magic_indicator_live, "field 'mMagicIndicatorLive'", MagicIndicator.class);
    target.mHomePageTitleBkgRl = Utils.findRequiredView(source, R.id.home_page_title_bkg_rl, "field 'mHomePageTitleBkgRl'");
    target.layoutSpecialLive = Utils.findRequiredViewAsType(source, R.id.layout_special_live, "field 'layoutSpecialLive'", SpecialLiveView.class);
    target.mMagicLayout = Utils.findRequiredView(source, R.id.magic_indicator_layout, "field 'mMagicLayout'");
    View view;
    // One lookup serves both the field cast and the click wiring.
    view = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onClickView'");
    target.mSearchView = Utils.castView(view, R.id.search_view, "field 'mSearchView'", AppCompatImageView.class);
    searchClickView = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, so a double tap
    // reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'notice'", AppCompatImageView.class);
    target.home_page_head = Utils.findRequiredView(source, R.id.home_page_head, "field 'home_page_head'");
    target.line_rank = Utils.findRequiredView(source, R.id.line_rank, "field 'line_rank'");
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClickView'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMainFragment target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mMagicIndicatorLive = null;
    target.mHomePageTitleBkgRl = null;
    target.layoutSpecialLive = null;
    target.mMagicLayout = null;
    target.mSearchView = null;
    target.notice = null;
    target.home_page_head = null;
    target.line_rank = null;
    target.ivBgTop = null;
    target.ivPublish = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
