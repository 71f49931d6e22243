/*
 * Ties MainPlantActivity's indicator and pager fields to views in the given layout source. Clicks
 * on the title bar's left view go to the activity's onClick through a debouncing listener. unbind
 * clears the two fields.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainPlantActivity$$ViewBinder<T extends MainPlantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error when the id is missing instead of handing back
    // null; the quoted text only names the member in that error.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magic_indicator'");
    target.magic_indicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magic_indicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.titlebar_left, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on titlebar_left stays on that
    // view.
    target.magic_indicator = null;
    target.viewpager = null;
  }
}
