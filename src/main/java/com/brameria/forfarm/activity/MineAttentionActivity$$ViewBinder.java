/*
 * Puts the activity's list, refresh layout and empty-state text into its fields and clears them
 * again. bind looks up each view by id in the source and casts it to the field's type. unbind sets
 * the same three fields back to null.
 */
package com.brameria.forfarm.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class MineAttentionActivity$$ViewBinder<T extends com.brameria.forfarm.activity.MineAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView both get the field description, so a missing id or a view of
    // the wrong type reports which field failed.
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = (TextView) finder.castView(view, R.id.tv_null, "field 'tvNull'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references lets the views go with the layout; the activity reaches this
    // through ButterKnife.unbind in onDestroy.
    target.recycleView = null;
    target.swipeRefresh = null;
    target.tvNull = null;
  }
}
