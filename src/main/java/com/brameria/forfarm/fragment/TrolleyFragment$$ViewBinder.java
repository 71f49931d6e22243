/*
 * Connects the cart fragment's fields and click handling to an inflated layout. For each listed id
 * it looks up the view, casts it to the field's type and stores it on the target. For the
 * select-all checkbox, the statement text and the title bar's right item it also adds a click
 * listener that forwards to the target's single onClick. bind has to run before the fragment reads
 * these fields, and unbind sets the same eight fields back to null.
 */
package com.brameria.forfarm.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class TrolleyFragment$$ViewBinder<T extends TrolleyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, with the given text in its message, when an id is not in the layout
   * being bound. Every id used here therefore has to exist in the fragment's layout. The text only
   * names the field or method for that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyleview_cardlist, "field 'recyleviewCardlist'");
    target.recyleviewCardlist = finder.castView(view, R.id.recyleview_cardlist, "field 'recyleviewCardlist'");
    view = finder.findRequiredView(source, R.id.cb_allchoose, "field 'cbAllchoose' and method 'onClick'");
    target.cbAllchoose = finder.castView(view, R.id.cb_allchoose, "field 'cbAllchoose'");
    // Each clickable view gets its own debouncing listener, which drops repeated clicks that come
    // in quick succession. All of them call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_statement, "field 'tvStatement' and method 'onClick'");
    target.tvStatement = finder.castView(view, R.id.tv_statement, "field 'tvStatement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_allchoose, "field 'llAllchoose'");
    target.llAllchoose = finder.castView(view, R.id.ll_allchoose, "field 'llAllchoose'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
    // The field is a plain View, so its value is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'views'");
    target.views = view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    // The title bar's right item gets only a click listener; the target has no field for it.
    view = finder.findRequiredView(source, R.id.titlebar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the title bar's right item has no field, so it is not listed.
   */
  @Override public void unbind(T target) {
    target.recyleviewCardlist = null;
    target.cbAllchoose = null;
    target.tvTotalAmount = null;
    target.tvStatement = null;
    target.llAllchoose = null;
    target.llNull = null;
    target.views = null;
    target.titlebar = null;
  }
}
