/*
 * Connects the eleven views of MyOrderDetailsActivity to their ids: the order number and state,
 * the product RecyclerView, the invoice title and content, the money and time fields, the fee, and
 * the payment icon and label. bind looks up each required id in source and casts the view to the
 * field's declared type. So pay_mode must be an ImageView, my_recyleview a RecyclerView and the
 * rest TextViews. A missing id or a wrong type fails with the quoted field description. unbind is
 * reached from ButterKnife.unbind in the activity's onDestroy and nulls all eleven fields.
 */
package com.brameria.forfarm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brameria.forfarm.R;

public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.my_recyleview, "field 'myRecyleview'");
    target.myRecyleview = finder.castView(view, R.id.my_recyleview, "field 'myRecyleview'");
    view = finder.findRequiredView(source, R.id.invoice_title, "field 'invoiceTitle'");
    target.invoiceTitle = finder.castView(view, R.id.invoice_title, "field 'invoiceTitle'");
    view = finder.findRequiredView(source, R.id.invoice_content, "field 'invoiceContent'");
    target.invoiceContent = finder.castView(view, R.id.invoice_content, "field 'invoiceContent'");
    view = finder.findRequiredView(source, R.id.pro_money, "field 'proMoney'");
    target.proMoney = finder.castView(view, R.id.pro_money, "field 'proMoney'");
    view = finder.findRequiredView(source, R.id.real_money, "field 'realMoney'");
    target.realMoney = finder.castView(view, R.id.real_money, "field 'realMoney'");
    view = finder.findRequiredView(source, R.id.real_data, "field 'realData'");
    target.realData = finder.castView(view, R.id.real_data, "field 'realData'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.pay_mode, "field 'payMode'");
    target.payMode = finder.castView(view, R.id.pay_mode, "field 'payMode'");
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'");
    target.tvMode = finder.castView(view, R.id.tv_mode, "field 'tvMode'");
  }

  @Override public void unbind(T target) {
    // Setting each field to null releases the views after the activity is destroyed.
    target.orderNum = null;
    target.myRecyleview = null;
    target.invoiceTitle = null;
    target.invoiceContent = null;
    target.proMoney = null;
    target.realMoney = null;
    target.realData = null;
    target.orderState = null;
    target.tvFee = null;
    target.payMode = null;
    target.tvMode = null;
  }
}
