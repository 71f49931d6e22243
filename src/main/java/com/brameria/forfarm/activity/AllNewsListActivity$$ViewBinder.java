/*
 * Binds the news screen's tab indicator and page view to the activity's fields by id, with no
 * click handling; unbind clears both fields.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class AllNewsListActivity$$ViewBinder<T extends AllNewsListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout missing either id fails here rather than later.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  public void unbind(T target) {
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
