/*
 * Binds the two views that TrainListFragment needs from an inflated layout into its fields, and
 * clears them again on unbind. bind looks up each id as a required view and casts it to the
 * field's type. unbind sets both fields to null so the fragment no longer holds those views.
 */
package com.brameria.forfarm.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class TrainListFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.TrainListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // If the id is missing, findRequiredView fails and reports the quoted field description.
    View view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    View view1 = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view1, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
