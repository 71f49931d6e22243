/*
 * Binds MainExperterActivity's list and refresh views and attaches its onClick to the title bar's
 * left button.
 */
package com.brameria.forfarm.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class MainExperterActivity$$ViewBinder<T extends MainExperterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // The left title button is looked up only to attach the listener and gets no field, which is
    // why unbind clears just two.
    view = finder.findRequiredView(source, R.id.titlebar_left, "method 'onClick'");
    // Debounced, so a quick double tap forwards a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefresh = null;
  }
}
