/*
 * Butter Knife binder for AddPlantPlanFragment. bind looks up the required layout_ll view in the
 * source and casts it into the target's field, and unbind sets that field back to null.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class AddPlantPlanFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.AddPlantPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_ll, "field 'layout_ll'");
    target.layout_ll = (RelativeLayout) finder.castView(view, R.id.layout_ll, "field 'layout_ll'");
  }

  @Override public void unbind(T target) {
    target.layout_ll = null;
  }
}
