/*
 * Connects the address form's layout to its activity. Four input views and the area row go into
 * fields, and both the area row and the confirm button send taps to the activity's onClick. The
 * confirm button gets a listener but no field, so unbind has only five fields to clear.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class AddrEditActivity$$ViewBinder<T extends AddrEditActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_area, "field 'userArea'");
    target.userArea = finder.castView(view, R.id.user_area, "field 'userArea'");
    view = finder.findRequiredView(source, R.id.user_addr, "field 'userAddr'");
    target.userAddr = finder.castView(view, R.id.user_addr, "field 'userAddr'");
    // This view serves both as a field and as a click source; its listener calls the same onClick
    // as the confirm button.
    view = finder.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onClick'");
    target.selectCity = finder.castView(view, R.id.select_city, "field 'selectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up only to attach the listener; nothing keeps a reference to it after
    // bind returns.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public void unbind(T target) {
    target.userName = null;
    target.userPhone = null;
    target.userArea = null;
    target.userAddr = null;
    target.selectCity = null;
  }
}
