/*
 * Confirms an order with the server, shows its summary, and then starts payment through UnionPay,
 * Alipay or WeChat, depending on the pay method the server returned. setContentLayout reads the
 * intent extras and sets up the WeChat API, and getOrderDate (called from initView) sends those
 * extras in the confirm-order request. Its response fills the views and stores orderIds, orderNos,
 * totalMoney, type and, for Alipay, proName. Tapping tv_pay runs doPay, which sends the stored
 * values back to get channel-specific payment data. Alipay results come back through mHandler and
 * UnionPay results through onActivityResult, and a success in either opens PayOkActivity through
 * doPayFinish.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.pay.util.AuthResult;
import com.brameria.forfarm.activity.pay.util.PayConfig;
import com.brameria.forfarm.activity.pay.util.PayResult;
import com.brameria.forfarm.adapter.OrderListAdapter;
import com.brameria.forfarm.domain.OrderListBean;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DensityUtil;
import com.brameria.forfarm.framework.util.ListUtils;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.ConFirmOrderResponse;
import com.brameria.forfarm.response.UnionpayResponse;
import com.brameria.forfarm.widget.FullyLinearLayoutManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Map;

public class PayProductActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    @Bind(R.id.tv_pay) TextView tvPay;
    @Bind(R.id.ll_pay) LinearLayout llPay;
    @Bind(R.id.my_recyleview) RecyclerView myRecyleview;
    @Bind(R.id.fl_pay) FrameLayout flPay;
    /**
     * These extras come from getOrderInfo and are passed unchanged into the confirm-order request;
     * any of them is null if the extra was absent.
     */
    private String shopIdInfo;
    private String proIdInfo;
    private String proNumInfo;
    private String invoiceName;
    private String addrId;
    private String payType;
    private String totleAmount;
    private ArrayList<OrderListBean> mList;
    private OrderListAdapter mAdapter;

    @Bind(R.id.all_money) TextView allMoney;
    @Bind(R.id.receive_name) TextView receiveName;
    @Bind(R.id.receive_phone) TextView receivePhone;
    @Bind(R.id.receive_addr) TextView receiveAddr;
    @Bind(R.id.invoice_title) TextView invoiceTitle;
    @Bind(R.id.invoice_content) TextView invoiceContent;
    @Bind(R.id.pro_money) TextView proMoney;
    @Bind(R.id.real_money) TextView realMoney;
    @Bind(R.id.real_data) TextView realData;
    @Bind(R.id.order_num) TextView orderNum;
    /**
     * Filled only when the confirm-order response succeeds, and read later by doPay and
     * doPayFinish; until then they keep their defaults (0, null, 0.0).
     */
    private int orderIds;
    private String orderNos;
    private double totalMoney;
    /**
     * Pay method code from the server: "0" is UnionPay, "1" Alipay and "2" WeChat. It selects both
     * the icon shown and the payment branch in doPay.
     */
    private String type;
    @Bind(R.id.tv_type) TextView tvType;
    @Bind(R.id.pay_mode) ImageView payMode;
    private String orderId;
    private String orderNo;
    @Bind(R.id.tv_fee) TextView tvFee;
    /**
     * Stay empty unless the pay method is "1", because getOrderDate fills them only for Alipay;
     * doPay sends them for every method.
     */
    private String proName = "";
    private String proDetails = "";
    /**
     * The default "0" applies only when there are no extras at all; otherwise getOrderInfo
     * overwrites it, with null if the "orderType" extra is missing.
     */
    private String orderType = "0";
    private String content;
    private String free;
    /**
     * Values for Message.what that let handleMessage tell an Alipay payment result from an
     * authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * 微信支付信息
     */
    private IWXAPI mIWXAPI;
    /**
     * A single request object is reused; sendPayReq overwrites all seven fields before each send.
     */
    private PayReq mPayReq;
    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that PayTask.payV2 returned in payAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // doPayFinish(true) moves on to PayOkActivity; the toast is still shown
                        // because toasts outlive the activity.
                        doPayFinish(true);
                        Toast.makeText(PayProductActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    } else {
                        // On failure the user stays on this screen and can tap pay again, which
                        // repeats doPay with the same stored order values.
                        Toast.makeText(PayProductActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayProductActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayProductActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        // Order matters here: the layout must be set before ButterKnife.bind can find views, and
        // getOrderInfo must fill the extras before getOrderDate uses them.
        setContentView(R.layout.activity_pay_product);

        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_pay), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
        getOrderInfo();
        // The WeChat API is created and registered with the app id once here; sendPayReq registers
        // it again just before sending.
        mIWXAPI = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
        mPayReq = new PayReq();
        mIWXAPI.registerApp(PayConfig.APP_ID);
    }

    private void getOrderInfo() {
        // With no extras, every order field stays null and orderType stays "0", and the confirm
        // request is sent with those values.
        if (getIntent().getExtras() != null) {
            shopIdInfo = getIntent().getExtras().getString("shopIdInfo");
            proIdInfo = getIntent().getExtras().getString("proIdInfo");
            proNumInfo = getIntent().getExtras().getString("proNumInfo");
            invoiceName = getIntent().getExtras().getString("invoiceName");
            addrId = getIntent().getExtras().getString("addrId");
            payType = getIntent().getExtras().getString("type");
            totleAmount = getIntent().getExtras().getString("totleAmount");
            orderType = getIntent().getExtras().getString("orderType");
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
            content = getIntent().getExtras().getString("content");
            free = getIntent().getExtras().getString("free");
        }

    }

    @Override
    public void initView() {
        // The adapter holds this same list instance; getOrderDate appends the returned products to
        // it.
        mList = new ArrayList<>();
        mAdapter = new OrderListAdapter(this, mList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        myRecyleview.setLayoutManager(layoutManager);
        myRecyleview.setAdapter(mAdapter);

        //分割线
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.common_bg).size(DensityUtil.dip2px(this, 1)).build();
        myRecyleview.addItemDecoration(dividerItemDecoration);

        // Moves llPay to the top of flPay's drawing order, so it is drawn above flPay's other
        // children.
        flPay.bringChildToFront(llPay);

        getOrderDate();
    }

    private void getOrderDate() {
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        Request request = RequestMaker.getInstance().getConfirmOrderRequest(token, account, shopIdInfo, proIdInfo, addrId, payType, totleAmount, free,
                invoiceName, proNumInfo, orderType, orderId, orderNo, content);
        // The dialog is dismissed both in onSuccessed and in onCompleted, so it closes whichever
        // path the listener takes.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<ConFirmOrderResponse>(ConFirmOrderResponse.class), new OnCompleteListener<ConFirmOrderResponse>(this) {
            @Override
            public void onSuccessed(ConFirmOrderResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    // Any code other than "0" leaves the views as laid out and the order fields
                    // unset, with no message to the user.
                    if (result.code.equals("0")) {
                        allMoney.setText("实付款：" + "¥" + result.getReturnData().getRealMoney() + "元");
                        receiveName.setText(StringUtil.isNotToEmpty(result.getReturnData().getAddress().getReceiver()));
                        receivePhone.setText(StringUtil.isNotToEmpty(result.getReturnData().getAddress().getPhoneNum()));
                        receiveAddr.setText(StringUtil.isNotToEmpty(result.getReturnData().getAddress().getAddress()));
                        invoiceTitle.setText(StringUtil.isNotToEmpty(result.getReturnData().getInvoce()));
                        invoiceContent.setText(StringUtil.isNotToEmpty(result.getReturnData().getInvoceContext()));
                        proMoney.setText("¥" + StringUtil.isNotToEmpty(result.getReturnData().getTotalMoney()) + "元");
                        realMoney.setText("¥" + result.getReturnData().getRealMoney() + "元");
                        realData.setText(result.getReturnData().getOrderData());
                        orderNum.setText(result.getReturnData().getOrderNo());
                        type = result.getReturnData().getPayMethod();
                        // An empty or null fee shows the free-shipping text; otherwise the fee is
                        // wrapped as, for example, "¥ 8 元".
                        if (StringUtil.isNullOrEmpty(result.getReturnData().getTotalFee())) {
                            tvFee.setText("免运费");
                        } else {
                            tvFee.setText("¥ " + result.getReturnData().getTotalFee() + " 元");
                        }
                        // A code outside "0" to "2" leaves the icon and label as they are in the
                        // layout.
                        switch (type) {
                            case "0":
                                payMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unionpay_pay));
                                tvType.setText("银联支付");
                                break;
                            case "1":
                                payMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_alipay_pay));
                                tvType.setText("支付宝支付");
                                break;
                            case "2":
                                payMode.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wechat_pay));
                                tvType.setText("微信支付");
                                break;
                        }
                        // Products are appended, not replaced, so each successful response adds
                        // rows to mList.
                        if (ListUtils.isNotNullList(result.getReturnData().getProduct())) {
                            mList.addAll(result.getReturnData().getProduct());
                            mAdapter.setmData(mList);
                        }
                        // These are the values doPay later sends to the pay request; totalMoney is
                        // also what doPayFinish passes on as "money".
                        orderIds = result.getReturnData().getOrderId();
                        orderNos = result.getReturnData().getOrderNo();
                        totalMoney = result.getReturnData().getRealMoney();

                        if (type.equals("1")) {
                            StringBuffer shopName = new StringBuffer();
                            for (int i = 0; i < mList.size(); i++) {
                                shopName.append(mList.get(i).getProName() + ",");
                            }
                            // This drops the trailing comma, e.g. "A,B," becomes "A,B"; no products
                            // give "".
                            proName = shopName.length() == 0 ? "" : shopName.toString().substring(0, shopName.toString().length() - 1);
                            // Alipay gets the same joined product names as both its subject and
                            // its description.
                            proDetails = proName;
                        }
                    }
                }
            }

            @Override
            public void onCompleted(ConFirmOrderResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * The click binding and the OnClickListener interface both route into this method, which
     * dispatches on the view id.
     */
    @OnClick({R.id.tv_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                doPay();
                break;
        }
    }

    /**
     * Relies on the values stored by a successful getOrderDate, so pay should only be tapped after
     * the order summary has loaded.
     */
    private void doPay() {
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        showProgressDialog();
        Request request = RequestMaker.getInstance().getConfirmPayRequest(token, account, orderIds, orderNos, totalMoney,
                type, proName, proDetails, orderType);
        getNetWorkDate(request, new SubBaseParser<UnionpayResponse>(UnionpayResponse.class), new OnCompleteListener<UnionpayResponse>(this) {
            @Override
            public void onSuccessed(UnionpayResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if (result.code.equals("0")) {
                        if (result.getReturnData() != null) {
                            // The branch is chosen by type from the confirm-order response, not by
                            // anything in this pay response.
                            switch (type) {
                                case "0":
                                    if (StringUtil.isNotNull(result.getReturnData().getTn())) {
                                        String serverMode = "00";// "00"为正式环境，不要修改
                                        // Opens the UnionPay control with the trade number from
                                        // the server; its outcome returns through onActivityResult
                                        // as the "pay_result" extra.
                                        UPPayAssistEx.startPay(PayProductActivity.this, null, null, result.getReturnData().getTn(), serverMode);
                                    } else {
                                        showToast("返回参数为空");
                                    }
                                    break;
                                case "1":
                                    if (StringUtil.isNotNull(result.getReturnData().getPayinfo())) {
                                        // Alipay needs the server-signed order string, so an empty
                                        // payinfo stops here with a toast.
                                        payAliPay(result.getReturnData().getPayinfo());
                                    } else {
                                        showToast("返回参数为空");
                                    }
                                    break;
                                case "2":
                                    // Unlike the other two branches, WeChat passes jsParam on
                                    // without checking it here, because sendPayReq does its own
                                    // empty check.
                                    sendPayReq(result.getReturnData().getJsParam());
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onCompleted(UnionpayResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fails early if WeChat is not installed or jsParam is empty. It then copies seven keys from
     * the JSON, such as "appid", "prepayid" and "paySign", into mPayReq and sends it. A parse
     * error is caught and shown as a toast.
     */
    private void sendPayReq(String jsParam) {
        // 判断是否安装了微信客户端
        if (!mIWXAPI.isWXAppInstalled()) {
            showToast("请先安装微信客户端");
            return;
        }else if (StringUtil.isNullOrEmpty(jsParam)) {
            showToast("微信支付：从后台获取支付参数异常，参数为空");
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(jsParam);
            mPayReq.appId = jsonObject.getString("appid");
            mPayReq.nonceStr = jsonObject.getString("noncestr");
            mPayReq.packageValue = jsonObject.getString("package");
            mPayReq.partnerId = jsonObject.getString("partnerid");
            mPayReq.sign = jsonObject.getString("paySign");
            mPayReq.prepayId = jsonObject.getString("prepayid");
            mPayReq.timeStamp = jsonObject.getString("timestamp");
            mIWXAPI.registerApp(PayConfig.APP_ID);
            // sendReq hands the request to the WeChat app; nothing in this class calls doPayFinish
            // for WeChat, because onResp here only logs.
            mIWXAPI.sendReq(mPayReq);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("微信支付：参数解析错误");
        }
    }

    /**
     * 微信支付回调
     *
     * @param baseReq 请求
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信支付回调
     *
     * @param baseResp 回应
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // Only logs; no result handling or navigation happens here.
        LogUtil.log("PayBaseAct:onResp()");
    }

    private void payAliPay(final String info) {

        // payV2 waits for the payment to finish, so it runs on a new thread, and the result map is
        // posted back to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayProductActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty if pay_result is none of the three known values, so the toast then shows an
        // empty text and doPayFinish is not called.
        String msg = "";
        // A null Intent means no result came back, so the method returns without showing a toast.
        if (data == null) {
            return;
        }
        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        String str = data.getExtras().getString("pay_result");
        // The comparison ignores case, so "SUCCESS" and "success" are treated the same.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
            doPayFinish(true);
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
            doPayFinish(false);
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
            doPayFinish(false);
        }
        showToast(msg);
    }

    /**
     * Only a true argument does anything. It passes totalMoney as text (12.5 becomes "12.5") and
     * orderIds as "OrderId" to SkipUtils.startAndFinish, which opens PayOkActivity.
     */
    private void doPayFinish(boolean b) {
        if (b) {
            Bundle bundle = new Bundle();
            bundle.putString("money", totalMoney + "");
            bundle.putInt("OrderId", orderIds);
            SkipUtils.startAndFinish(this, PayOkActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind after the base class has
        // finished its own teardown.
        ButterKnife.unbind(this);
    }
}
