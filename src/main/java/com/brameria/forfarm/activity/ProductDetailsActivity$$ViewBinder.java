/*
 * Binds the views of ProductDetailsActivity's layout to the activity's fields and connects its
 * click handler, using ButterKnife's Finder. bind looks up each view by resource id in source,
 * casts it to the field's type and stores it on the target. Five views also get a click listener
 * that forwards to target.onClick, which tells them apart by view id. unbind later sets every
 * field that bind filled back to null.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

/**
 * The type parameter lets the same binder fill the fields of ProductDetailsActivity or any
 * subclass, because each field is written through target.
 */
public class ProductDetailsActivity$$ViewBinder<T extends com.brameria.forfarm.activity.ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds every lookup in turn, so each result has to be cast or assigned before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // found in source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.sib_anim, "field 'sibAnim'");
    target.sibAnim = finder.castView(view, R.id.sib_anim, "field 'sibAnim'");
    view = finder.findRequiredView(source, R.id.rb_describe, "field 'rbDescribe'");
    target.rbDescribe = finder.castView(view, R.id.rb_describe, "field 'rbDescribe'");
    view = finder.findRequiredView(source, R.id.rb_remark, "field 'rbRemark'");
    target.rbRemark = finder.castView(view, R.id.rb_remark, "field 'rbRemark'");
    view = finder.findRequiredView(source, R.id.rg_store, "field 'rgStore'");
    target.rgStore = finder.castView(view, R.id.rg_store, "field 'rgStore'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.fl_product, "field 'flProduct'");
    target.flProduct = finder.castView(view, R.id.fl_product, "field 'flProduct'");
    view = finder.findRequiredView(source, R.id.ll_trolley, "field 'llTrolley'");
    target.llTrolley = finder.castView(view, R.id.ll_trolley, "field 'llTrolley'");
    // The description names both the field and the method because this view is stored and also
    // gets a click handler; the listener below is attached to the uncast view.
    view = finder.findRequiredView(source, R.id.ll_go_trolley, "field 'llGoTrolley' and method 'onClick'");
    target.llGoTrolley = finder.castView(view, R.id.ll_go_trolley, "field 'llGoTrolley'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // has handled the previous one, so a quick double tap calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pro_name, "field 'proName'");
    target.proName = finder.castView(view, R.id.pro_name, "field 'proName'");
    view = finder.findRequiredView(source, R.id.pro_price, "field 'proPrice'");
    target.proPrice = finder.castView(view, R.id.pro_price, "field 'proPrice'");
    view = finder.findRequiredView(source, R.id.bg_left, "field 'bgLeft'");
    // bgLeft and bgRight are declared as plain View, so the found view is stored without a cast.
    target.bgLeft = view;
    view = finder.findRequiredView(source, R.id.bg_right, "field 'bgRight'");
    target.bgRight = view;
    view = finder.findRequiredView(source, R.id.least_cum, "field 'leastCum'");
    target.leastCum = finder.castView(view, R.id.least_cum, "field 'leastCum'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    // Like ll_go_trolley, this view and add_trolley, ll_select_pro and purchase_now all forward to
    // the same target.onClick, which switches on the clicked id.
    view = finder.findRequiredView(source, R.id.ll_started, "field 'llStarted' and method 'onClick'");
    target.llStarted = finder.castView(view, R.id.ll_started, "field 'llStarted'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_trolley, "field 'addTrolley' and method 'onClick'");
    target.addTrolley = finder.castView(view, R.id.add_trolley, "field 'addTrolley'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.ll_select_pro, "field 'llSelectPro' and method 'onClick'");
    target.llSelectPro = finder.castView(view, R.id.ll_select_pro, "field 'llSelectPro'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.tv_pro_unit, "field 'tvProUnit'");
    target.tvProUnit = finder.castView(view, R.id.tv_pro_unit, "field 'tvProUnit'");
    view = finder.findRequiredView(source, R.id.purchase_now, "field 'purchaseNow' and method 'onClick'");
    target.purchaseNow = finder.castView(view, R.id.purchase_now, "field 'purchaseNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_original, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.tv_original, "field 'tvOriginal'");
  }

  /**
   * Clears each field set in bind, so the activity no longer holds its views after
   * ButterKnife.unbind in onDestroy; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.scrollableLayout = null;
    target.sibAnim = null;
    target.rbDescribe = null;
    target.rbRemark = null;
    target.rgStore = null;
    target.viewpager = null;
    target.flProduct = null;
    target.llTrolley = null;
    target.llGoTrolley = null;
    target.proName = null;
    target.proPrice = null;
    target.bgLeft = null;
    target.bgRight = null;
    target.leastCum = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llStarted = null;
    target.addTrolley = null;
    target.tvProName = null;
    target.llSelectPro = null;
    target.titlebar = null;
    target.tvProUnit = null;
    target.purchaseNow = null;
    target.tvOriginal = null;
  }
}
