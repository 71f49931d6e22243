/*
 * Binds MyTrolleyActivity's views to its fields by resource id. Clicks on the select-all checkbox,
 * the statement text and the title bar's right button all go to the activity's single onClick
 * method. unbind sets the six view fields back to null.
 */
package com.brameria.forfarm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class MyTrolleyActivity$$ViewBinder<T extends MyTrolleyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind if the id is not in the inflated layout, and the
    // description string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.recyleview_cardlist, "field 'recyleviewCardlist'");
    target.recyleviewCardlist = finder.castView(view, R.id.recyleview_cardlist, "field 'recyleviewCardlist'");
    view = finder.findRequiredView(source, R.id.cb_allchoose, "field 'cbAllchoose' and method 'onClick'");
    target.cbAllchoose = finder.castView(view, R.id.cb_allchoose, "field 'cbAllchoose'");
    // The debouncing listener makes a burst of taps reach onClick once; onClick then chooses the
    // action by the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_statement, "field 'tvStatement' and method 'onClick'");
    target.tvStatement = finder.castView(view, R.id.tv_statement, "field 'tvStatement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_allchoose, "field 'llAllchoose'");
    target.llAllchoose = finder.castView(view, R.id.ll_allchoose, "field 'llAllchoose'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
    // The title bar button has no field, only its click listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.titlebar_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six fields are set to null here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.recyleviewCardlist = null;
    target.cbAllchoose = null;
    target.tvTotalAmount = null;
    target.tvStatement = null;
    target.llAllchoose = null;
    target.llNull = null;
  }
}
