/*
 * Binds MyStoreActivity's content frame and bottom navigation views from the given source through
 * the ButterKnife Finder, and clears them again on unbind. bind looks up each id as a required
 * view, casts it to the field's declared type and assigns it to the target. unbind nulls the same
 * six fields, so it belongs after bind and once the views are no longer needed.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class MyStoreActivity$$ViewBinder<T extends com.brameria.forfarm.activity.MyStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails here; the quoted field
    // description names the field in that failure.
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.bottombar_home, "field 'bottombarHome'");
    target.bottombarHome = finder.castView(view, R.id.bottombar_home, "field 'bottombarHome'");
    view = finder.findRequiredView(source, R.id.bottombar_find, "field 'bottombarFind'");
    target.bottombarFind = finder.castView(view, R.id.bottombar_find, "field 'bottombarFind'");
    view = finder.findRequiredView(source, R.id.bottombar_trolley, "field 'bottombarTrolley'");
    target.bottombarTrolley = finder.castView(view, R.id.bottombar_trolley, "field 'bottombarTrolley'");
    view = finder.findRequiredView(source, R.id.bottombar_group, "field 'bottombarGroup'");
    target.bottombarGroup = finder.castView(view, R.id.bottombar_group, "field 'bottombarGroup'");
    view = finder.findRequiredView(source, R.id.bottombar_mine, "field 'bottombarMine'");
    target.bottombarMine = finder.castView(view, R.id.bottombar_mine, "field 'bottombarMine'");
  }

  /**
   * Clears every field set in bind so the activity stops holding its views; MyStoreActivity
   * reaches this through ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mainContent = null;
    target.bottombarHome = null;
    target.bottombarFind = null;
    target.bottombarTrolley = null;
    target.bottombarGroup = null;
    target.bottombarMine = null;
  }
}
