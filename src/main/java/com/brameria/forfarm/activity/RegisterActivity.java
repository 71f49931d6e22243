/*
 * Registers a new account using a phone number, a verification code and a password. Tapping the
 * code view validates the phone and requests a code. On success code "0", that view is disabled
 * while a Handler counts down one second per message, then enables it again. The register button
 * checks each field in order and stops at the first failure with a toast. It then posts the
 * registration, and on code "0" opens LoginActivity and finishes this screen. The counter time and
 * the Handler are shared by getAuthCode, handleMessage and onDestroy.
 */
package com.brameria.forfarm.activity;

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

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Bind(R.id.btn_register)
    Button btnRegister;
    /**
     * Seconds left in the resend countdown; reset to 60 each time a code request succeeds, and
     * decremented once per tick.
     */
    private int time = 60;
    /**
     * Created with the activity on the main thread, so tick messages are handled there and can
     * update tvCode directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each tick schedules the next one a second later, then decrements and shows
                    // the count. Starting from 60, the label reads 59, 58 and so on down to 0, and
                    // the tick after that, about 60 seconds after the first, takes the else
                    // branch.
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                        time--;
                        tvCode.setText(time + getString(R.string.get_auth_later));
                    } else {
                        // The label is reset and message -1 is sent instead of scheduling another
                        // 0, which ends the loop.
                        tvCode.setText(getString(R.string.get_auth_again));
                        handler.sendEmptyMessage(-1);
                    }
                    break;
                case -1:
                    // Re-enables the code view that getAuthCode disabled on success.
                    tvCode.setEnabled(true);
                    ButterKnife.bind(mActivity);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_register);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_register), "", R.mipmap.titlebar_back, "", 0);
        // Binds the views and the click handler after the layout is inflated; without this call
        // every view field below stays null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * One handler serves three views, so the ids in the annotation and the case labels must match.
     */
    @OnClick({R.id.iv_delete, R.id.btn_register, R.id.tv_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.btn_register:
                /*去注册*/
                doRegister();
                break;
            case R.id.tv_code:
                /*获取验证码*/
                String phone = etPhone.getText().toString().trim();
                // The phone is checked first for being empty, then for format, each with its own
                // toast; either failure returns before any request is sent.
                if (StringUtil.isNullOrEmpty(phone)) {
                    showToast(Constants.NO_PHONE);
                    return;
                } else if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast(Constants.ERROR_PHONE);
                    return;
                }
                getAuthCode(phone);
                // Clicking is blocked as soon as the request starts. onCompleted unblocks it when
                // the request fails; on success, the disabled state keeps the view inert until the
                // countdown ends.
                tvCode.setClickable(false);
        }
    }

    /*去注册*/
    private void doRegister() {
        String phone = etPhone.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(phone)) {
            showToast(Constants.NO_PHONE);
            return;
        } else if (!VerifyCheck.isMobilePhoneVerify(phone)) {
            showToast(Constants.ERROR_PHONE);
            return;
        }
        // Fields are checked top to bottom and only the first problem is reported; for example, an
        // empty code together with a bad password shows only the code prompt.
        String authCode = etCode.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(authCode)) {
            showToast("请输入验证码");
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(password)) {
            showToast("请输入密码");
            return;
        } else if (!VerifyCheck.isPswVerify(password)) {
            showToast(Constants.ERROR_PSW);
            return;
        }
        // Both passwords are trimmed before the equality check, so entries that differ only in
        // surrounding spaces count as matching.
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(confirmPassword)) {
            showToast("请确认密码");
            return;
        } else if (!password.equals(confirmPassword)) {
            showToast(Constants.NO_SAME_PSW);
            return;
        }

        //开始掉接口
        showProgressDialog();
        // The confirmation is sent along with the password.
        Request request = RequestMaker.getInstance().getUserRegisterRequest(phone, authCode, password, confirmPassword);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

            @Override
            public void onCompleted(SubBaseResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }

            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                // Code "0" means success: the server's message is shown and the login screen
                // replaces this one. Any other code shows the server's message and keeps the form
                // filled.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {//注册成功
                    showToast(result.message);
                    SkipUtils.startAndFinish(RegisterActivity.this, LoginActivity.class);
                } else
                    showToast(result.message);//注册失败
            }
        });
    }

    /*获取验证码*/
    private void getAuthCode(String phone) {
        showProgressDialog();
        Request request = RequestMaker.getInstance().getRegisterCodeRequest(phone, "0");
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

            @Override
            public void onCompleted(SubBaseResponse result, String resultString) {
                super.onCompleted(result, resultString);
                // A failed or unanswered request frees the button; success runs the countdown.
                if (result == null || !result.code.equals("0")) {
                    tvCode.setClickable(true);
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    showToast(result.message);
                    time = 60;
                    tvCode.setEnabled(false);
                    handler.sendEmptyMessage(0);
                } else {
                    showToast(result.message);
                }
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
