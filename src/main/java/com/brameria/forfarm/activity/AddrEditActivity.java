/*
 * Runs one form for both adding and editing a delivery address, chosen by the fromType extra: 1
 * means add, and any other value means edit, which prefills the fields and keeps the address id.
 * The area comes back from SelectLocationActivity under request code 106. The confirm button
 * checks every field in order, then sends an add or edit request with the stored token and account
 * name. Any reply shows its message, and code "0" closes the form.
 */
package com.brameria.forfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.framework.util.VerifyCheck;

public class AddrEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.user_name)
    EditText userName;
    @Bind(R.id.user_phone)
    EditText userPhone;
    @Bind(R.id.user_area)
    TextView userArea;
    @Bind(R.id.user_addr)
    EditText userAddr;
    @Bind(R.id.select_city)
    LinearLayout selectCity;
    /**
     * Stays 0 when the screen starts without extras; since 0 is not 1, saving then takes the edit
     * path.
     */
    int fromType;
    /**
     * Set only in edit mode, where it is sent with the edit request to name the address being
     * changed; it stays null in add mode.
     */
    private String addrId;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_addr_edit);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Without extras nothing is set here: no title, empty fields, and fromType left at 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getInt("fromType");
            if (fromType == 1) {//add
                setMyTitle(this, getString(R.string.title_addr_add), "", R.mipmap.titlebar_back, "", 0);
            } else {//edit
                setMyTitle(this, getString(R.string.title_addr_edit), "", R.mipmap.titlebar_back, "", 0);
                String name = bundle.getString("name");
                String addr = bundle.getString("addr");
                String area = bundle.getString("area");
                String phone = bundle.getString("phone");
                // The key here is "AddrId" with a capital A, unlike the other keys, which are all
                // lowercase.
                addrId = bundle.getString("AddrId");
                userArea.setText(area);
                userName.setText(name);
                userPhone.setText(phone);
                userAddr.setText(addr);

            }
        }
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isLastNetStatus) {

    }

    @OnClick({
            R.id.select_city, R.id.btn_ok
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_city:
                // Request code 106 must match the check in onActivityResult, or the picked area is
                // ignored.
                SkipUtils.startForResult(this, SelectLocationActivity.class,106);
                break;
            case R.id.btn_ok:
                // The checks run in field order and stop at the first failure, so only one toast
                // shows; for example, a blank name plus a bad phone reports only the name.
                // Trimming makes a field of spaces count as empty.
                String name = userName.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(name)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                String phone = userPhone.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phone)) {
                    showToast(Constants.NO_PHONE);
                    return;
                }
                // The format check runs only once the phone is non-empty, so an empty phone gets
                // the missing-phone toast rather than the format one.
                if (!VerifyCheck.isMobilePhoneVerify(phone)){
                    showToast(Constants.ERROR_PHONE);
                    return;
                }
                String area = userArea.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(area)) {
                    showToast("请输入收货人所在地区");
                    return;
                }
                String addr = userAddr.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(addr)) {
                    showToast("请输入收货人详细地址");
                    return;
                }
                if (fromType == 1){
                    doAddAddr(name,phone,area,addr);
                }else{
                    doEditAddr(name,phone,area,addr);
                }
        }
    }

    //获取地区返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result clears any area picked earlier and asks the user to choose one. This
        // happens before the request code is checked; for example, leaving the location screen
        // with the back button returns null data.
        if (data == null){
            showToast("请选择所在地区");
            userArea.setText("");
            return;
        }
        // Only a result for code 106 with RESULT_OK fills the area, taken from the "location"
        // extra.
        if (requestCode == 106 && resultCode == RESULT_OK){
            userArea.setText(data.getStringExtra("location"));
        }
    }

    //修改地址
    private void doEditAddr(String name, String phone, String area, String addr) {
        // The token and account name come from the stored login, so this path expects a signed-in
        // user.
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        // Unlike the add request, this one also carries addrId.
        Request request = RequestMaker.getInstance().getEditAddrRequest(name, phone, area,addr, token, account,addrId);
        // Both callbacks below dismiss the progress dialog, so it closes whichever one runs.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {

                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                            return;
                        }
                        // The server's message shows either way; only code "0" closes the form.
                        showToast(result.message);
                        if (result.code.equals("0")) {
                            finish();
                        }
                    }

                    @Override
                    public void onCompleted(SubBaseResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    //添加地址
    private void doAddAddr(String name, String phone, String area, String addr) {
        String token = SharedPrefHelper.getInstance().getToken();
        String account = SharedPrefHelper.getInstance().getUserInfo().getReturnData().getUserName();
        // Same steps as doEditAddr, without the address id.
        Request request = RequestMaker.getInstance().getAddAddrRequest(name,phone,area,addr,token,account);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(this) {

                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                            return;
                        }
                        showToast(result.message);
                        if (result.code.equals("0")) {
                            finish();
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
