/*
 * Binds a MainFinanceActivity to its layout: stores the tab indicator, the view pager and the
 * header view pager in its fields, and sends clicks on the left title bar view through a
 * debouncing listener to its onClick. A missing id makes findRequiredView fail with the field name
 * in its message; unbind nulls the three fields.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;
import com.lzy.widget.HeaderViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFinanceActivity$$ViewBinder<T extends MainFinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.my_hvp, "field 'myHvp'");
    target.myHvp = (HeaderViewPager) finder.castView(view, R.id.my_hvp, "field 'myHvp'");
    // Only a listener is set here, since the activity holds no field for this view.
    view = finder.findRequiredView(source, R.id.titlebar_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.viewpager = null;
    target.myHvp = null;
  }
}
