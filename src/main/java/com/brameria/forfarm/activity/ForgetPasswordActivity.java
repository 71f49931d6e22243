/*
 * Runs the first step of password recovery, which sends a verification code to a phone number and
 * then checks it. A tap on tv_code checks the number and requests a code. When that succeeds, a
 * main-thread Handler counts down once a second on tv_code and then unlocks it. A tap on btn_next
 * checks the number and a non-empty code and sends both for verification. A "0" reply opens
 * ConfirmPasswordActivity with the phone in a Bundle. The time field is shared: getAuthCode resets
 * it and the Handler decrements it.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.framework.util.VerifyCheck;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Seconds left in the countdown. It is reset to 60 each time a code is sent, so every request
     * gets a full run.
     */
    private int time = 60;
    /**
     * It is created with no Looper argument while the activity is being built, so it handles
     * messages on the main thread and can change tvCode directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: // 获取验证码
                    // Each tick schedules the next one before decrementing. Starting from 60, the
                    // text reads 59 down to 0 over sixty ticks. The tick one second after 0 is
                    // shown takes the else branch.
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                        time--;
                        tvCode.setText(time + getString(R.string.get_auth_later));
                    } else {
                        tvCode.setText(getString(R.string.get_auth_again));
                        // No further 0 message is posted here, so the chain of ticks stops and
                        // message -1 does the reset.
                        handler.sendEmptyMessage(-1);
                    }
                    break;

                case -1:
                    tvCode.setEnabled(true);
                    // setEnabled(true) does not undo the setClickable(false) made in onClick.
                    // Rebinding calls setOnClickListener on tv_code again, and that call also
                    // marks the view clickable.
                    ButterKnife.bind(mActivity);

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_forget_password);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(ForgetPasswordActivity.this, getString(R.string.title_forget_password), "", R.mipmap.titlebar_back,
                "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetConnectChanged) {

    }

    @OnClick({ R.id.tv_code, R.id.btn_next })
    @Override
    public void onClick(View v) {
        // The number is read once before the switch, so both branches check the same trimmed
        // value.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_code:
                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast(Constants.ERROR_PHONE);
                } else {
                    getAuthCode(phone);
                    // Further taps stay blocked until getAuthCode's callbacks settle it.
                    // onCompleted frees the view on failure, and after success the countdown's -1
                    // message frees it.
                    tvCode.setClickable(false);
                }
                break;
            case R.id.btn_next:
                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast(Constants.ERROR_PHONE);
                } else {
                    String code = etCode.getText().toString().trim();
                    if (StringUtil.isNullOrEmpty(code)) {
                        showToast("请输入验证码");
                    } else {
                        doVerifyCode(phone, code);
                    }
                }
                break;

        }
    }

    /**
     * 验证码验证
     *
     * @param code
     */
    private void doVerifyCode(final String phone, String code) {
        // Only the phone goes on to the next screen; the code is used just for this check.
        Request request = RequestMaker.getInstance().getPasswordRequest(phone, code);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // A reply code of "0" means the code was accepted. For any other code
                            // the reply's message is shown as a toast and the user stays on this
                            // screen.
                            if (result.code.equals("0")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("phone", phone);
                                SkipUtils.start(ForgetPasswordActivity.this, ConfirmPasswordActivity.class, bundle);

                            } else {
                                showToast(result.message);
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

    /**
     * 获取验证码
     *
     * @param username
     */
    private void getAuthCode(String username) {
        Request request = RequestMaker.getInstance().getRegisterCodeRequest(username, "1");
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // On acceptance the countdown restarts from 60. tvCode is then both
                            // disabled and unclickable until message -1 re-enables it.
                            if (result.code.equals("0")) {

                                showToast(result.message);
                                time = 60;
                                tvCode.setEnabled(false);
                                // The first tick is posted without delay, so the text changes to
                                // 59 at once.
                                handler.sendEmptyMessage(0);
                            } else {
                                showToast(result.message);
                            }
                        }
                    }

                    @Override
                    public void onCompleted(SubBaseResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        // A failed or unanswered request frees the button; success runs the countdown.
                        if (result == null || !result.code.equals("0")) {
                            tvCode.setClickable(true);
                        }
                        dismissProgressDialog();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's self-posting ticks end with the screen.
        handler.removeCallbacksAndMessages(null);
    }
}
