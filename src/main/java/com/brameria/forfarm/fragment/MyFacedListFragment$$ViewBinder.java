/*
 * Binds the one list view of MyFacedListFragment by id into its recycleView field, and clears that
 * field on unbind so the fragment drops its reference to the view.
 */
package com.brameria.forfarm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;

public class MyFacedListFragment$$ViewBinder<T extends MyFacedListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
  }
}
