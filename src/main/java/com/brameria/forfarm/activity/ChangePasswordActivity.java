/*
 * Lets the signed-in user change their password. Three fields take the old password, the new one
 * and its repetition, and each has an icon that clears it. Confirm checks, in order, that each
 * trimmed field is non-empty and that new and repeated match, stopping with a toast at the first
 * failure. When all checks pass it sends a request with the stored user name and token, shows a
 * progress dialog until a reply arrives, and closes the screen if the server returns code "0".
 * Views are bound in setContentLayout and unbound in onDestroy.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.old_password)
    EditText oldPassword;
    @Bind(R.id.old_delete)
    ImageView oldDelete;
    @Bind(R.id.new_password)
    EditText newPassword;
    @Bind(R.id.new_delete)
    ImageView newDelete;
    @Bind(R.id.re_passwoed)
    EditText rePasswoed;
    @Bind(R.id.re_delete)
    ImageView reDelete;
    @Bind(R.id.btn_ok)
    Button btnOk;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_change_password);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_change_password), "", R.mipmap.titlebar_back, "", 0);
        // Must follow setContentView so the ids can be found in the inflated layout; this call
        // also attaches the @OnClick listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean connectedMobile) {

    }

    @Override
    @OnClick({R.id.btn_ok, R.id.old_delete, R.id.new_delete, R.id.re_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok: {
                // Trimming means input made only of spaces counts as empty, and surrounding spaces
                // are never sent.
                String old = oldPassword.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(old)) {
                    showToast("请输入旧密码");
                    break;
                }
                String newpsw = newPassword.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(newpsw)) {
                    showToast("请输入新密码");
                    break;
                }
                String repsw = rePasswoed.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(repsw)) {
                    showToast("请再次输入新密码");
                    break;
                }
                // The comparison uses trimmed values, so "abc " and "abc" count as equal.
                if(!newpsw.equals(repsw)){
                    showToast(Constants.NO_SAME_PSW);
                    break;
                }
                // repsw is sent too, even though it equals newpsw at this point.
                doChangePasswoed(old,newpsw,repsw);
                break;
            }
            case R.id.old_delete: {
                oldPassword.setText("");
                break;
            }
            case R.id.new_delete: {
                newPassword.setText("");
                break;
            }
            case R.id.re_delete: {
                rePasswoed.setText("");
                break;
            }
        }
    }

    /**
     * Token and user name come from shared preferences; getUserInfo() and getReturnData() must
     * both be non-null, or this throws before any request is made.
     */
    private void doChangePasswoed(String oldpsw, String newpsw, String repsw) {
        String token = SharedPrefHelper.getInstance().getToken();
        String uname = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        // Both onSuccessed and onCompleted dismiss this dialog.
        showProgressDialog();
        Request request = RequestMaker.getInstance().getChangePasswordRequest(oldpsw, newpsw, repsw, uname, token);
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String json) {
                        dismissProgressDialog();
                        // A null parsed result gets the generic error toast and leaves the form
                        // open.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // Only code "0" shows the server message and closes the screen; any
                            // other code shows nothing here and the user stays on the form.
                            if (result.code.equals("0")) {
                                showToast(result.message);
                                ChangePasswordActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onCompleted(SubBaseResponse result, String json) {
                        // The base listener's handling runs first, then the dialog is closed.
                        super.onCompleted(result, json);
                        dismissProgressDialog();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the base teardown has finished.
        ButterKnife.unbind(this);
    }
}
