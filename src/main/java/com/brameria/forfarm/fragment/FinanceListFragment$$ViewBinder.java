/*
 * Binds the fragment's recycleView field to the view with id recycle_view, and clears that field
 * on unbind. Because the lookup is required, a layout without that id makes binding fail.
 */
package com.brameria.forfarm.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class FinanceListFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.FinanceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    target.recycleView = null;
  }
}
