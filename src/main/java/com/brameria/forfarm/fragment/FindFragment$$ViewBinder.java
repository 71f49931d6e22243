/*
 * Binds the fragment's list, swipe-refresh layout and spacer view by their ids, and nulls all
 * three fields on unbind.
 */
package com.brameria.forfarm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class FindFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // The view with id view is stored in the field named views as a plain View, so it needs no
    // cast.
    view = finder.findRequiredView(source, R.id.view, "field 'views'");
    target.views = view;
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefresh = null;
    target.views = null;
  }
}
