/*
 * Shows and edits the signed-in user's profile. initView fetches the profile from the server and
 * fills the text fields. Tapping a row opens the nickname screen, the image picker behind a
 * storage permission request, a sex wheel or a date picker. Each edit is saved through
 * saveUserInfo, with the unchanged fields passed as empty strings. Avatar and nickname replies
 * return through onActivityResult under their own request codes, and a new avatar is compressed
 * and uploaded, then posted on the EventBus.
 */
package com.brameria.forfarm.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.eventbus.ChangeAvatarEvent;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.SubBaseResponse;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.uploadimage.FormFile;
import com.brameria.forfarm.framework.uploadimage.UpLoadImageHelper;
import com.brameria.forfarm.framework.util.DateUtil;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.ImageUtil;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.widget.CircleImageView;
import com.brameria.forfarm.widget.WheelView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MineInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Must equal the code the generated permission proxy switches on, 0x72, or grant and denial
     * would never reach the two annotated methods below.
     */
    private static final int RC_WRITE_EXTERNAL_STORAGE = 0x72;//写入外部存储权限

    /**
     * Request codes for the two screens started for a result; onActivityResult tells their replies
     * apart by these values.
     */
    private final int RequestCode_Avatar = 0x71;
    private final int RequestCode_Nickname = 0x73;

    /**
     * Filled by the generated binder inside ButterKnife.bind in setContentLayout and set back to
     * null in onDestroy, so they are usable only between those two points.
     */
    @Bind(R.id.ll_addr_manager)
    LinearLayout llAddrManager;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_nickname)
    TextView userNickname;
    @Bind(R.id.user_sex)
    TextView userSex;
    @Bind(R.id.user_birth)
    TextView userBirth;
    @Bind(R.id.change_password)
    LinearLayout changePassword;


    @Override
    public void setContentLayout() {
        // setContentView must come before ButterKnife.bind, because the binder looks every id up
        // in this layout and fails on a missing one.
        setContentView(R.layout.activity_mine_information);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_mine_information), "", R.mipmap.titlebar_back, "", 0);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        getMyInfo();
    }

    /**
     * Requests the profile with the phone number and token stored in shared preferences, and shows
     * a progress dialog while it runs. The views are filled only when the reply code is "0" and it
     * carries return data. Other codes leave the views at their layout values without a message,
     * and a null reply shows the system error toast.
     */
    private void getMyInfo() {
        String phone = SharedPrefHelper.getInstance().getPhoneNumber();
        String token = SharedPrefHelper.getInstance().getToken();
        Request request = RequestMaker.getInstance().getUserInfoRequest(phone, token);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(UserInfo.class), new OnCompleteListener<UserInfo>(this) {
            @Override
            public void onSuccessed(UserInfo result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if (result.code.equals("0")) {
                        if (result.getReturnData() != null) {
                            // 加载头像
                            ImageLoad_Xutils.loadGoodsImage(mActivity, userIcon, result.getReturnData().getImage());
                            // 加载姓名
                            userName.setText(StringUtil.isNotToEmpty(result.getReturnData().getUserName()));
                            // 加载昵称
                            userNickname.setText(StringUtil.isNotToEmpty(result.getReturnData().getNikeName()));
                            // 加载性别
                            switch (StringUtil.isNotToEmpty(result.getReturnData().getSex())) {
                                // Server codes f/m/s map to 女/男/保密; this must mirror the reverse
                                // mapping in the sex picker. An unknown code, or none, leaves
                                // userSex unchanged.
                                case "f":
                                    userSex.setText("女");
                                    break;
                                case "m":
                                    userSex.setText("男");
                                    break;
                                case "s":
                                    userSex.setText("保密");
                                    break;
                            }
                            // 加载生日
                            userBirth.setText(StringUtil.isNotToEmpty(result.getReturnData().getBrithday()));
                        }
                    }
                }
            }

            // The progress dialog is dismissed in both callbacks, so whichever one runs closes it.
            @Override
            public void onCompleted(UserInfo result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled, so a cancelled picker or nickname screen changes
        // nothing.
        if (RESULT_OK == resultCode) {
            if (RequestCode_Avatar == requestCode) { //更改头像
                String m_szPhotoPath = data.getStringExtra("filePath");
                doUploadAvatar(m_szPhotoPath);
            }
            if(RequestCode_Nickname == requestCode){// 更改昵称
                // The nickname is shown at once and then saved with sex and birthday sent as empty
                // strings. The view keeps the new name even if the save fails.
                String nickName = data.getStringExtra("name");
                userNickname.setText(nickName);
                saveUserInfo(nickName,"","");
            }
        }
    }

    /**
     * Uploads the picked image as the form part "img", with the file name avatar.jpg, for the user
     * name in the cached application profile and the stored token. On success the server message
     * is shown, the picture is decoded again from the same path and displayed, and a
     * ChangeAvatarEvent with that path is posted on the default EventBus. On failure only the
     * server message is shown.
     */
    private void doUploadAvatar(final String filePath) {
        InputStream inputStream = null;
        try {
            // Decoding or compressing may throw; the exception is only printed, and inputStream
            // stays null, which the check below turns into a failure toast.
            Bitmap bitmap = ImageUtil.getBitmapByPath(filePath);
            inputStream = ImageUtil.compressImage(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An image that cannot be read is not sent.
        if (inputStream == null) {
            showToast("上传失败");
            return;
        }

        FormFile formFile = new FormFile("img", inputStream, "avatar.jpg");
        // The cached application profile must already hold return data here, otherwise this chain
        // fails before any request is made.
        String account = softApplication.getUserInfo().getReturnData().getUserName();
        String token = SharedPrefHelper.getInstance().getToken();
        Request request = RequestMaker.getInstance().getUpdateAvatarRequest(account, token);
        showProgressDialog();
        UpLoadImageHelper.getInstance(this).upLoadingImage(request, formFile, new SubBaseParser<>(SubBaseResponse.class),
                new UpLoadImageHelper.OnUploadImageCompleteListener<SubBaseResponse>() {

            @Override
            public void onUploadImageSuccess(SubBaseResponse response, String resultString) {
                dismissProgressDialog();
                showToast(response.message);
                // The local file, not the server copy, is displayed. If it can no longer be
                // decoded, the old picture stays, but the event is still posted.
                Bitmap bitmap = ImageUtil.getBitmapByPath(filePath);
                if (bitmap != null) {
                    userIcon.setImageBitmap(bitmap);
                }
                EventBus.getDefault().post(new ChangeAvatarEvent(filePath));
            }

            @Override
            public void onUploadImageFailed(SubBaseResponse response) {
                dismissProgressDialog();
                showToast(response.message);
            }
        });
    }

    @OnClick({R.id.ll_change_head, R.id.ll_get_name, R.id.change_password, R.id.ll_select_time, R.id.ll_select_sex, R.id.ll_addr_manager})
    @Override
    public void onClick(View v) {
        // Every case either opens another screen or shows a picker; the value picked is saved at
        // once through saveUserInfo.
        switch (v.getId()) {
            case R.id.ll_change_head: //修改头像
                // Changing the avatar goes through the storage permission step first; the picker
                // is opened only from there.
                checkPhoneStatePermission();
                break;
            case R.id.ll_get_name: //修改昵称
                // The new name comes back to onActivityResult under RequestCode_Nickname in the
                // extra "name".
                SkipUtils.startForResult(MineInformationActivity.this, ChangeNicknameActivity.class, RequestCode_Nickname);
                break;
            case R.id.ll_select_sex: //性别选择
                final Dialog dialog = new AlertDialog.Builder(mActivity, R.style.Theme_dialog).create();
                dialog.show();
                Window window = dialog.getWindow();
                // Centres the dialog and sizes its width to the content before the wheel layout is
                // set as its content.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.wheel_view, null);
                final List<String> mSex = new ArrayList<>();
                mSex.add("男");
                mSex.add("女");
                mSex.add("保密");
                WheelView wv = view.findViewById(R.id.wheel_view_wv);
                wv.setOffset(2);
                wv.setItems(mSex);
                wv.setSeletion(1);
                wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // The wheel's index is treated as shifted by the offset of 2. For example,
                        // index 3 gives mSex.get(3 - 2), which is 女.
                        userSex.setText(mSex.get(selectedIndex - 2));
                        String sexInfo = null;
                        String sex = userSex.getText().toString().trim();
                        // Maps the label back to the server code m, f or s, the reverse of the
                        // mapping in getMyInfo; only sex is sent, with name and birthday empty.
                        switch (sex) {
                            case "男":
                                sexInfo = "m";
                                break;
                            case "女":
                                sexInfo = "f";
                                break;
                            case "保密":
                                sexInfo = "s";
                                break;
                        }
                        saveUserInfo("",sexInfo,"");
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                break;
            case R.id.ll_select_time: //生日选择
                DateUtil.showDatePickerDialog(mActivity, "", new DateUtil.OnSelectDateListener() {
                    @Override
                    public void onSelectDate(String year, String month, String day) {
                        // The parts are joined with hyphens as passed, so "1990", "5", "1" gives
                        // "1990-5-1". Only the birthday is sent, with name and sex empty.
                        userBirth.setText(year + "-" + month + "-" + day);
                        String days = userBirth.getText().toString().trim();
                        if(StringUtil.isNullOrEmpty(days)){
                            showToast("请选择生日");
                        }else{
                            saveUserInfo("","",days);
                        }
                    }
                }, true);
                break;
            case R.id.ll_addr_manager:// 地址管理
                SkipUtils.start(this,AddrManagerActivity.class);
                break;
            case R.id.change_password:// 修改密码
                SkipUtils.start(this,ChangePasswordActivity.class);
                break;
        }
    }

    /**
     * Sends a profile update with the account and user id from the cached application profile, the
     * stored token, and the three values. Callers pass empty strings for the fields they leave
     * unchanged. A reply code "0" shows the server message, other codes show nothing, and a null
     * reply shows the system error toast. The caller has already updated the view, so a failed
     * save leaves the unsaved value on screen.
     */
    private void saveUserInfo(String name,String sex,String day) {
        String account = softApplication.getUserInfo().getReturnData().getUserName();
        String token = SharedPrefHelper.getInstance().getToken();
        String id = softApplication.getUserInfo().getReturnData().getId();
        Request request = RequestMaker.getInstance().updateUserInfoRequest(account, token, id, name, sex, day);
        showProgressDialog();
        getNetWorkDate(request, new SubBaseParser<>(SubBaseResponse.class), new OnCompleteListener<SubBaseResponse>(this) {
            @Override
            public void onSuccessed(SubBaseResponse result, String resultString) {
                dismissProgressDialog();
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else {
                    if(result.code.equals("0")){
                        showToast(result.message);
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

    /**
     * When MPermissions reports no rationale is needed, the permission is requested, and the
     * picker opens later from requestWExtStorageSuccess. When it reports a rationale is needed,
     * the picker opens at once with no request.
     */
    private void checkPhoneStatePermission() {
        // 请求写入外部存储权限，之后更换头像
        if (!MPermissions.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, RC_WRITE_EXTERNAL_STORAGE)) {
            MPermissions.requestPermissions(mActivity, RC_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            doChangeAvatar();
        }
    }

    /**
     * Called through the generated proxy when request code 0x72 is granted.
     */
    @PermissionGrant(RC_WRITE_EXTERNAL_STORAGE)
    public void requestWExtStorageSuccess() {
        doChangeAvatar();
    }

    @PermissionDenied(RC_WRITE_EXTERNAL_STORAGE)
    public void requestWExtStorageFailed() {
        // 存储权限被拒绝
        showToast("“允许程序写入外部存储”被拒绝");
    }

    /**
     * MPermissions权限框架在这里需要重写  onRequestPermissionsResult
     *
     * @param requestCode  权限要求编号
     * @param permissions  权限
     * @param grantResults 权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions handles the result first, so it can dispatch to the annotated grant or
        // denial method through the proxy; the base class then gets the same result.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 更改头像
     */
    private void doChangeAvatar() {
        // The picker's reply comes back to onActivityResult under RequestCode_Avatar, with the
        // chosen path in the extra "filePath".
        SkipUtils.startForResult(mActivity, ActivitySelectImage.class, RequestCode_Avatar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the view fields are null, so a network callback that arrives later and
        // touches them would find no view.
        ButterKnife.unbind(this);
    }
}
