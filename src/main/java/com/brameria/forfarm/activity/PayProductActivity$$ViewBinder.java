/*
 * Connects the pay screen's layout views to the fields of a PayProductActivity and later releases
 * them. bind looks up each view by its resource id in source, casts it to the field's type and
 * stores it on target. The tv_pay view also gets a click listener that forwards to target.onClick,
 * which is how the activity's pay button reaches doPay. unbind sets the same seventeen fields back
 * to null, so it mirrors bind one for one, and bind must run before the activity reads any of
 * these fields.
 */
package com.brameria.forfarm.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brameria.forfarm.R;

/**
 * The bound on T lets this binder serve PayProductActivity and any subclass of it, since it only
 * touches fields declared there.
 */
public class PayProductActivity$$ViewBinder<T extends com.brameria.forfarm.activity.PayProductActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id, so a renamed id is reported by field name at bind time instead of surfacing later as
        // a null field.
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        // castView converts the found view to the field's declared type; a layout view of a
        // different class fails here with the field named in the message.
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        // The debouncing listener drops a further click that arrives while the previous one is
        // still being handled, so a quick double tap on pay does not normally start two payment
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining lookups follow the same find-then-cast pattern and have no listeners;
        // their order does not matter because each view is looked up independently.
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        view = finder.findRequiredView(source, R.id.my_recyleview, "field 'myRecyleview'");
        target.myRecyleview = finder.castView(view, R.id.my_recyleview, "field 'myRecyleview'");
        view = finder.findRequiredView(source, R.id.fl_pay, "field 'flPay'");
        target.flPay = finder.castView(view, R.id.fl_pay, "field 'flPay'");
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
        view = finder.findRequiredView(source, R.id.real_money, "field 'realMoney'");
        target.realMoney = finder.castView(view, R.id.real_money, "field 'realMoney'");
        view = finder.findRequiredView(source, R.id.real_data, "field 'realData'");
        target.realData = finder.castView(view, R.id.real_data, "field 'realData'");
        view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
        target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.pay_mode, "field 'payMode'");
        target.payMode = finder.castView(view, R.id.pay_mode, "field 'payMode'");
        view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
        target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    }

    @Override
    public void unbind(T target) {
        // Runs from ButterKnife.unbind in the activity's onDestroy; any field added to bind must
        // also be nulled here or the activity keeps holding that view.
        target.tvPay = null;
        target.llPay = null;
        target.myRecyleview = null;
        target.flPay = null;
        target.allMoney = null;
        target.receiveName = null;
        target.receivePhone = null;
        target.receiveAddr = null;
        target.invoiceTitle = null;
        target.invoiceContent = null;
        target.proMoney = null;
        target.realMoney = null;
        target.realData = null;
        target.orderNum = null;
        target.tvType = null;
        target.payMode = null;
        target.tvFee = null;
    }
}
