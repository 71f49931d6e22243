/*
 * Shows one consultation question fetched by the id passed in the intent extras. initView reads
 * the id and starts the request, and the success callback fills the title, content, creation time
 * and reply state.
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
import com.brameria.forfarm.response.MyConsultDetailsResponse;

/**
 * 描述：技术详情界面
 */
public class ConsultDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_reply)
    TextView tvReply;

    private String id;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_consult_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_consult_details), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Without extras, id stays null and is still sent in the request.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
        getConsultDetailsDate();
    }

    private void getConsultDetailsDate() {
        Request request = RequestMaker.getInstance().getConsultDetailsDRequest(id);
        // The dialog is dismissed both at the start of onSuccessed and again in onCompleted.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(MyConsultDetailsResponse.class), new OnCompleteListener<MyConsultDetailsResponse>(this) {
            @Override
            public void onSuccessed(MyConsultDetailsResponse result, String resultString) {
                dismissProgressDialog();
                // A null result shows the system error toast. A result whose result flag is false
                // updates no views and shows nothing.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.result) {
                    tvTitle.setText(StringUtil.isNotToEmpty(result.getAtTrainingOnlineask().getTitle()));
                    tvContent.setText(StringUtil.isNotToEmpty(result.getAtTrainingOnlineask().getContent()));
                    tvTime.setText(StringUtil.isNotToEmpty(result.getAtTrainingOnlineask().getCreateTime()));
                    // Only an isReply of exactly 0 shows "未回复". Any other value, such as 1, shows
                    // "已回复".
                    if (result.getAtTrainingOnlineask().getIsReply() == 0) {
                        tvReply.setText("未回复");
                    } else {
                        tvReply.setText("已回复");
                    }
                }
            }

            @Override
            public void onCompleted(MyConsultDetailsResponse result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Network status changes are ignored on this screen.
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
}
