/*
 * Shows one expert's picture, name, contact and introduction, all read from the extras of the
 * launching intent, with two action buttons. The expert id from those extras is kept in
 * experterId. It is passed on as the "id" extra to ExperterConsultActivity or
 * ExperterFaceActivity, depending on which button was tapped.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.SkipUtils;

/**
 * 专家详情页面
 */
public class ExperterDetailsActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.tv_consult)
    TextView tvConsult;
    @Bind(R.id.tv_face)
    TextView tvFace;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Null until initView finds extras; if the activity starts without extras, a click forwards a
     * null id.
     */
    private String experterId;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_experter_details);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_experter_details), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        // With no extras, every view keeps its layout defaults and no image is loaded.
        if(bundle!=null) {
            String imageUrl=bundle.getString("img");
            ImageLoad_Xutils.loadGoodsImageExperter(this,ivPic,imageUrl);
            tvName.setText(bundle.getString("name"));
            tvContact.setText(bundle.getString("contact"));
            tvDetails.setText(bundle.getString("introduction"));
            experterId=bundle.getString("id");
        }
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.tv_consult, R.id.tv_face})
    @Override
    public void onClick(View v) {
        // A fresh bundle is built for each click, so no extras carry over between launches.
        Bundle bundle=new Bundle();
        // Only the two ids bound in @OnClick reach here; any other id falls through the switch and
        // starts nothing.
        switch (v.getId()){
            case R.id.tv_consult://发起咨询
                bundle.putString("id",experterId);
                SkipUtils.start(this, ExperterConsultActivity.class,bundle);
                break;
            case R.id.tv_face://面对面预约
                bundle.putString("id",experterId);
                SkipUtils.start(this, ExperterFaceActivity.class,bundle);
                break;
        }
    }
}
