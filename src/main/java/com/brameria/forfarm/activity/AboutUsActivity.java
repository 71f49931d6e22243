/*
 * Shows the about screen: the installed version name, a row that asks the server for the latest
 * version and passes it to UpdateManagers, and a row that asks for confirmation before calling the
 * support line. Views are bound in setContentLayout and read in initView, so initView depends on
 * the binding having run first. Taps reach onClick through the binder and are told apart by view
 * id. A progress dialog covers the version request and is dismissed from both completion
 * callbacks.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.UpdateApkResponse;
import com.brameria.forfarm.framework.util.UpdateManagers;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_versions)
    TextView tvVersions;

    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_about_us);
        setStatusBarTextColor(this,1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this,getString(R.string.title_about_us),"", R.mipmap.titlebar_back,"",0);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The raw version name is shown here; the update check later compares this same string.
        String appVersion = SoftApplication.softApplication.getAppVersionName();
        tvVersions.setText(appVersion);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isLastNetStatus) {

    }

    @OnClick({
            R.id.ll_update,R.id.ll_tel
    })
    @Override
    public void onClick(View v) {
        // Ids other than the two rows fall through and do nothing.
        switch (v.getId()){
            case R.id.ll_update:
                updateApk();
                break;
            case R.id.ll_tel:
                doCallService();
                break;
        }
    }

    //检查更新
    private void updateApk() {
        Request request = RequestMaker.getInstance().getApkVersion();
        // The progress dialog appears before the request goes out; both callbacks below dismiss
        // it, so it closes whichever one runs.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<UpdateApkResponse>(UpdateApkResponse.class),
                new OnCompleteListener<UpdateApkResponse>(this) {
                    @Override
                    public void onSuccessed(UpdateApkResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                            return;
                        }
                        // If the reply lacks the download URL, the force flag or the version
                        // number, the check ends quietly, with no toast and no dialog.
                        if (result.getReturnData().getVersionInfo().getUrl() == null || result.getReturnData().getVersionInfo().getIsForce() == null || result.getReturnData().getVersionInfo().getVersionNo() == null)
                            return;
                        // Both version strings go as they are; UpdateManagers compares them part by
                        // part, e.g. "1.10" is newer than "1.9".
                        String version = result.getReturnData().getVersionInfo().getVersionNo();
                        String appVersion = SoftApplication.softApplication.getAppVersionName();
                        // UpdateManagers receives the download URL, a dialog title, the server and
                        // installed version strings, and a false flag; showNoticeDialog is the
                        // only call made on it here.
                        UpdateManagers updateManager = new UpdateManagers(AboutUsActivity.this, result.getReturnData().getVersionInfo().getUrl(), "最新版本", version, appVersion, false);
                        updateManager.showNoticeDialog();
                    }

                    @Override
                    public void onCompleted(UpdateApkResponse result, String resultString) {
                        // The listener's base handling runs first, then the progress dialog is
                        // dismissed here as well.
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    //拨打客服电话
    private void doCallService(){
        // The dialog is final so both button listeners can dismiss it; attaching them after show()
        // works because no tap can arrive before this method returns.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.content("确定拨打客服电话？")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .show();
        // The listeners pair with the btnText labels in order: the first only closes the dialog,
        // the second places the call.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();

                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        Intent intent = new Intent();
                        // ACTION_CALL dials at once without the system dialer's confirmation step
                        // and needs the CALL_PHONE permission.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + "01000000000"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

    }

    private void doCallDialog() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the base teardown nulls the bound view fields, so the destroyed layout
        // is no longer referenced.
        ButterKnife.unbind(this);
    }
}
