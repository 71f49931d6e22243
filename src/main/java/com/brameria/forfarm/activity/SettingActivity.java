/*
 * Settings screen: it shows the app's cache size, clears the cache on request, opens the about-us
 * and feedback screens, and logs the user out after a confirmation dialog. onClick dispatches on
 * view id for the four views given click listeners. The logout branch only builds the dialog, and
 * its confirm button calls doQuit. doQuit sends the stored token and user name to the server and,
 * on a zero code, marks the app logged out and moves to MyStoreActivity, finishing this screen.
 */
package com.brameria.forfarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.DataClearUtils;
import com.brameria.forfarm.framework.util.SkipUtils;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.ll_give_feedback)
    LinearLayout llGiveFeedback;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_cache)
    TextView tvCache;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_setting), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Any exception while measuring the cache is printed, and the size text keeps whatever the
        // layout gave it.
        try {
            tvCache.setText(DataClearUtils.getAllCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.ll_clear_cache, R.id.ll_about_us, R.id.ll_give_feedback, R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear_cache://清除缓存
                DataClearUtils.cleanApplicationData(this);
                showToast("清除缓存成功");
                // The label is set to "0K" directly; the cache is not measured again after
                // clearing.
                tvCache.setText("0K");
                break;
            case R.id.ll_about_us://关于我们
                SkipUtils.start(this, AboutUsActivity.class);
                break;
            case R.id.ll_give_feedback://意见反馈
                SkipUtils.start(this, GiveFeedBackActivity.class);
                break;
            case R.id.btn_ok://退出当前账户
                // Declared final so the button callbacks below can dismiss this same dialog.
                final MaterialDialog dialog = new MaterialDialog(this);
                dialog.content("确定退出当前账户吗？")
                        .btnText("取消", "确定")
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit())
                        .show();
                // The first listener pairs with the first button text, cancel, and the second with
                // confirm, following the order given to btnText.
                dialog.setOnBtnClickL(new OnBtnClickL() {//取消
                                          @Override
                                          public void onBtnClick() {
                                              dialog.dismiss();
                                          }
                                      },
                        new OnBtnClickL() {//确定
                            @Override
                            public void onBtnClick() {
                                // Logout goes through doQuit, which shows its own progress dialog,
                                // and this dialog is then dismissed.
                                doQuit();
                                dialog.dismiss();
                            }
                        });
                break;
        }
    }

    private void doQuit() {
        String token = SharedPrefHelper.getInstance().getToken();
        // The user name comes through getUserInfo().getReturnData(), so stored user info must be
        // present before logout. Both values are sent to the server.
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        showProgressDialog();
        Request request = RequestMaker.getInstance().getQuitRequest(token, account);
        getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {

            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                // A null result shows the generic error. A non-zero code is ignored, leaving the
                // user logged in with no message.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    showToast("成功退出登录");
                    // The login flag is cleared only after the server accepts the logout, and
                    // startAndFinish then leaves this screen.
                    softApplication.setLoginStatus(false);
                    SkipUtils.startAndFinish(SettingActivity.this, MyStoreActivity.class);
                }
            }

            @Override
            public void onCompleted(SubBaseResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the five bound view fields so they stop
        // referencing the destroyed layout.
        ButterKnife.unbind(this);
    }

}
