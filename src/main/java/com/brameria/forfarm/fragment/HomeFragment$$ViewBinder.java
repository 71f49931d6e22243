/*
 * Connects HomeFragment's view fields to the views of an inflated layout, wires five of them to
 * the fragment's click handler, and clears those fields again on unbind. bind looks up each
 * required id in source through the Finder, casts the view to the field's type and stores it on
 * target. unbind nulls the same fourteen fields, so the fragment keeps no views after its layout
 * is gone. bind must run before the fragment reads any of these fields.
 */
package com.brameria.forfarm.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.MyGridView;
import com.brameria.forfarm.widget.ObservableScrollView;
import com.brameria.forfarm.widget.banner.SimpleImageBanner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view variable is reused for every lookup. Each quoted string is the description
   * ButterKnife puts in its error when an id is absent from source or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sib_anim, "field 'sibAnim'");
    target.sibAnim = finder.<SimpleImageBanner>castView(view, R.id.sib_anim, "field 'sibAnim'");
    view = finder.findRequiredView(source, R.id.mgv_home, "field 'mgvHome'");
    target.mgvHome = finder.<MyGridView>castView(view, R.id.mgv_home, "field 'mgvHome'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.<RelativeLayout>castView(view, R.id.rl_search, "field 'rlSearch'");
    view = finder.findRequiredView(source, R.id.mgv_recommend, "field 'mgvRecommend'");
    target.mgvRecommend = finder.<MyGridView>castView(view, R.id.mgv_recommend, "field 'mgvRecommend'");
    view = finder.findRequiredView(source, R.id.mgv_hotsale, "field 'mgvHotsale'");
    target.mgvHotsale = finder.<MyGridView>castView(view, R.id.mgv_hotsale, "field 'mgvHotsale'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = finder.<LinearLayout>castView(view, R.id.ll_recommend, "field 'llRecommend'");
    // A DebouncingOnClickListener drops further clicks until the main thread has posted back, so a
    // fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hotsale, "field 'llHotsale' and method 'onClick'");
    target.llHotsale = finder.<LinearLayout>castView(view, R.id.ll_hotsale, "field 'llHotsale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.<LinearLayout>castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_home, "field 'flHome'");
    target.flHome = finder.<FrameLayout>castView(view, R.id.fl_home, "field 'flHome'");
    view = finder.findRequiredView(source, R.id.iv_navigation_bar, "field 'ivNavigationBar' and method 'onClick'");
    target.ivNavigationBar = finder.<ImageView>castView(view, R.id.iv_navigation_bar, "field 'ivNavigationBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.<ObservableScrollView>castView(view, R.id.scrollview, "field 'scrollview'");
    // This field has the plain View type, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = finder.<ImageView>castView(view, R.id.iv_location, "field 'ivLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls exactly the fields that bind assigned. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.sibAnim = null;
    target.mgvHome = null;
    target.rlSearch = null;
    target.mgvRecommend = null;
    target.mgvHotsale = null;
    target.llRecommend = null;
    target.llHotsale = null;
    target.llSearch = null;
    target.flHome = null;
    target.ivNavigationBar = null;
    target.scrollview = null;
    target.view = null;
    target.ivLocation = null;
    target.swipeRefresh = null;
  }
}
