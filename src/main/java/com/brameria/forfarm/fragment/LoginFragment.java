/*
 * A login form with two modes picked by mType: 0 logs in a user account and 1 logs in a farm
 * account. The login button checks the phone and password, then calls doLogin or doFarmLogin. Farm
 * login saves the farm phone, name and token and finishes the activity. User login saves the phone
 * and token and then chains getUserInfo. getUserInfo stores the user info, marks the user logged
 * in, and finishes the activity, with RESULT_OK unless the launching intent asked for LogOut. Both
 * successful paths post an IdentityChangeEvent on EventBus.
 */
package com.brameria.forfarm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.ForgetPasswordActivity;
import com.brameria.forfarm.eventbus.IdentityChangeEvent;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.LogUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.framework.util.VerifyCheck;
import com.brameria.forfarm.response.FarmLoginResponse;
import com.brameria.forfarm.response.LoginResponse;

import de.greenrobot.event.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    /**
     * 0 selects user login and 1 farm login. Any other value behaves like 0 in initData but like 1
     * in onClick, because each test checks a different value.
     */
    private int mType = 0;
    /**
     * Taken from the launching intent's LogOut extra, and false when there are no extras or no
     * such key.
     */
    private boolean logOut;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        ButterKnife.bind(this, view);
        if (getActivity().getIntent().getExtras() != null) {
            logOut = getActivity().getIntent().getExtras().getBoolean("LogOut", false);
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Farm mode hides the forget-password link and prefills the saved farm phone. User mode
        // prefills the saved user phone instead.
        if (mType == 1) {
            tvForgetPassword.setVisibility(View.GONE);
            if (!StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmPhone())) {
                etPhone.setText(SharedPrefHelper.getInstance().getFarmPhone());
            }
        } else {
            tvForgetPassword.setVisibility(View.VISIBLE);
            if (!StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getPhoneNumber())) {
                etPhone.setText(SharedPrefHelper.getInstance().getPhoneNumber());
            }
        }
    }

    /**
     * Must be called before initData for the prefill and the link visibility to follow the mode. A
     * later call only changes which login request the button sends.
     */
    public void setPraiseType(int type) {
        mType = type;
    }

    /**
     * The generated binder sends both ids here through its debouncing listeners.
     */
    @OnClick({R.id.tv_forget_password, R.id.btn_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                SkipUtils.start(getActivity(), ForgetPasswordActivity.class);
                break;
            case R.id.btn_login:
                String phone = etPhone.getText().toString().trim();
                // The trimmed phone must pass the mobile check, or a toast is shown and no request
                // is sent.
                if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast(Constants.ERROR_PHONE);
                    return;
                } else {
                    String password = etPassword.getText().toString().trim();
                    // A password that is empty after trimming blocks the request.
                    if (StringUtil.isNullOrEmpty(password)) {
                        showToast(Constants.NO_PASSWORD);
                        return;
                    }
                    if (mType == 0) {
                        doLogin(phone, password);
                    } else {
                        doFarmLogin(phone, password);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void doFarmLogin(String phone, String password) {
        Request request = RequestMaker.getInstance().getFarmLoginRequest(phone, password);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<FarmLoginResponse>(FarmLoginResponse.class), new OnCompleteListener<FarmLoginResponse>(getActivity()) {
            @Override
            public void onSuccessed(FarmLoginResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.isResult()) {
                    showToast(result.message);
                    // Farm login sets the farm flag and clears the user flag. The phone is stored
                    // under the farm phone key, which prefills the farm tab.
                    softApplication.setFarmLoginStatus(true);
                    softApplication.setLoginStatus(false);
                    SharedPrefHelper.getInstance().setFarmPhone(phone);
                    // Announces the switch to the farm identity to EventBus subscribers.
                    EventBus.getDefault().post(new IdentityChangeEvent("农户"));
                    SharedPrefHelper.getInstance().setFarmName(result.getUserName());
                    SharedPrefHelper.getInstance().setFarmToken(result.getToken());
                   // Closes without setting a result code.
                   getActivity().finish();
                } else {
                    showToast(result.message);
                }
            }

            @Override
            public void onCompleted(FarmLoginResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    private void doLogin(String phone, String password) {
        Request request = RequestMaker.getInstance().getUserLoginRequest(phone, password);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<LoginResponse>(LoginResponse.class), new OnCompleteListener<LoginResponse>(getActivity()) {
            @Override
            public void onSuccessed(LoginResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    showToast(result.message);
                    // User login clears the farm flag here, but the user login flag is only set
                    // true later in getUserInfo.
                    softApplication.setFarmLoginStatus(false);
                    EventBus.getDefault().post(new IdentityChangeEvent("用户"));
                    SharedPrefHelper.getInstance().setPhoneNumber(phone);
                    SharedPrefHelper.getInstance().setToken(result.getReturnData());
                    // getUserInfo reads the phone and token back from preferences, so both must be
                    // saved before this call.
                    getUserInfo();
                } else {
                    showToast(result.message);
                }
            }

            @Override
            public void onCompleted(LoginResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    private void getUserInfo() {
        // Depends on doLogin having just stored this phone and token.
        String phone = SharedPrefHelper.getInstance().getPhoneNumber();
        String token = SharedPrefHelper.getInstance().getToken();
        Request request = RequestMaker.getInstance().getUserInfoRequest(phone, token);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<UserInfo>(UserInfo.class), new OnCompleteListener<UserInfo>(getActivity()) {
            @Override
            public void onSuccessed(UserInfo result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    if (result.getReturnData() != null) {
                        // The raw response string is stored, not the parsed object.
                        softApplication.setUserInfo(resultString);
                        softApplication.setLoginStatus(true);
                        // When the screen was opened with LogOut, it finishes without a result.
                        // Otherwise it returns RESULT_OK with the original intent.
                        if (logOut) {
                            LogUtil.log("logOut+++++++++++++++++++++++++++++++");
                            getActivity().finish();
                        } else {
                            LogUtil.log("RESULT_OK+++++++++++++++++++++++++++++++");
                            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                            getActivity().finish();
                        }
                    }
                } else {
                    showToast(result.message);
                }
            }

            @Override
            public void onCompleted(UserInfo result, String resultString) {
                super.onCompleted(result, resultString);
                // The activity finishes here too, but only once the user info came; after a
                // failure the login screen stays.
                if (result != null && result.code.equals("0") && result.getReturnData() != null) {
                    getActivity().finish();
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
