/*
 * Second step of password recovery: it sets a new password for the phone number passed in by the
 * first step. The click handler checks both fields in order and sends a reset only when all checks
 * pass. On code "0" the screen is replaced by login; otherwise it stays open with the server's
 * message.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.EditText;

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
 * 找回密码第二步: the new password twice for the phone verified in ForgetPasswordActivity
 * (extra "phone"), then back to login.
 */
public class ConfirmPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPassword;
    private EditText etConfirmPassword;
    private String phone;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_confirm_password);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_confirm_password), "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        // The phone number comes from the earlier step. It is sent unchanged with the reset
        // request and is not checked here.
        phone = getIntent().getStringExtra("phone");
        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        // Both entries are trimmed, so passwords that differ only in surrounding spaces count as
        // the same.
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // Checks run in order and only the first failure is shown: empty new password, then a
        // password VerifyCheck rejects, then an empty confirmation, then a mismatch.
        if (StringUtil.isNullOrEmpty(password)) {
            showToast("请输入新密码");
        } else if (!VerifyCheck.isPswVerify(password)) {
            showToast(Constants.ERROR_PSW);
        } else if (StringUtil.isNullOrEmpty(confirmPassword)) {
            showToast("请再次输入新密码");
        } else if (!password.equals(confirmPassword)) {
            showToast(Constants.NO_SAME_PSW);
        } else {
            doResetPassword(password, confirmPassword);
        }
    }

    private void doResetPassword(String password, String confirmPassword) {
        // Both strings go to the server even though they have just been checked to be equal.
        Request request = RequestMaker.getInstance().getOkPasswordRequest(phone, password, confirmPassword);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else if (result.code.equals("0")) {
                            showToast(result.message);
                            // Replaces this screen with login, so Back does not return to the
                            // reset form.
                            SkipUtils.startAndFinish(ConfirmPasswordActivity.this, LoginActivity.class);
                        } else {
                            showToast(result.message);
                        }
                    }

                    // Also closes the dialog here, so it goes away whichever callback runs.
                    @Override
                    public void onCompleted(SubBaseResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }
}
