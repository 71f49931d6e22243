/*
 * Shows one finance application's details, fetched by an id taken from the launching intent.
 * setContentLayout builds the screen and binds the TextView fields. initView reads the id and
 * starts the request, while a progress dialog covers the wait. The success callback copies fields
 * of the returned apply record into eight of the bound views.
 */
package com.brameria.forfarm.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.FinanceDetailsResponse;

/**
 * 贷款详情
 */
public class FinanceDetailsActivity extends BaseActivity {

    /**
     * ButterKnife.bind in setContentLayout fills these fields, so they are null before that call
     * and must not be touched earlier.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_ldmj)
    TextView tvLdmj;
    @Bind(R.id.tv_gdmj)
    TextView tvGdmj;
    @Bind(R.id.tv_npmj)
    TextView tvNpmj;
    @Bind(R.id.tv_dkyh)
    TextView tvDkyh;
    @Bind(R.id.tv_yxed)
    TextView tvYxed;
    @Bind(R.id.tv_fked)
    TextView tvFked;
    @Bind(R.id.tv_spsj)
    TextView tvSpsj;
    @Bind(R.id.tv_dkll)
    TextView tvDkll;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sqsj)
    TextView tvSqsj;
    @Bind(R.id.tv_dpmj)
    TextView tvDpmj;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_fksj)
    TextView tvFksj;
    @Bind(R.id.tv_spjg)
    TextView tvSpjg;
    @Bind(R.id.tv_jssj)
    TextView tvJssj;
    @Bind(R.id.tv_spr)
    TextView tvSpr;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Taken from the intent extra "id". It stays null when the intent has no extras, and it is
     * then passed to the request as it is.
     */
    private String id;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_finance_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(FinanceDetailsActivity.this, getString(R.string.title_finance_details), "", R.mipmap.titlebar_back,
                "", 0);
        // Binding searches the content that setContentView installed above, so it has to come
        // after that call; in the other order the required-view lookups would throw.
        ButterKnife.bind(this);
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetConnectChanged) {

    }

    @Override
    public void initView() {
        // The id is read before the fetch because the request is built from it.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }

        getFinanceDetailsDate();
    }

    /**
     *  获取贷款详情
     */
    private void getFinanceDetailsDate() {
        Request request = RequestMaker.getInstance().getFinanceDetailsDRequest(id);
        showProgressDialog();
        // The SubBaseParser turns the reply into a FinanceDetailsResponse for the listener. Both
        // callbacks close the dialog that was shown just before.
        getNetWorkDate(request, new SubBaseParser<FinanceDetailsResponse>(FinanceDetailsResponse.class),
                new OnCompleteListener<FinanceDetailsResponse>(this) {
                    @Override
                    public void onSuccessed(FinanceDetailsResponse result, String resultString) {
                        dismissProgressDialog();
                        // A null parse result gets the generic system error toast. A non-null
                        // result whose result flag is false leaves the views untouched and shows
                        // no message.
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            if (result.result) {
                                // Every value passes through StringUtil.isNotToEmpty before it is
                                // displayed. The area values are first turned into strings by
                                // concatenating them with "".
                                tvName.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getFullName()));
                                tvLdmj.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getBareArea() + ""));
                                tvGdmj.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getCultivatedArea()
                                        + ""));
                                tvNpmj.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getCattleArea()
                                        + ""));
                                tvPhone.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getTel()));
                                tvAddr.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getAddress()));
                                tvSqsj.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getApplyTime()));
                                tvDpmj.setText(StringUtil.isNotToEmpty(result.getAtFinanceApply().getGreenhouseArea() + ""));

                            }
                        }
                    }

                    // The base onCompleted runs first and then the dialog is dismissed, so the
                    // dialog closes on this path even when onSuccessed did not run.
                    @Override
                    public void onCompleted(FinanceDetailsResponse result, String resultString) {
                        super.onCompleted(result, resultString);
                        dismissProgressDialog();
                    }
                });
    }

}
