/*
 * Confirms a finished payment by showing the amount and the order id passed in as extras, and
 * leads on to the user's order list.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.util.SkipUtils;

/**
 * 支付成功: shows the amount ("money") and the order ("OrderId", an int) just paid, and leads to
 * my orders.
 */
public class PayOkActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_pay_ok);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, "支付成功", "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        // Without extras the two text views keep their layout text. A missing "OrderId" reads as
        // 0, and a missing "money" prints as null.
        if (getIntent().getExtras() != null) {
            ((TextView) findViewById(R.id.tv_money)).setText("支付金额：¥" + getIntent().getExtras().getString("money") + "元");
            ((TextView) findViewById(R.id.tv_order)).setText("订单ID：" + getIntent().getExtras().getInt("OrderId"));
        }
        findViewById(R.id.tv_look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // fromType 1 is passed to MineOrdersActivity. This screen closes so Back does not
                // return to the confirmation.
                bundle.putInt("fromType", 1);
                SkipUtils.startAndFinish(PayOkActivity.this, MineOrdersActivity.class, bundle);
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
}
