/*
 * Lets a farmer book an appointment with an expert by entering a topic, a description and a date,
 * then sending them in one request. initView inflates the layout and binds the fields. initData
 * reads the expert id from the hosting activity's intent. onClick either opens a date picker that
 * writes the chosen date into tvTime, or calls doPublishSubscribe. That method checks the stored
 * token and then each input in order, stops at the first empty one with a toast, and otherwise
 * sends the request behind a progress dialog.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.brameria.forfarm.framework.util.DateUtil;
import com.brameria.forfarm.framework.util.StringUtil;

/**
 * 我的预约界面
 *
 */
public class MySubscribeFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    /**
     * This stays null when the intent has no extras or no "id" entry, and it is passed to the
     * request as it is.
     */
    private String experterId;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_experter_snbscribe, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras belong to the activity hosting this fragment, so the expert id must be put
        // there before the fragment's data is set up.
        if (getActivity().getIntent().getExtras() != null) {
            experterId = getActivity().getIntent().getExtras().getString("id");
        }

    }

    @OnClick({R.id.tv_time, R.id.btn_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                DateUtil.showDatePickerDialog(getActivity(), "", new DateUtil.OnSelectDateListener() {
                    @Override
                    public void onSelectDate(String sYear, String sMonth, String sDay) {
                        // The text set here is what doPublishSubscribe later sends as the
                        // appointment time, only trimmed.
                        tvTime.setText(sYear + "-" + sMonth + "-" + sDay);
                    }
                }, true);
                break;
            case R.id.btn_publish:
                doPublishSubscribe();
                break;
        }

    }

    /**
     * 预约专家
     */
    private void doPublishSubscribe() {
        // The login check comes first, so a user without a farm token is told to log in before any
        // field is checked.
        String token = SharedPrefHelper.getInstance().getFarmToken();
        if (StringUtil.isNullOrEmpty(token)) {
            showToast("请登录农户账号");
            return;
        }
        String title = etTitle.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(title)) {
            showToast("请输入咨询的主题");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(content)) {
            showToast("请输入问题描述");
            return;
        }
        // The time is read back from the label, so the booking can only go out once tvTime holds
        // non-empty text.
        String time = tvTime.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(time)) {
            showToast("请选择预约时间");
            return;
        }

        Request request = RequestMaker.getInstance().getPublishSubscribeRequest(token, title, content, experterId, time);
        // The dialog shown here is dismissed from both callbacks below.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(getActivity()) {

            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                // A null result shows the system error toast; a result whose flag is false shows
                // no message from this code.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.result) {
                    showToast("预约成功");
                }
            }

            @Override
            public void onCompleted(SubBaseResponse result, String resultString) {
                // Dismissing here as well as in onSuccessed keeps the dialog from staying open
                // whichever of the two callbacks the listener calls.
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the bound view fields so the fragment does
        // not hold views past their lifetime.
        ButterKnife.unbind(this);
    }

}
