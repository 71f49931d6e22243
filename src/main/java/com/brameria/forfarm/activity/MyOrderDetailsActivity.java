/*
 * Shows one order's details: its number, state, invoice, amounts, fee, pay and order times,
 * payment method and the list of ordered products. initView reads the order id and status from the
 * intent and sets up the product RecyclerView over an empty list. It then calls getDetailsDate,
 * whose response callback fills the TextViews and appends the products. The state text comes from
 * the intent, not from the response. Views are bound in setContentLayout and unbound in onDestroy.
 */
package com.brameria.forfarm.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.OrderDetailsAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.MyOrderDetailsResponse;
import com.brameria.forfarm.widget.FullyLinearLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class MyOrderDetailsActivity extends BaseActivity {

    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.my_recyleview)
    RecyclerView myRecyleview;
    @Bind(R.id.invoice_title)
    TextView invoiceTitle;
    @Bind(R.id.invoice_content)
    TextView invoiceContent;
    @Bind(R.id.pro_money)
    TextView proMoney;
    @Bind(R.id.real_money)
    TextView realMoney;
    @Bind(R.id.real_data)
    TextView realData;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    @Bind(R.id.pay_mode)
    ImageView payMode;
    @Bind(R.id.tv_mode)
    TextView tvMode;

    /**
     * The adapter is built over mList, and after items are added the same list instance is handed
     * back to it through setmData.
     */
    private OrderDetailsAdapter mAdapter;
    private ArrayList<MyOrderDetailsResponse.ReturnDataEntity.OrderProEntity> mList;
    /**
     * Intent extra "status", shown as it is in the order state. It stays null when there are no
     * extras.
     */
    private String status;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_myorder_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_order_details), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        // Stays null when the intent has no extras, and it is still passed on to the request.
        String OrderId = null;
        if (getIntent().getExtras() != null) {
            OrderId = getIntent().getExtras().getString("OrderId");
            status = getIntent().getExtras().getString("status");
        }

        mList = new ArrayList<>();
        mAdapter = new OrderDetailsAdapter(this, mList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        myRecyleview.setLayoutManager(layoutManager);
        myRecyleview.setAdapter(mAdapter);

        //添加分割线
        HorizontalDividerItemDecoration dividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.common_bg)
                        .size(DensityUtil.dip2px(this, 1))
                        .build();
        myRecyleview.addItemDecoration(dividerItemDecoration);

        getDetailsDate(OrderId);

    }

    private void getDetailsDate(String OrderId) {
        // The stored token and user name go into the request along with OrderId. getUserInfo() and
        // its return data must already be stored, because the chain calls into them directly.
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();

        Request request = RequestMaker.getInstance().getDetailsOrdersRequest(token, account, OrderId);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<MyOrderDetailsResponse>(MyOrderDetailsResponse.class), new OnCompleteListener<MyOrderDetailsResponse>(this) {
            @Override
            public void onSuccessed(MyOrderDetailsResponse result, String resultString) {
                dismissProgressDialog();
                // A null result shows the generic system error. A code other than "0" leaves the
                // screen as laid out.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    MyOrderDetailsResponse.ReturnDataEntity bean = result.getReturnData();

                    orderNum.setText(StringUtil.isNotToEmpty(bean.getOrderNo()));
                    orderState.setText(StringUtil.isNotToEmpty(status));
                    invoiceTitle.setText(StringUtil.isNotToEmpty(bean.getInvoce().getInvoceTitle()));
                    invoiceContent.setText(StringUtil.isNotToEmpty(bean.getInvoce().getInvoceContent()));

                    // For example, totalMoney "12.5" shows "¥ 12.5 元", and none shows "¥  元".
                    proMoney.setText("¥ " + StringUtil.isNotToEmpty(bean.getTotalMoney()) + " 元");
                    // When StringUtil.isNullOrEmpty reports the fee as absent, the label reads 免运费
                    // (free shipping). Otherwise a fee of "8" reads "¥ 8 元".
                    if (StringUtil.isNullOrEmpty(bean.getTotalFee())) {
                        tvFee.setText("免运费");
                    } else {
                        tvFee.setText("¥ " + bean.getTotalFee() + " 元");
                    }
                    // realMoney shows the pay time here, not an amount. For status "none", a pay
                    // time that StringUtil.isNotNull rejects shows 暂未付款 (not yet paid). Other
                    // statuses show the pay time through isNotToEmpty.
                    if (result.getReturnData().getOrderStatus().equals("none")) {
                        realMoney.setText(StringUtil.isNotNull(bean.getPayTime()) ? bean.getPayTime() : "暂未付款");
                    } else {
                        realMoney.setText(StringUtil.isNotToEmpty(bean.getPayTime()));
                    }
                    realData.setText(StringUtil.isNotToEmpty(bean.getOrderTime()));

                    // "0" is UnionPay, "1" is Alipay and "2" is WeChat Pay. Other codes, and none,
                    // leave the layout's default icon and text.
                    switch (StringUtil.isNotToEmpty(result.getReturnData().getPaymethod())) {
                        case "0":
                            payMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unionpay_pay));
                            tvMode.setText("银联支付");
                            break;
                        case "1":
                            payMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_alipay_pay));
                            tvMode.setText("支付宝支付");
                            break;
                        case "2":
                            payMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wechat_pay));
                            tvMode.setText("微信支付");
                            break;
                        default:
                            break;
                    }
                    // mList is empty when initView creates it, and this request runs once from
                    // there, so after the append the list holds exactly the returned products.
                    if (ListUtils.isNotNullList(result.getReturnData().getOrderPro())) {
                        mList.addAll(result.getReturnData().getOrderPro());
                        mAdapter.setmData(mList);
                    }
                }

            }

            @Override
            public void onCompleted(MyOrderDetailsResponse result, String resultString) {
                // Runs the base handling, then dismisses the dialog, so it closes from this
                // callback too and not only from onSuccessed.
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void onNetChanged(boolean isOnLine, boolean isMobileNet) {

    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. Then unbind nulls the eleven view fields, so the destroyed
        // activity holds no views.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
