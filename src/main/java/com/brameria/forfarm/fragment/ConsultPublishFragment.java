/*
 * Lets a logged-in farmer send a consultation with a title and a description to the expert whose
 * id comes in the host activity's intent. initData captures that id. A click on the publish button
 * checks the stored farm token, then the title, then the content, and only then sends the request.
 * A progress dialog covers the request, and a success toast is shown when the server reports
 * success.
 */
package com.brameria.forfarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

/**
 * 农业咨询发布
 */
public class ConsultPublishFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_publish)
    Button btnPublish;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Stays null when the intent has no extras, and is then sent as null with the request.
     */
    private String experterId;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_consult_publish, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        if (this.getActivity().getIntent().getExtras() != null) {
            experterId = this.getActivity().getIntent().getExtras().getString("id");
        }
    }

    @OnClick({R.id.btn_publish})
    @Override
    public void onClick(View v) {
        // Only btn_publish is handled, so clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_publish:
                doPublishConsult();
                break;
        }
    }

    private void doPublishConsult() {
        // The checks run in order: login, then title, then content. The first failing check shows
        // its toast and stops the publish.
        if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getFarmToken())) {
            showToast("请登录农户账号");
            return;
        }
        // The text is trimmed first, so a title of only spaces counts as empty and is rejected.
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
        String token = SharedPrefHelper.getInstance().getFarmToken();
        // The arguments go in the order token, title, content, expert id, which differs from the
        // order of the checks above.
        Request request = RequestMaker.getInstance().getPublishConsultRequest(token, title, content, experterId);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<SubBaseResponse>(SubBaseResponse.class),
                new OnCompleteListener<SubBaseResponse>(getActivity()) {
                    @Override
                    public void onSuccessed(SubBaseResponse result, String resultString) {
                        dismissProgressDialog();
                        if (result == null) {
                            showToast(Constants.ERROR_SYS);
                        } else {
                            // When the server answers with result false, no message is shown and
                            // only the dialog is dismissed.
                            if (result.result) {
                                showToast("咨询提交成功");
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
        // Clears the bound fields when the view is destroyed, so they must not be used after this.
        ButterKnife.unbind(this);
    }
}
