/*
 * Connects MyFacedDetailsActivity's six TextViews to their ids in the layout and releases them
 * again. bind looks up each required id in source and casts the view into the matching field. The
 * lookup fails with the quoted description when an id is absent or the view is not a TextView.
 * unbind sets the same six fields back to null.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class MyFacedDetailsActivity$$ViewBinder<T extends MyFacedDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_isVisit, "field 'tvIsVisit'");
    target.tvIsVisit = finder.castView(view, R.id.tv_isVisit, "field 'tvIsVisit'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once ButterKnife.unbind is
    // called.
    target.tvTitle = null;
    target.tvName = null;
    target.tvIsVisit = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
  }
}
