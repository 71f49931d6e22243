/*
 * Ties MainTrainActivity's magicIndicator and viewpager fields to views in the given layout
 * source. Clicks on the title bar's left view go through a debouncing listener to the activity's
 * onClick. unbind clears both fields.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainTrainActivity$$ViewBinder<T extends MainTrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id is magic_indicator, but it is stored in the field magicIndicator; the quoted
    // text names that field for the lookup's error message.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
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
    // Only the fields are nulled; the listener on titlebar_left remains attached to its view.
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
