/*
 * Personal-centre screen: it shows the user's avatar and nickname, fetched with the saved phone
 * number and token, and opens a different screen for each tapped row or title-bar button. Views
 * are bound through the generated binder when the view is built and cleared again in
 * onDestroyView. An event-bus subscription, kept only while a view exists, swaps in a new avatar
 * from a local file. A server code other than "0" sends the user to the login screen.
 */
package com.brameria.forfarm.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.activity.LoginActivity;
import com.brameria.forfarm.activity.MineAttentionActivity;
import com.brameria.forfarm.activity.MineInformationActivity;
import com.brameria.forfarm.activity.MineMessageActivity;
import com.brameria.forfarm.activity.MineOrdersActivity;
import com.brameria.forfarm.activity.NavigationActivity;
import com.brameria.forfarm.activity.SettingActivity;
import com.brameria.forfarm.eventbus.ChangeAvatarEvent;
import com.brameria.forfarm.framework.activity.BaseFragment;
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

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by the binder in bind and set back to null by unbind, so these fields are null
     * whenever no view is bound.
     */
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.ll_mine_information)
    LinearLayout llMineInformation;
    @Bind(R.id.sv_myorders)
    SettingView svMyorders;
    @Bind(R.id.sv_myattention)
    SettingView svMyattention;
    @Bind(R.id.sv_mymessage)
    SettingView svMymessage;
    @Bind(R.id.view)
    View views;

    /**
     * Builds the view with the title text, a left navigation icon and a right settings icon, then
     * binds the fields so later steps can use them.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        setMyTitle(view, getString(R.string.title_mine), "", R.mipmap.icon_navigation_farm, "", R.mipmap.icon_title_setting);
        ButterKnife.bind(this, view);
        // The spacer view is shown only on API level 19 and above and removed from the layout
        // below that.
        if (Build.VERSION.SDK_INT >= 19) {
            views.setVisibility(View.VISIBLE);
        }else{
            views.setVisibility(View.GONE);
        }
        // Registration lasts until onDestroyView, so avatar events reach only a bound view, and
        // a new view registers again.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Asks the server for the user's details with the phone number and token kept in shared
     * preferences; the progress dialog stays up until the response arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        String phone = SharedPrefHelper.getInstance().getPhoneNumber();
        String token = SharedPrefHelper.getInstance().getToken();
        Request request = RequestMaker.getInstance().getUserInfoRequest(phone, token);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<UserInfo>(UserInfo.class), new OnCompleteListener<UserInfo>(getActivity()) {
            @Override
            public void onSuccessed(UserInfo result, String resultString) {
                dismissProgressDialog();
                // An answer that comes after the view is gone has nothing to fill.
                if (userName == null) {
                    return;
                }
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    // The code is compared as the string "0"; a null code would throw here.
                    if (result.code.equals("0")) {
                        // If the code is "0" but the data is empty, the screen stays as it is and
                        // nothing is shown to the user.
                        if (result.getReturnData() != null) {
                            ImageLoad_Xutils.loadGoodsImage(getActivity(), userIcon, result.getReturnData().getImage());
                            // The nickname is passed through StringUtil.isNotToEmpty before being
                            // shown, so the label does not get a null value as it is.
                            userName.setText(StringUtil.isNotToEmpty(result.getReturnData().getNikeName()));
                        }
                    } else {
                        // Any code other than "0", for example an expired token, opens the login
                        // screen with fromType 0.
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("fromType", 0);
                        SkipUtils.start(getActivity(), LoginActivity.class, bundle1);
                    }
                }
            }

            // The dialog is also dismissed here, so it is closed in either callback.
            @Override
            public void onCompleted(UserInfo result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The annotation lists the same six ids that the binder wires up; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.ll_mine_information, R.id.sv_myorders, R.id.sv_myattention, R.id.sv_mymessage, R.id.titlebar_left, R.id.titlebar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_information:// 个人中心(基本资料)
                SkipUtils.start(getActivity(), MineInformationActivity.class);
                break;
            case R.id.sv_myorders:// 我的订单
                SkipUtils.start(getActivity(), MineOrdersActivity.class);
                break;
            case R.id.sv_myattention:// 我的关注
                SkipUtils.start(getActivity(), MineAttentionActivity.class);
                break;
            case R.id.sv_mymessage:// 消息管理
                SkipUtils.start(getActivity(), MineMessageActivity.class);
                break;
            case R.id.titlebar_left:// 农场导航
                SkipUtils.start(getActivity(), NavigationActivity.class);
                break;
            case R.id.titlebar_right:// 设置
                SkipUtils.start(getActivity(), SettingActivity.class);
                break;
        }
    }

    /**
     * Decodes the image file at the event's path and puts it into the avatar view. This relies on
     * userIcon still being bound, which registration in initView and unregistration in
     * onDestroyView provide.
     */
    @Subscribe
    public void onEventMainThread(ChangeAvatarEvent event) {
        String filePath = event.getAvatar();
        Bitmap bitmap = ImageUtil.getBitmapByPath(filePath);
        userIcon.setImageBitmap(bitmap);
    }

    /**
     * By now onDestroyView has usually cleared the bindings, so this second unbind only sets
     * fields that are already null to null again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Binds the fields against the root view returned by the base class, so the fields point at
     * that exact view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unregisters before unbinding, so no avatar event can arrive after userIcon has become null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
