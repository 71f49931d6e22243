/*
 * Connects LoginActivity to its layout. bind looks up the two tab radio buttons, their group, the
 * page view and the two tab backgrounds by id and stores each in the activity. It then routes taps
 * on the title bar's right-hand view to onClick. unbind clears those six fields. Each lookup is
 * required, so bind fails if any id is missing from the source.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_account_login, "field 'rbAccountLogin'");
    target.rbAccountLogin = finder.castView(view, R.id.rb_account_login, "field 'rbAccountLogin'");
    view = finder.findRequiredView(source, R.id.rb_farm_login, "field 'rbFarmLogin'");
    target.rbFarmLogin = finder.castView(view, R.id.rb_farm_login, "field 'rbFarmLogin'");
    view = finder.findRequiredView(source, R.id.rg_login, "field 'rgLogin'");
    target.rgLogin = finder.castView(view, R.id.rg_login, "field 'rgLogin'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.bg_account, "field 'bgAccount'");
    // The backgrounds are stored as plain views, so no cast is needed.
    target.bgAccount = view;
    view = finder.findRequiredView(source, R.id.bg_farm, "field 'bgFarm'");
    target.bgFarm = view;
    // The title bar's right view is bound only for its click, which is why unbind has no field for
    // it; its taps are debounced.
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
    target.rbAccountLogin = null;
    target.rbFarmLogin = null;
    target.rgLogin = null;
    target.viewpager = null;
    target.bgAccount = null;
    target.bgFarm = null;
  }
}
