/*
 * Looks up the results list, the pull-to-refresh container and the empty-result text in the source
 * and stores them on the activity. unbind sets all three back to null. No click handlers are
 * attached here, unlike the search screen's binder.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class SearchListActivity$$ViewBinder<T extends com.brameria.forfarm.activity.SearchListActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
