/*
 * Drives the home screen: a seven-item grid of sections, a login label that shows the current
 * identity, a version check on start, and a double-press Back to exit. setContentLayout inflates
 * the layout, binds views and registers for identity events, and initView then builds the grid and
 * sends the update request. Grid taps on the last item and taps on the label run the same identity
 * check: a logged-in user is checked against the server through checkToken, a farm login goes to
 * FarmMineActivity, and anyone else goes to LoginActivity. onDestroy undoes the binding and the
 * event registration.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.eventbus.IdentityChangeEvent;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.UpdateApkResponse;
import com.brameria.forfarm.framework.util.UpdateManagers;
import com.brameria.forfarm.widget.DampView;
import com.brameria.forfarm.widget.MyGridView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.my_gridview)
    MyGridView mGridView;
    @Bind(R.id.dampview)
    DampView dampview;
    @Bind(R.id.iv_main)
    ImageView ivMain;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    /**
     * Rows that back the grid adapter; each map holds an "image" resource id and a "text" label.
     */
    private List<Map<String, Object>> mGridData;
    private SimpleAdapter mAdapter;
    //商城、农户、培训、金融、专家、 种植、 我的
    private String[] iconName = { "商城", "农户", "培训", "金融", "专家",
            "种植", "我的" };
    /**
     * Index-aligned with iconName, and this order fixes the grid positions handled in onItemClick,
     * so reordering either array means updating that switch too.
     */
    private int[] icon = { R.mipmap.icon_main_store,
            R.mipmap.icon_main_farm, R.mipmap.icon_main_train,
            R.mipmap.icon_main_finance, R.mipmap.icon_main_expert,
            R.mipmap.icon_main_plant, R.mipmap.icon_main_mine };

    /**
     * Static, so it is shared by every instance of this activity; true means one Back press was
     * seen within the last two seconds.
     */
    private static boolean isExit = false;
    /**
     * Any message clears the exit flag; exit posts one two seconds after the first Back press.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout and fails on missing required ids.
        ButterKnife.bind(this);
        // Subscribes onEventMainThread to identity changes; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(mActivity);
    }

    @Override
    public void initView() {
        initGridView();
        doUpdateApk();
        // Needs both bound views, so it can only run after binding has happened.
        dampview.setImageView(ivMain);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so the label reflects a login or logout made on another
        // screen; if both flags are set, the user check wins.
        if(softApplication.isLogin()){
            tvLogin.setText("用户");
        }else if(softApplication.isFarmLogin()){
            tvLogin.setText("农户");
        }else {
            tvLogin.setText("登录");
        }
    }

    private void doUpdateApk() {
        Request request = RequestMaker.getInstance().getApkVersion();
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<UpdateApkResponse>(UpdateApkResponse.class), new OnCompleteListener<UpdateApkResponse>(this) {

            @Override
            public void onSuccessed(UpdateApkResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    // 更新版本
                    String version = result.getReturnData().getVersionInfo().getVersionNo();
                    String appVersion = SoftApplication.softApplication.getAppVersionName();
                    // Only an isForce value of exactly "n" suppresses the notice; any other value,
                    // such as "y", opens it with the server's version and download URL next to the
                    // installed version name.
                    boolean isUpdate = !result.getReturnData().getVersionInfo().getIsForce().equals("n");
                    if(isUpdate){
                        UpdateManagers updateManager = new UpdateManagers(MainActivity.this, result.getReturnData().getVersionInfo().getUrl(),
                                "最新版本", version, appVersion, isUpdate);
                        updateManager.showNoticeDialog();
                    }


                }
            }

            @Override
            public void onCompleted(UpdateApkResponse result, String resultString) {
                super.onCompleted(result, resultString);
                // The dialog is dismissed here too, so closing it does not depend on onSuccessed
                // being reached.
                dismissProgressDialog();
            }
        });
    }

    private void initGridView() {
        mGridData = new ArrayList<Map<String, Object>>();
        // Fills mGridData in place; the return value is not needed because the field itself is
        // handed to the adapter.
        getData();

        String[] from = { "image", "text" };
        // The keys in from map one-to-one onto the view ids, so "image" feeds R.id.image and
        // "text" feeds R.id.text in each cell.
        mAdapter = new SimpleAdapter(this, mGridData, R.layout.item_home_gridview, from, new int[] { R.id.image, R.id.text });

        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener(this);
    }

    /**
     * Appends one map per icon without clearing first, so a second call would double the seven
     * entries; it relies on iconName being at least as long as icon.
     */
    public List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            mGridData.add(map);
        }

        return mGridData;
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the icon array order, from 0 for the store to 6 for the personal page.
        switch (position) {
            case 0://商城
                SkipUtils.start(this, MyStoreActivity.class);
                break;
            case 1://农户
                SkipUtils.start(this, MainFarmActivity.class);
                break;
            case 2://培训
                SkipUtils.start(this, MainTrainActivity.class);
                break;
            case 3://金融
                SkipUtils.start(this, MainFinanceActivity.class);
                break;
            case 4://专家
                SkipUtils.start(this, MainExperterActivity.class);
                break;
            case 5://种植
                SkipUtils.start(this, MainPlantActivity.class);
                break;
            case 6://我的
                // Same three-way identity check as the login label, except that here a farm user
                // keeps the home screen on the back stack.
                if(softApplication.isLogin()){//用户
                    checkToken();
                }else if(softApplication.isFarmLogin()){//农户
                    SkipUtils.start(this, FarmMineActivity.class);
                }else { //未登录
                    SkipUtils.start(this, LoginActivity.class);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored phone number and token to the user-info endpoint; a code of "0" opens
     * MineActivity, and any other code sends the user to LoginActivity with fromType 0.
     */
    private void checkToken() {
        String phone = SharedPrefHelper.getInstance().getPhoneNumber();
        String token = SharedPrefHelper.getInstance().getToken();
        Request request = RequestMaker.getInstance().getUserInfoRequest(phone, token);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<UserInfo>(UserInfo.class), new OnCompleteListener<UserInfo>(this) {

            @Override
            public void onSuccessed(UserInfo result, String json) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if(result.code.equals("0")){
                        SkipUtils.start(MainActivity.this,MineActivity.class);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("fromType",0);
                        SkipUtils.start(MainActivity.this,LoginActivity.class,bundle);
                    }

                }
            }

            @Override
            public void onCompleted(UserInfo result, String json) {
                super.onCompleted(result, json);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 身份改变,切换主页面文字信息
     */
    @Subscribe
    public void onEventMainThread(IdentityChangeEvent event) {
        // The label takes the event's text directly, which replaces what onResume set until the
        // next resume.
        tvLogin.setText(event.getIdentity());
    }


    @OnClick(R.id.tv_login)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login://登录
                if(softApplication.isLogin()){//用户
                    checkToken();
                }else if(softApplication.isFarmLogin()){//农户
                    // Unlike the grid entry, this finishes the home screen when it opens the farm
                    // user page.
                    SkipUtils.startAndFinish(this, FarmMineActivity.class);
                }else { //未登录
                    SkipUtils.start(this, LoginActivity.class);
                }
                break;
        }
    }

    //点击两次返回退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Back is never passed to super, so leaving the screen depends only on exit.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: presses at 0 s and 1.5 s quit the app, while presses at 0 s and 2.5 s only show the
     * toast twice, because the delayed message reset the flag at 2 s.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            softApplication.quit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the four bound fields, and unregister pairs with the register in
        // setContentLayout so the bus stops delivering to this activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(mActivity);
    }
}
