/*
 * Binds the fields of AddrManagerAdapter.ViewHolder to the views of an inflated address row. bind
 * finds each of the eight views by id in the source view, casts it to the field's type and assigns
 * it, and unbind sets the same eight fields back to null. findRequiredView fails when an id is
 * absent from the layout, and the quoted field name appears in that error.
 */
package com.brameria.forfarm.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class AddrManagerAdapter$ViewHolder$$ViewBinder<T extends AddrManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder's constructor attaches click listeners to four of these fields right after
   * ButterKnife.bind returns, so every field must be assigned here first.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_state, "field 'cbState'");
    target.cbState = finder.castView(view, R.id.cb_state, "field 'cbState'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
    target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.ll_addr_manager, "field 'llAddrManager'");
    target.llAddrManager = finder.castView(view, R.id.ll_addr_manager, "field 'llAddrManager'");
  }

  @Override public void unbind(T target) {
    target.cbState = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDetails = null;
    target.llState = null;
    target.llEdit = null;
    target.llDelete = null;
    target.llAddrManager = null;
  }
}
