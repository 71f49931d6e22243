/*
 * The farmer's "mine" page: it shows the farm name saved in SharedPrefHelper and opens farm
 * messages or farm feedback on click. Only the two text views are wired to onClick.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.SkipUtils;

/**
 * 农户的我的: the farmer's name, and the ways to 农户通知 and to farm feedback.
 */
public class FarmMineActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_farm_mine);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine), "", R.mipmap.titlebar_back, "", 0);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_name)).setText(SharedPrefHelper.getInstance().getFarmName());
        findViewById(R.id.tv_farm_message).setOnClickListener(this);
        findViewById(R.id.tv_farm_feedback).setOnClickListener(this);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_farm_message:
                SkipUtils.start(this, FarmMessageActivity.class);
                break;
            case R.id.tv_farm_feedback:
                Bundle bundle = new Bundle();
                // fromType 1 tells GiveFeedBackActivity that this feedback comes from the farm
                // side.
                bundle.putInt("fromType", 1);
                SkipUtils.start(this, GiveFeedBackActivity.class, bundle);
                break;
        }
    }
}
