/*
 * Connects MineOrdersActivity's four RadioButton tabs, their RadioGroup and the ViewPager to the
 * views in its layout, and releases them again. ButterKnife.bind(activity) finds this class by its
 * name and calls bind, which looks up each id in source and casts the view to the field's declared
 * type. ButterKnife.unbind reaches unbind, which nulls the same six fields. A missing id or a view
 * of the wrong type makes the lookup fail, and the quoted field description appears in the error.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class MineOrdersActivity$$ViewBinder<T extends MineOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_not_order, "field 'rbNotOrder'");
    target.rbNotOrder = finder.castView(view, R.id.rb_not_order, "field 'rbNotOrder'");
    view = finder.findRequiredView(source, R.id.rb_paid_order, "field 'rbPaidOrder'");
    target.rbPaidOrder = finder.castView(view, R.id.rb_paid_order, "field 'rbPaidOrder'");
    view = finder.findRequiredView(source, R.id.rb_evaluated_order, "field 'rbEvaluatedOrder'");
    target.rbEvaluatedOrder = finder.castView(view, R.id.rb_evaluated_order, "field 'rbEvaluatedOrder'");
    view = finder.findRequiredView(source, R.id.rb_evaluate_order, "field 'rbEvaluateOrder'");
    target.rbEvaluateOrder = finder.castView(view, R.id.rb_evaluate_order, "field 'rbEvaluateOrder'");
    view = finder.findRequiredView(source, R.id.rg_evaluate, "field 'rgEvaluate'");
    target.rgEvaluate = finder.castView(view, R.id.rg_evaluate, "field 'rgEvaluate'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer holds references to the views.
    target.rbNotOrder = null;
    target.rbPaidOrder = null;
    target.rbEvaluatedOrder = null;
    target.rbEvaluateOrder = null;
    target.rgEvaluate = null;
    target.viewpager = null;
  }
}
