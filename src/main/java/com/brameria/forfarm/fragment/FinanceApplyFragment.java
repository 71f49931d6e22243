/*
 * Presents a loan application form for a farmer. If a farmer is already logged in, initData
 * fetches their basic info and pre-fills the name, phone, etGdmj and address fields. Tapping
 * btn_ok validates the form and sends a save request built from the farm token and the trimmed
 * inputs. A progress dialog covers each request, and on success the server's message is shown.
 * getScrollableView hands the form's ScrollView to HeaderScrollHelper through its
 * ScrollableContainer contract.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseFragment;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.PublishLoanResponse;
import com.lzy.widget.HeaderScrollHelper;

/**
 * 我要申请
 */
public class FinanceApplyFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer, View.OnClickListener {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_gdmj)
    EditText etGdmj;
    @Bind(R.id.et_dpmj)
    EditText etDpmj;
    @Bind(R.id.et_npmj)
    EditText etNpmj;
    @Bind(R.id.et_ldmj)
    EditText etLdmj;
    @Bind(R.id.et_addr)
    EditText etAddr;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_finance_apply, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        // When no farmer is logged in, no request is made and the form starts blank.
        if (softApplication.isFarmLogin()) {
            doApplyFinance();
        }
    }

    private void doApplyFinance() {
        // The stored farm token alone identifies whose info to load. No other input is sent.
        String token = SharedPrefHelper.getInstance().getFarmToken();
        Request request = RequestMaker.getInstance().getApplyLoanRequest(token);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<PublishLoanResponse>(PublishLoanResponse.class),
                new OnCompleteListener<PublishLoanResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(PublishLoanResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            if (result.isResult()) {
                                // Each value passes through StringUtil.isNotToEmpty before
                                // setText. etDpmj, etNpmj and etLdmj are never filled from the
                                // response.
                                etName.setText(StringUtil.isNotToEmpty(result.getAtBasisFarmerinfo().getRealName()));
                                etPhone.setText(StringUtil.isNotToEmpty(result.getAtBasisFarmerinfo().getMobile()));
                                // The land area is turned into text by appending "" before the
                                // same guard.
                                etGdmj.setText(StringUtil.isNotToEmpty(result.getAtBasisFarmerinfo().getLandArea() + ""));
                                etAddr.setText(StringUtil.isNotToEmpty(result.getAtBasisFarmerinfo().getAddress()));
                            }
                        }
                    }

                    @Override
                    public void onCompleted(PublishLoanResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public View getScrollableView() {
        // Returns the bound ScrollView, which is null after onDestroyView has unbound it.
        return scrollView;
    }

    @OnClick({R.id.btn_ok})
    @Override
    public void onClick(View v) {
        // Only btn_ok is handled. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_ok:
                doSaveApply();
                break;
        }
    }

    private void doSaveApply() {
        // The checks run in order: login, etGdmj, etDpmj, etNpmj, etLdmj, address. The first empty
        // one shows its toast and stops. etName and etPhone are neither checked nor sent.
        if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())) {
            showToast("请登录农户账号");
            return;
        }
        // The text is trimmed first, so input made only of spaces counts as empty.
        String gdmj = etGdmj.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(gdmj)) {
            showToast("请输入耕地面积");
            return;
        }
        String dpmj = etDpmj.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(dpmj)) {
            showToast("请输入大棚面积");
            return;
        }
        String npmj = etNpmj.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(npmj)) {
            showToast("请输入暖棚面积");
            return;
        }
        String ldmj = etLdmj.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(ldmj)) {
            showToast("请输入裸地面积");
            return;
        }
        String addr = etAddr.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(addr)) {
            showToast("请输入联系人地址");
            return;
        }
        String token = SharedPrefHelper.getInstance().getFarmToken();
        // The areas are passed in the order gdmj, ldmj, dpmj, npmj, which differs from the order
        // of the checks. Swapping arguments here would misfile the values.
        Request request = RequestMaker.getInstance().getSaveLoanRequest(token, gdmj, ldmj, dpmj, npmj, addr);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            if (result.result) {
                                // The toast shows whatever message the server returns. When result
                                // is false, nothing is shown.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. getScrollableView and the callbacks above would see null
        // after this.
        ButterKnife.unbind(this);
    }
}
