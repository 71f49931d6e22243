/*
 * Shows three payment choices and returns the chosen one as "pay" with RESULT_OK, then closes.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.view.View;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;

/**
 * 选择支付方式: gives back "pay" = "Alipay", "Unionpay" or "WeChat".
 */
public class SelectPayMethodActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_select_pay_method);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, "选择支付方式", "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_unionpay).setOnClickListener(this);
        findViewById(R.id.ll_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three rows are registered with this listener, so each click sets exactly one
        // "pay" value before the result is returned.
        Intent data = new Intent();
        switch (v.getId()) {
            case R.id.ll_alipay:
                data.putExtra("pay", "Alipay");
                break;
            case R.id.ll_unionpay:
                data.putExtra("pay", "Unionpay");
                break;
            case R.id.ll_wechat:
                data.putExtra("pay", "WeChat");
                break;
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
}
