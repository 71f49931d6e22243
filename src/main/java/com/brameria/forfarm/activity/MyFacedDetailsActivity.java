/*
 * Loads one appointment record by the id passed in the intent and shows its title, farmer name,
 * visit flag, content, creation time and reply state. setContentLayout inflates the layout and
 * binds the views. initView reads the id and starts the request, and the response callback fills
 * the TextViews on the success path. A progress dialog covers the request and is dismissed from
 * both callbacks.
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
import com.brameria.forfarm.response.MyFacedDetailsResponse;

public class MyFacedDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_isVisit)
    TextView tvIsVisit;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_reply)
    TextView tvReply;
    /**
     * Record id from the intent extra "id". It stays null when the intent has no extras, and it is
     * sent in the request as it is.
     */
    private String id;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_faced_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_faced_details), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }

        getFacedDetailsDate();
    }

    private void getFacedDetailsDate() {
        Request request = RequestMaker.getInstance().getMyFacedDetailsRequest(id);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<MyFacedDetailsResponse>(MyFacedDetailsResponse.class), new OnCompleteListener<MyFacedDetailsResponse>(this) {
            @Override
            public void onSuccessed(MyFacedDetailsResponse result, String resultString) {
                dismissProgressDialog();
                // A null result shows the generic system error. A result whose result flag is
                // false leaves every field at its layout default.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.result) {
                    tvTitle.setText(StringUtil.isNotToEmpty(result.getAtTrainingAppointment().getTitle()));
                    tvName.setText(StringUtil.isNotToEmpty(result.getAtTrainingAppointment().getFarmerName()));
                    // canVisit 0 shows 否 (no), and any other value shows 是 (yes). isReply below
                    // works the same way: 0 shows 未回复 (not replied), and anything else shows 已回复
                    // (replied).
                    if (result.getAtTrainingAppointment().getCanVisit() == 0) {
                        tvIsVisit.setText("否");
                    } else {
                        tvIsVisit.setText("是");
                    }
                    tvContent.setText(StringUtil.isNotToEmpty(result.getAtTrainingAppointment().getContent()));
                    tvTime.setText(StringUtil.isNotToEmpty(result.getAtTrainingAppointment().getCreateTime()));
                    if (result.getAtTrainingAppointment().getIsReply() == 0) {
                        tvReply.setText("未回复");
                    } else {
                        tvReply.setText("已回复");
                    }
                }

            }

            @Override
            public void onCompleted(MyFacedDetailsResponse result, String resultString) {
                // Runs the base handling first, then dismisses the dialog, so it closes from this
                // callback as well as from onSuccessed.
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onNetChanged(boolean isOnLine, boolean isMobileNet) {

    }
}
