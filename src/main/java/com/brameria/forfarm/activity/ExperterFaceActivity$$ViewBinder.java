/*
 * Looks up the magic_indicator and viewpager views and assigns them to the activity's matching
 * fields. Unbinding sets both fields to null, so the activity no longer refers to those views.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExperterFaceActivity$$ViewBinder<T extends ExperterFaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.viewpager = null;
  }
}
