/*
 * Looks up the consult list fragment's RecyclerView and SwipeRefreshLayout in the given source by
 * resource id and stores them in the target's fields, then clears both fields again on unbind.
 */
package com.brameria.forfarm.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class ConsultListFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.ConsultListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without either view stops binding.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    // After this, any code in the fragment that still reads these fields gets null.
    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
