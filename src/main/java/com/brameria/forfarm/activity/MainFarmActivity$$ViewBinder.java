/*
 * Looks up the views of a MainFarmActivity by id, stores eight of them in its fields, and routes
 * clicks on the three "all" rows and on the left title bar view to its onClick. unbind clears
 * those fields again. findRequiredView fails with an error naming the described field or method
 * when an id is absent, so the layout must contain every id used here.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.brameria.forfarm.widget.MyGridView;
import com.brameria.forfarm.widget.MyListView;
import com.brameria.forfarm.widget.SlideShowView;

/**
 * ButterKnife.bind(this) in MainFarmActivity.setContentLayout reaches this binder after
 * setContentView, because the views are found in the activity's current content.
 */
public class MainFarmActivity$$ViewBinder<T extends MainFarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slideshowView, "field 'sibAnim'");
    target.sibAnim = (SlideShowView) finder.castView(view, R.id.slideshowView, "field 'sibAnim'");
    view = finder.findRequiredView(source, R.id.gv_item, "field 'gvItem'");
    target.gvItem = (MyGridView) finder.castView(view, R.id.gv_item, "field 'gvItem'");
    view = finder.findRequiredView(source, R.id.ll_allnews, "field 'llAllnews' and method 'onClick'");
    target.llAllnews = (LinearLayout) finder.castView(view, R.id.ll_allnews, "field 'llAllnews'");
    // The debouncing listener ignores a tap that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    target.lvNews = (MyListView) finder.castView(view, R.id.lv_news, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.ll_allvideo, "field 'llAllvideo' and method 'onClick'");
    target.llAllvideo = (LinearLayout) finder.castView(view, R.id.ll_allvideo, "field 'llAllvideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_video, "field 'gvVideo'");
    target.gvVideo = (MyGridView) finder.castView(view, R.id.gv_video, "field 'gvVideo'");
    view = finder.findRequiredView(source, R.id.ll_allexperter, "field 'llAllexperter' and method 'onClick'");
    target.llAllexperter = (LinearLayout) finder.castView(view, R.id.ll_allexperter, "field 'llAllexperter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_experter, "field 'lvExperter'");
    target.lvExperter = (MyListView) finder.castView(view, R.id.lv_experter, "field 'lvExperter'");
    // The left title bar view gets only a click handler and no field, so unbind has nothing of it
    // to clear.
    view = finder.findRequiredView(source, R.id.titlebar_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eight view fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.sibAnim = null;
    target.gvItem = null;
    target.llAllnews = null;
    target.lvNews = null;
    target.llAllvideo = null;
    target.gvVideo = null;
    target.llAllexperter = null;
    target.lvExperter = null;
  }
}
