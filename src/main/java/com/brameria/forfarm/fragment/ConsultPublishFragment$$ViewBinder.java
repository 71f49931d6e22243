/*
 * Finds the publish form's title field, content field, publish button and ScrollView in the source
 * by id and assigns them to the target. It routes button clicks to the target's onClick, and
 * unbind nulls the four fields.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class ConsultPublishFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.ConsultPublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // This lookup both fills btnPublish and wires the button's click handler, so the button is
    // required for both.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    // DebouncingOnClickListener ignores a repeat click that comes before its reset runs, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listener set during bind stays on the button.
    target.etTitle = null;
    target.etContent = null;
    target.btnPublish = null;
    target.scrollView = null;
  }
}
