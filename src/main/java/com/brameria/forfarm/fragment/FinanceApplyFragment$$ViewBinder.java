/*
 * Assigns the loan form's seven EditText fields and its ScrollView from the source by id, and
 * forwards clicks on btn_ok to the target's onClick. unbind then clears the eight view fields.
 */
package com.brameria.forfarm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class FinanceApplyFragment$$ViewBinder<T extends com.brameria.forfarm.fragment.FinanceApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout missing any of these ids stops binding with that
    // field's description.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_gdmj, "field 'etGdmj'");
    target.etGdmj = finder.castView(view, R.id.et_gdmj, "field 'etGdmj'");
    view = finder.findRequiredView(source, R.id.et_dpmj, "field 'etDpmj'");
    target.etDpmj = finder.castView(view, R.id.et_dpmj, "field 'etDpmj'");
    view = finder.findRequiredView(source, R.id.et_npmj, "field 'etNpmj'");
    target.etNpmj = finder.castView(view, R.id.et_npmj, "field 'etNpmj'");
    view = finder.findRequiredView(source, R.id.et_ldmj, "field 'etLdmj'");
    target.etLdmj = finder.castView(view, R.id.et_ldmj, "field 'etLdmj'");
    view = finder.findRequiredView(source, R.id.et_addr, "field 'etAddr'");
    target.etAddr = finder.castView(view, R.id.et_addr, "field 'etAddr'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // btn_ok is looked up only to attach a click handler. The target has no field for it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before its reset, which keeps a
    // double tap from sending two save requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listener on btn_ok stays attached. Only the field references are cleared.
    target.etName = null;
    target.etPhone = null;
    target.etGdmj = null;
    target.etDpmj = null;
    target.etNpmj = null;
    target.etLdmj = null;
    target.etAddr = null;
    target.scrollView = null;
  }
}
