/*
 * Shows the store details screen's layout views to the activity through its fields, and sends
 * clicks on two views to the activity's onClick. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it. unbind nulls the same eleven fields.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class StoreDetailsActivity$$ViewBinder<T extends com.brameria.forfarm.activity.StoreDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids makes findRequiredView fail,
    // and the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.rg_store, "field 'rgStore'");
    target.rgStore = finder.castView(view, R.id.rg_store, "field 'rgStore'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.rb_product, "field 'rbProduct'");
    target.rbProduct = finder.castView(view, R.id.rb_product, "field 'rbProduct'");
    view = finder.findRequiredView(source, R.id.rb_evaluate, "field 'rbEvaluate'");
    target.rbEvaluate = finder.castView(view, R.id.rb_evaluate, "field 'rbEvaluate'");
    view = finder.findRequiredView(source, R.id.my_hvp, "field 'myHvp'");
    target.myHvp = finder.castView(view, R.id.my_hvp, "field 'myHvp'");
    // This view is both a field and a click target, so one lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_store_information, "field 'ivStoreInformation' and method 'onClick'");
    target.ivStoreInformation = finder.castView(view, R.id.iv_store_information, "field 'ivStoreInformation'");
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    // A plain View field needs no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.bg_left, "field 'bgLeft'");
    target.bgLeft = view;
    view = finder.findRequiredView(source, R.id.bg_right, "field 'bgRight'");
    target.bgRight = view;
    // ll_started has no field. It is looked up only to attach the click handler, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_started, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rgStore = null;
    target.viewpager = null;
    target.rbProduct = null;
    target.rbEvaluate = null;
    target.myHvp = null;
    target.ivStoreInformation = null;
    target.tvShopName = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.bgLeft = null;
    target.bgRight = null;
  }
}
