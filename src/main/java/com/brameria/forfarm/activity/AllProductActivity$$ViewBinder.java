/*
 * Binds AllProductActivity's layout views to its fields and sends clicks on the kinds, price and
 * sales rows and the title bar's right button to its one onClick. ButterKnife.bind in the activity
 * runs bind, which finds each view by id in the source, casts it to the field's type and stores
 * it. ButterKnife.unbind in onDestroy runs unbind, which nulls those same fields.
 */
package com.brameria.forfarm.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly, and
 * the same binder serves any subclass.
 */
public class AllProductActivity$$ViewBinder<T extends com.brameria.forfarm.activity.AllProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids stops binding at that view instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    // castView casts to the type of the field being assigned, and a view of the wrong class fails
    // with the same description.
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_kinds, "field 'tvKinds'");
    target.tvKinds = finder.castView(view, R.id.tv_kinds, "field 'tvKinds'");
    view = finder.findRequiredView(source, R.id.iv_kinds, "field 'ivKinds'");
    target.ivKinds = finder.castView(view, R.id.iv_kinds, "field 'ivKinds'");
    // The description names both the field and onClick because this one view receives a field and
    // a click listener; the price and sales rows below follow the same pattern.
    view = finder.findRequiredView(source, R.id.ll_kinds, "field 'llKinds' and method 'onClick'");
    target.llKinds = finder.castView(view, R.id.ll_kinds, "field 'llKinds'");
    // DebouncingOnClickListener swallows further taps that arrive before the main thread has
    // handled the first, so a quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.iv_sales, "field 'ivSales'");
    target.ivSales = finder.castView(view, R.id.iv_sales, "field 'ivSales'");
    view = finder.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = finder.castView(view, R.id.ll_sales, "field 'llSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'");
    target.tvNull = finder.castView(view, R.id.tv_null, "field 'tvNull'");
    // The title bar's right button is looked up only to attach the listener and no field receives
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same twelve fields that bind assigned, so the activity no longer holds references
    // to those views.
    target.recycleView = null;
    target.swipeRefresh = null;
    target.tvKinds = null;
    target.ivKinds = null;
    target.llKinds = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvSales = null;
    target.ivSales = null;
    target.llSales = null;
    target.tvNull = null;
  }
}
