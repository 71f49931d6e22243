/*
 * Connects a MySubscribeFragment's views to its fields and sends taps on the date text and the
 * publish button to the fragment's onClick. bind finds each required view in source and casts it
 * into the matching target field. For two of the views it also installs a click listener. unbind
 * clears the same five fields. bind must run before the fields are read, and unbind runs once the
 * view is gone.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class MySubscribeFragment$$ViewBinder<T extends MySubscribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This nulls exactly the fields bind set, so the fragment keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvTime = null;
    target.btnPublish = null;
  }
}
