/*
 * Binds the three views MineOrdersFragment uses into its package-visible fields. bind finds each
 * view by id in the inflated layout, casts it to the field's type and assigns it. unbind clears
 * the same fields so the fragment no longer holds those views.
 */
package com.brameria.forfarm.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class MineOrdersFragment$$ViewBinder<T extends MineOrdersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only text for the failure message when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefresh = null;
    target.tvNull = null;
  }
}
