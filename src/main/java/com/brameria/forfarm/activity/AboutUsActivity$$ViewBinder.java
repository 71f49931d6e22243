/*
 * Connects the about screen's layout to its activity. It looks up the version label and the update
 * and phone rows by id and stores them in the activity's fields. Taps on both rows go through
 * debounced listeners to the activity's single onClick, which tells them apart by view id; unbind
 * clears the same three fields.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up when the screen binds rather than later.
    view = finder.findRequiredView(source, R.id.tv_versions, "field 'tvVersions'");
    target.tvVersions = finder.castView(view, R.id.tv_versions, "field 'tvVersions'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onClick'");
    target.llUpdate = finder.castView(view, R.id.ll_update, "field 'llUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public void unbind(T target) {
    target.tvVersions = null;
    target.llUpdate = null;
    target.llTel = null;
  }
}
