/*
 * Collects feedback text on a screen with two submit paths, chosen by the fromType extra. initView
 * reads fromType and hides the phone label and input when it is 1, and the button's onClick sends
 * to doFarmPublish for 1 or doPublish otherwise. doPublish needs non-empty text and a phone number
 * that passes validation, and it sends the stored token and user name. doFarmPublish needs only
 * the text and sends the farm token. Both show a progress dialog and finish the screen on success.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.framework.util.VerifyCheck;

/**
 * 应用内容描述：意见反馈
 */

public class GiveFeedBackActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Set from the fromType extra in initView and left at 0 when no extras arrive; 1 selects the
     * farm path in both initView and onClick.
     */
    private int fromType;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_give_feedback);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_give_feedback), "", R.mipmap.titlebar_back,
                "", 0);
        // Binding after setContentView lets the view lookups find this layout's ids.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getInt returns 0 when the key is missing, so an extras bundle without fromType also
        // gives the account path.
        if (getIntent().getExtras() != null){
            fromType = getIntent().getExtras().getInt("fromType");
        }
        // Hiding both the label and the field matches doFarmPublish, which never reads the phone
        // number.
        if (fromType == 1){
            tvPhone.setVisibility(View.GONE);
            etPhone.setVisibility(View.GONE);
        }else {
            tvPhone.setVisibility(View.VISIBLE);
            etPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交
     */
    private void doPublish() {
        String context = etContent.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and is rejected with a
        // toast.
        if (StringUtil.isNullOrEmpty(context))
            showToast("请输入反馈内容");
        else {
            String phoneNum = etPhone.getText().toString().trim();
            // The trimmed phone number must pass VerifyCheck before any request is built;
            // otherwise only the error toast appears.
            if (!VerifyCheck.isMobilePhoneVerify(phoneNum)){
                showToast(Constants.ERROR_PHONE);
            }else {
                String token = SharedPrefHelper.getInstance().getToken();
                String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
                // The dialog is shown before the request starts and is dismissed in both callbacks
                // below.
                showProgressDialog();
                Request request = RequestMaker.getInstance().getFeedBackRequest(token, account, context,phoneNum);
                getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class),
                        new OnCompleteListener<SubBaseResponse>(this) {
                            @Override
                            public void onSuccessed(SubBaseResponse result, String resultString) {
                                dismissProgressDialog();
                                if (result == null) {
                                    showToast(Constants.ERROR_SYS);
                                } else {
                                    // Only code "0" counts as success: the server's message is
                                    // shown and the screen closes. Any other code leaves the
                                    // screen open with no toast.
                                    if (result.code.equals("0")) {
                                        showToast(result.message);
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onCompleted(SubBaseResponse result, String resultString) {
                                super.onCompleted(result, resultString);
                                dismissProgressDialog();
                            }
                        });
            }
        }
    }
    /**
     * 农场版提交
     */
    private void doFarmPublish() {
        String context = etContent.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(context))
            showToast("请输入反馈内容");
        else {
                String token = SharedPrefHelper.getInstance().getFarmToken();
               // The farm request carries only the farm token and the text, with no account name
               // or phone number.
               Request request = RequestMaker.getInstance().getFarmBackRequest(token,context);
                showProgressDialog();
                getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class),
                        new OnCompleteListener<SubBaseResponse>(this) {
                            @Override
                            public void onSuccessed(SubBaseResponse result, String resultString) {
                                dismissProgressDialog();
                                if (result == null) {
                                    showToast(Constants.ERROR_SYS);
                                } else {
                                    // Unlike doPublish, success here is the boolean result flag,
                                    // and the toast text is fixed rather than taken from the
                                    // server.
                                    if (result.result) {
                                        showToast("意见反馈成功");
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onCompleted(SubBaseResponse result, String resultString) {
                                super.onCompleted(result, resultString);
                                dismissProgressDialog();
                            }
                        });
            }
    }

    @Override
    public void onNetChanged(boolean preNetStatus, boolean currentNetStatus) {

    }

    @OnClick(R.id.btn_ok)
    @Override
    public void onClick(View v) {
        // Only the submit button is handled here. fromType picks the farm request for 1 and the
        // account request for any other value, matching the fields initView showed.
        switch (v.getId()){
            case R.id.btn_ok:
                if (fromType == 1){
                    doFarmPublish();
                }else {
                    doPublish();
                }
                break;
        }
    }
}
