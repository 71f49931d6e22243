/*
 * Binds six views of the details layout into the activity's fields and sends clicks on the consult
 * and face views to the activity's onClick. Each view is looked up as required and cast to its
 * field's type. On unbind every field is set to null, so the activity drops its view references.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class ExperterDetailsActivity$$ViewBinder<T extends ExperterDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    // The description names both the field and the method, so a missing view reports which binding
    // failed; the same view instance then gets the click listener.
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onClick'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, which keeps a fast double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tvFace' and method 'onClick'");
    target.tvFace = finder.castView(view, R.id.tv_face, "field 'tvFace'");
    // Same debounced routing as the consult view; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvContact = null;
    target.tvDetails = null;
    target.tvConsult = null;
    target.tvFace = null;
    target.ivPic = null;
  }
}
