/*
 * Binds the XRecyclerView with id view into the activity's field of the same name, and sets that
 * field back to null on unbind so the activity stops holding the list view.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brameria.forfarm.R;

public class FarmMessageActivity$$ViewBinder<T extends FarmMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
  }

  @Override public void unbind(T target) {
    target.view = null;
  }
}
