/*
 * Shows the signed-in user's avatar and nickname, plus rows leading to profile details, orders,
 * followed items, messages and settings. On start it requests user info using the stored phone
 * number and token. A code of "0" fills the header, and any other code opens LoginActivity. It
 * also listens on EventBus for ChangeAvatarEvent to swap in a new avatar from a local file. The
 * subscription made in setContentLayout is ended in onDestroy.
 */
package com.brameria.forfarm.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.eventbus.ChangeAvatarEvent;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.ImageUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.widget.CircleImageView;
import com.brameria.forfarm.widget.SettingView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MineActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_mine_information)
    LinearLayout llMineInformation;
    @Bind(R.id.sv_myorders)
    SettingView svMyorders;
    @Bind(R.id.sv_myattention)
    SettingView svMyattention;
    @Bind(R.id.sv_mymessage)
    SettingView svMymessage;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_mine);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine), "", R.mipmap.icon_navigation_farm, "", R.mipmap.icon_title_setting);
        ButterKnife.bind(this);
        // Registered after binding, so an avatar event cannot arrive before userIcon is set. The
        // matching unregister in onDestroy stops the bus from keeping this activity as a
        // subscriber.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {
        initInfo();
    }

    private void initInfo(){
        String phoneNum = SharedPrefHelper.getInstance().getPhoneNumber();
        String token = SharedPrefHelper.getInstance().getToken();
        // Both values come from SharedPrefHelper; the server's reply code decides whether the
        // header is filled or the user is sent to log in.
        Request request = RequestMaker.getInstance().getUserInfoRequest(phoneNum,token);
        // The dialog is shown before the request starts and dismissed in both callbacks below.
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<UserInfo>(UserInfo.class), new OnCompleteListener<UserInfo>(this) {
            @Override
            public void onSuccessed(UserInfo result, String resultString) {
                dismissProgressDialog();
                if (result == null){
                    // A null result shows the Constants.ERROR_SYS toast and leaves the header as
                    // it was.
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")){
                    // Only the exact string "0" counts as success, and even then a null returnData
                    // leaves the header unchanged.
                    if (result.getReturnData() != null){
                        ImageLoad_Xutils.loadGoodsImage(mActivity,userIcon,result.getReturnData().getImage());
                        userName.setText(StringUtil.isNotToEmpty(result.getReturnData().getNikeName()));
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // Any non-"0" code opens LoginActivity with fromType 0 in the bundle.
                    bundle.putInt("fromType",0);
                    SkipUtils.start(MineActivity.this,LoginActivity.class,bundle);
                }
            }

            @Override
            public void onCompleted(UserInfo result, String resultString) {
                super.onCompleted(result, resultString);
                // super.onCompleted runs first, then the dialog is closed here too, so outcomes
                // that reach only this callback still close it.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isWifi) {

    }

    @OnClick({R.id.titlebar_left, R.id.titlebar_right, R.id.ll_mine_information,
            R.id.sv_myorders, R.id.sv_myattention, R.id.sv_mymessage})
    @Override
    public void onClick(View v) {
        // Each case maps one of the six ids wired by the binder to a single target screen.
        switch (v.getId()) {
            case R.id.ll_mine_information://资料
                SkipUtils.start(MineActivity.this, MineInformationActivity.class);
                break;
            case R.id.sv_myorders://订单
                SkipUtils.start(MineActivity.this, MineOrdersActivity.class);
                break;
            case R.id.sv_myattention://我的关注
                SkipUtils.start(MineActivity.this, MineAttentionActivity.class);
                break;
            case R.id.sv_mymessage://消息中心
                SkipUtils.start(MineActivity.this, MineMessageActivity.class);
                break;
            case R.id.titlebar_left:
                // Unlike the planting and training screens, the left button here passes no
                // fromType extra and sets no custom transition.
                SkipUtils.start(MineActivity.this, NavigationActivity.class);
                break;
            case R.id.titlebar_right:
                SkipUtils.start(MineActivity.this, SettingActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeAvatarEvent event){
        // The event's file path is decoded to a bitmap and replaces whatever the network load put
        // in the avatar; nothing is sent to the server here.
        String filePath = event.getAvatar();
        Bitmap bitmap = ImageUtil.getBitmapByPath(filePath);
        userIcon.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before ButterKnife.unbind means no ChangeAvatarEvent can reach the handler
        // after userIcon has been nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
