/*
 * Connects the five views of the store information layout to the activity's fields by id, casting
 * each to its field's type. unbind nulls the same five fields.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class StoreInformationActivity$$ViewBinder<T extends com.brameria.forfarm.activity.StoreInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout without one of these ids makes binding fail with a
    // message that names the field.
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_phone, "field 'shopPhone'");
    target.shopPhone = finder.castView(view, R.id.shop_phone, "field 'shopPhone'");
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon'");
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view = finder.findRequiredView(source, R.id.shop_city, "field 'shopCity'");
    target.shopCity = finder.castView(view, R.id.shop_city, "field 'shopCity'");
    view = finder.findRequiredView(source, R.id.shop_content, "field 'shopContent'");
    target.shopContent = finder.castView(view, R.id.shop_content, "field 'shopContent'");
  }

  /**
   * Clears the references so the fields no longer hold the views after unbind.
   */
  @Override public void unbind(T target) {
    target.shopName = null;
    target.shopPhone = null;
    target.shopIcon = null;
    target.shopCity = null;
    target.shopContent = null;
  }
}
