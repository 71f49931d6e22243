/*
 * Binds the confirm-order layout's views to the activity's fields and registers its click
 * handlers. bind looks up each view by id under source, casts it to the field's declared type and
 * stores it on the target. Four ids also get a click listener that forwards to target.onClick:
 * tv_confirm, tv_add_addr, select_addr and ll_pay_type. unbind later sets all sixteen fields back
 * to null.
 */
package com.brameria.forfarm.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. A missing id or a view of the wrong type
   * throws here, and the quoted text names the field in the error message. The layout must
   * therefore already be inflated under source before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view = finder.findRequiredView(source, R.id.fl_confirm, "field 'flConfirm'");
    target.flConfirm = finder.castView(view, R.id.fl_confirm, "field 'flConfirm'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // DebouncingOnClickListener ignores a second click posted before the first has finished
    // dispatching. A quick double tap on confirm therefore starts the payment screen once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_recyleview, "field 'myRecyleview'");
    target.myRecyleview = finder.castView(view, R.id.my_recyleview, "field 'myRecyleview'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
    target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.receive_addr, "field 'receiveAddr'");
    target.receiveAddr = finder.castView(view, R.id.receive_addr, "field 'receiveAddr'");
    view = finder.findRequiredView(source, R.id.invoice_title, "field 'invoiceTitle'");
    target.invoiceTitle = finder.castView(view, R.id.invoice_title, "field 'invoiceTitle'");
    view = finder.findRequiredView(source, R.id.invoice_content, "field 'invoiceContent'");
    target.invoiceContent = finder.castView(view, R.id.invoice_content, "field 'invoiceContent'");
    view = finder.findRequiredView(source, R.id.pro_money, "field 'proMoney'");
    target.proMoney = finder.castView(view, R.id.pro_money, "field 'proMoney'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    // tv_add_addr and select_addr are both bound and wired to the same onClick. The activity shows
    // one or the other depending on whether the settlement returned an address.
    view = finder.findRequiredView(source, R.id.tv_add_addr, "field 'tvAddAddr' and method 'onClick'");
    target.tvAddAddr = finder.castView(view, R.id.tv_add_addr, "field 'tvAddAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_addr, "field 'selectAddr' and method 'onClick'");
    target.selectAddr = finder.castView(view, R.id.select_addr, "field 'selectAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_pay_type gets only a listener and no field, so nothing is stored for it and unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ll_pay_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind clears only the field references. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.llConfirm = null;
    target.flConfirm = null;
    target.tvConfirm = null;
    target.myRecyleview = null;
    target.allMoney = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddr = null;
    target.invoiceTitle = null;
    target.invoiceContent = null;
    target.proMoney = null;
    target.tvFee = null;
    target.tvSelect = null;
    target.tvPay = null;
    target.tvAddAddr = null;
    target.selectAddr = null;
  }
}
