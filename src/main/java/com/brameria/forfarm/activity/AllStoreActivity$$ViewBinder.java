/*
 * Connects AllStoreActivity's annotated fields and click handler to its layout: bind looks up each
 * view by id in source, casts it into the matching field of target, and gives four views
 * debouncing click listeners that all forward to target.onClick; unbind later nulls every stored
 * field so the views are no longer held once the screen is torn down.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import com.brameria.forfarm.R;

public class AllStoreActivity$$ViewBinder<T extends com.brameria.forfarm.activity.AllStoreActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when an id is absent from source, and the quoted text
   * names the field or method in that error; every lookup here is required, so a layout missing
   * any of these ids cannot be bound.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby'");
    target.tvNearby = finder.castView(view, R.id.tv_nearby, "field 'tvNearby'");
    view = finder.findRequiredView(source, R.id.iv_nearby, "field 'ivNearby'");
    target.ivNearby = finder.castView(view, R.id.iv_nearby, "field 'ivNearby'");
    view = finder.findRequiredView(source, R.id.ll_nearby, "field 'llNearby' and method 'onClick'");
    target.llNearby = finder.castView(view, R.id.ll_nearby, "field 'llNearby'");
    // The listener goes on the same view just stored in llNearby; the debouncing base class drops
    // repeat clicks arriving in quick succession, so one tap leads to one reload.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.iv_month, "field 'ivMonth'");
    target.ivMonth = finder.castView(view, R.id.iv_month, "field 'ivMonth'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    // titlebar_right only gets a click listener and is stored in no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_right, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the twelve fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefresh = null;
    target.tvNearby = null;
    target.ivNearby = null;
    target.llNearby = null;
    target.tvMonth = null;
    target.ivMonth = null;
    target.llMonth = null;
    target.tvAll = null;
    target.ivAll = null;
    target.llAll = null;
    target.tvNull = null;
  }
}
