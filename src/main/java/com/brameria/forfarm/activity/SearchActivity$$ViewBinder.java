/*
 * Looks up the search grid, the search text field and the search icon in the source passed to
 * bind, stores the first two on the activity's fields, and routes icon clicks to the activity's
 * onClick. unbind clears the two fields so they no longer hold views.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class SearchActivity$$ViewBinder<T extends com.brameria.forfarm.activity.SearchActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with this description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.mgv_search, "field 'mgvSearch'");
    target.mgvSearch = finder.castView(view, R.id.mgv_search, "field 'mgvSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mgvSearch = null;
    target.etSearch = null;
  }
}
