/*
 * Binds the settings screen. It looks up the clear-cache, about-us and feedback rows, the logout
 * button and the cache-size text in the source, and stores each on the activity. It gives the
 * three rows and the button a click listener that calls the activity's onClick with the clicked
 * view, and onClick tells them apart by view id. unbind nulls all five fields, while the listeners
 * stay attached to the views.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class SettingActivity$$ViewBinder<T extends com.brameria.forfarm.activity.SettingActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For each clickable view, the same looked-up view receives both the field and the listener,
    // so the description names both uses and appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = finder.castView(view, R.id.ll_clear_cache, "field 'llClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_give_feedback, "field 'llGiveFeedback' and method 'onClick'");
    target.llGiveFeedback = finder.castView(view, R.id.ll_give_feedback, "field 'llGiveFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The cache-size text is only stored, because it displays text and takes no clicks.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
  }

  @Override public void unbind(T target) {
    target.llClearCache = null;
    target.llAboutUs = null;
    target.llGiveFeedback = null;
    target.btnOk = null;
    target.tvCache = null;
  }
}
