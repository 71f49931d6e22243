/*
 * Shows an order-confirmation screen. It requests a settlement for the shops, products and
 * quantities passed in the intent extras, then fills the product list, totals, freight, invoice
 * fields and default address from the reply. onResume runs getOrderDate, which sends the request
 * and updates the views in its success callback. onActivityResult applies picks from the address
 * picker (request 1) and the payment picker (request 2). doConfirmOrder joins the listed items
 * into comma-separated strings and passes them, together with the shared fields addrId, type,
 * totleAmount and free, to PayProductActivity.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.OrderListAdapter;
import com.brameria.forfarm.domain.OrderListBean;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.SettlementResponse;
import com.brameria.forfarm.widget.FullyLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

/**
 * 描述：确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;
    @Bind(R.id.fl_confirm)
    FrameLayout flConfirm;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.my_recyleview)
    RecyclerView myRecyleview;
    @Bind(R.id.all_money)
    TextView allMoney;

    @Bind(R.id.receive_name)
    TextView receiveName;
    @Bind(R.id.receive_phone)
    TextView receivePhone;
    @Bind(R.id.receive_addr)
    TextView receiveAddr;
    @Bind(R.id.invoice_title)
    EditText invoiceTitle;
    @Bind(R.id.invoice_content)
    EditText invoiceContent;
    @Bind(R.id.pro_money)
    TextView proMoney;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    @Bind(R.id.tv_select)
    ImageView tvSelect;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_add_addr)
    TextView tvAddAddr;
    @Bind(R.id.select_addr)
    LinearLayout selectAddr;

    /**
     * The adapter is built with this same list instance, and it is cleared and refilled in place
     * on each reload.
     */
    private ArrayList<OrderListBean> mList;
    private OrderListAdapter mAdapter;
    private String token;
    private String account;
    private String shopIdInfo;
    private String proId;
    private String proNum;
    /**
     * Freight as text, set only when the settlement reports a non-zero fee. A zero fee leaves the
     * previous value, which is null on the first load.
     */
    private String free;
    /**
     * Starts null. It is then set either from the settlement's default address or from the address
     * picker's "AddrId" extra, and is passed on as the delivery address.
     */
    private String addrId;
    /**
     * Payment type code sent to the payment screen: "1" for Alipay, "0" for Unionpay and "2" for
     * WeChat, as chosen in onActivityResult. The default "1" matches the Alipay choice.
     */
    private String type = "1";
    /**
     * Total money string copied from the last settlement and passed on unchanged.
     */
    private String totleAmount;

    @Override
    public void setContentLayout() {
        // setContentView must come before ButterKnife.bind, because bind looks up the annotated
        // views in the inflated layout.
        setContentView(R.layout.activity_confirm_order);
        setMyTitle(this, getString(R.string.title_confirm_order), "", R.mipmap.titlebar_back, "", 0);
        setTranslucentStatus(R.color.titlebar_bg);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // initView uses the views bound in setContentLayout, so it depends on that method having
        // run first.
        flConfirm.bringChildToFront(llConfirm);

        mList = new ArrayList<>();
        mAdapter = new OrderListAdapter(this, mList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        myRecyleview.setLayoutManager(layoutManager);
        myRecyleview.setAdapter(mAdapter);
        // The divider is 1dp thick, converted to pixels for this device's density, and drawn in
        // the common_bg colour.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.common_bg)
                .size(DensityUtil.dip2px(this, 1))
                .build();
        myRecyleview.addItemDecoration(dividerItemDecoration);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the settlement on every resume, so returning from the add-address screen
        // refreshes the address. This also runs after onActivityResult; an address chosen there
        // (addrId already set) is kept.
        getOrderDate();
    }

    /**
     * The token and user name are re-read from SharedPrefHelper on every call. The intent extras
     * overwrite shopIdInfo, proId and proNum only when extras exist. The progress dialog shown
     * here is dismissed in onCompleted.
     */
    private void getOrderDate() {
        token = SharedPrefHelper.getInstance().getToken();
        account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        if (getIntent().getExtras() != null) {
            shopIdInfo = getIntent().getExtras().getString("shopIdInfo");
            proId = getIntent().getExtras().getString("proId");
            proNum = getIntent().getExtras().getString("proNum");
        }
        Request request = RequestMaker.getInstance().getSettlementRequest(token, account, shopIdInfo, proId, proNum);

        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(SettlementResponse.class), new OnCompleteListener<SettlementResponse>(this) {
            @Override
            public void onSuccessed(SettlementResponse result, String resultString) {
                // Any code other than "0" skips all view updates and starts LoginActivity with
                // fromType 0.
                if (result.code.equals("0")) {
                    allMoney.setText("实付款：¥" + result.getReturnData().getRealPayMoney() + "元");

                    invoiceTitle.setText(StringUtil.isNotToEmpty(result.getReturnData().getInvoce().getInvoceName()));
                    invoiceContent.setText(StringUtil.isNotToEmpty(result.getReturnData().getInvoce().getInvoceContent()));
                    proMoney.setText("¥" + StringUtil.isNotToEmpty(result.getReturnData().getTotalMoney()) + "元");
                    totleAmount = result.getReturnData().getTotalMoney();
                    // Clearing and notifying before refilling keeps items from the previous load
                    // from staying on screen. setmData then hands the refilled list to the
                    // adapter.
                    if (ListUtils.isNotNullList(mList)) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (ListUtils.isNotNullList(result.getReturnData().getProduct())) {
                        mList.addAll(result.getReturnData().getProduct());
                        mAdapter.setmData(mList);
                    }

                    // With no address, only the add-address link shows. With an address, only the
                    // address selector shows.
                    if (result.getReturnData().getAddress() == null) {
                        tvAddAddr.setVisibility(View.VISIBLE);
                        selectAddr.setVisibility(View.GONE);
                    } else {
                        tvAddAddr.setVisibility(View.GONE);
                        selectAddr.setVisibility(View.VISIBLE);
                        // The default address fills the name, phone and address views only while
                        // addrId is still null. After the first fill, later reloads leave these
                        // three views and addrId untouched.
                        if (addrId == null) {
                            addrId = result.getReturnData().getAddress().getId();
                            receiveName.setText(StringUtil.isNotToEmpty(result.getReturnData().getAddress().getReceiver()));
                            receivePhone.setText(StringUtil.isNotToEmpty(result.getReturnData().getAddress().getPhoneNum()));
                            receiveAddr.setText(StringUtil.isNotToEmpty(result.getReturnData().getAddress().getAddress()));
                        }
                    }

                    // Exact comparison with 0.0. For example, a fee of 0.0 shows "免运费" and leaves
                    // free unchanged, while a fee of 8.0 sets free to "8.0" and shows "¥ 8.0 元".
                    if (result.getReturnData().getTotalFee() == 0.0) {
                        tvFee.setText("免运费");
                    } else {
                        free = result.getReturnData().getTotalFee() + "";
                        tvFee.setText("¥ " + result.getReturnData().getTotalFee() + " 元");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 0);
                    SkipUtils.start(ConfirmOrderActivity.this, LoginActivity.class, bundle);
                }
            }

            @Override
            public void onCompleted(SettlementResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                receiveName.setText(data.getStringExtra("receiveName"));
                receivePhone.setText(data.getStringExtra("receivePhone"));
                receiveAddr.setText(data.getStringExtra("receiveAddr"));
                addrId = data.getStringExtra("AddrId");
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                // A "pay" value other than the three listed changes neither the icon, the label
                // nor type.
                switch (data.getStringExtra("pay")) {
                    case "Alipay":
                        tvSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_alipay_pay));
                        tvPay.setText("支付宝支付");
                        type = "1";
                        break;
                    case "Unionpay":
                        tvSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unionpay_pay));
                        tvPay.setText("银联支付");
                        type = "0";
                        break;
                    case "WeChat":
                        tvSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wechat_pay));
                        tvPay.setText("微信支付");
                        type = "2";
                        break;
                }
            }
        }

    }

    /**
     * Network status changes are ignored on this screen.
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * The generated ViewBinder registers this method for the four ids, and the switch dispatches
     * on the clicked view's id.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_add_addr, R.id.select_addr, R.id.ll_pay_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                doConfirmOrder();
                break;
            case R.id.tv_add_addr:
                // 新增收货地址
                Bundle bundle = new Bundle();
                bundle.putInt("fromType", 1);
                // This starts the editor without asking for a result. The new address reaches this
                // screen through the settlement reload in onResume.
                SkipUtils.start(this, AddrEditActivity.class, bundle);
                break;
            case R.id.select_addr:
                // 选择收货地址
                SkipUtils.startForResult(this, AddrManagerActivity.class, 1);
                break;
            case R.id.ll_pay_type:
                // 支付方式
                SkipUtils.startForResult(this, SelectPayMethodActivity.class, 2);
                break;
        }
    }

    /**
     * The locals shopId, proId and proNum shadow the fields of the same names, so the values taken
     * from the intent are not used here. Everything is built from the items currently in mList.
     */
    private void doConfirmOrder() {
        StringBuffer shopId = new StringBuffer();
        StringBuffer proId = new StringBuffer();
        StringBuffer proNum = new StringBuffer();
        // shopId collects each bean's getId(). For example, two items with ids 5 and 7, proIds 11
        // and 12 and quantities 2 and 1 become "5,7", "11,12" and "2,1" once the last comma is
        // cut.
        for (int i = 0; i < mList.size(); i++) {
            OrderListBean bean = mList.get(i);
            shopId.append(bean.getId() + ",");
            proId.append(bean.getProId() + ",");
            proNum.append(bean.getProNum() + ",");
        }
        // 去掉末尾的逗号
        String shopIdInfo = shopId.length() > 0 ? shopId.toString().substring(0, shopId.toString().length() - 1) : "";
        // An empty mList leaves a buffer empty, and the info string then becomes "" instead of
        // calling substring with an end of -1.
        String proIdInfo = proId.length() > 0 ? proId.toString().substring(0, proId.toString().length() - 1) : "";
        String proNumInfo = proNum.length() > 0 ? proNum.toString().substring(0, proNum.toString().length() - 1) : "";
        String invoiceName = invoiceTitle.getText().toString().trim();
        // The invoice title is checked first and then the content. The first blank one shows its
        // toast and returns before any navigation.
        if (StringUtil.isNullOrEmpty(invoiceName)) {
            showToast("请输入发票抬头");
            return;
        }

        String content = invoiceContent.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(content)) {
            showToast("请输入发票内容");
            return;
        }

        // addrId may still be null when no address was returned or picked, and free is null when
        // every load reported a zero fee.
        Bundle bundle = new Bundle();
        bundle.putString("shopIdInfo", StringUtil.isNotToEmpty(shopIdInfo));
        bundle.putString("proIdInfo", proIdInfo);
        bundle.putString("proNumInfo", proNumInfo);
        bundle.putString("invoiceName", invoiceName);
        bundle.putString("addrId", addrId);
        bundle.putString("content", content);
        bundle.putString("type", type);
        bundle.putString("totleAmount", totleAmount);
        bundle.putString("orderType", "0");
        bundle.putString("orderId", "");
        bundle.putString("orderNo", "");
        bundle.putString("free", free);
        // startAndFinish hands the bundle to PayProductActivity.
        SkipUtils.startAndFinish(this, PayProductActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in setContentLayout.
        ButterKnife.unbind(this);
    }
}
