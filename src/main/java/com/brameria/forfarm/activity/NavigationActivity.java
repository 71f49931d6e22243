/*
 * Shows a list of seven entries, each an icon with a label, and opens the screen that matches the
 * tapped entry, finishing this one. setContentLayout reads the optional fromType extra, inflates
 * the layout, binds the views and lets the content draw under a translucent status bar. initView
 * then fills the row maps and attaches a SimpleAdapter. onItemClick sends entries 1 to 5 to the
 * login screen while the farm login flag is unset, and entry 6 depends on fromType and the general
 * login flag. The close area and the return text both just finish the activity.
 */
package com.brameria.forfarm.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.contant.Constants;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.network.RequestMaker;
import com.brameria.forfarm.framework.parser.SubBaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.SkipUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.ll_close)
    LinearLayout llClose;
    @Bind(R.id.my_listview)
    ListView myListview;
    @Bind(R.id.tv_return)
    TextView tvReturn;

    private List<Map<String, Object>> mListData;
    private SimpleAdapter mAdapter;
    /**
     * iconName and icon are paired by index. getData loops over icon.length, so iconName needs at
     * least as many entries, and each index is also the position handled in onItemClick: index 0
     * shows icon_store_n and opens MyStoreActivity.
     */
    private String[] iconName = {"商城", "农户", "种植", "金融", "培训", "专家", "我的"};
    /**
     * Stays 0 when the intent carries no extras. Only entry 6 reads it: 0 takes the general login
     * path, and any other value goes straight to FarmMineActivity.
     */
    private int fromType;
    private int[] icon = {R.mipmap.icon_store_n, R.mipmap.icon_farm_n, R.mipmap.icon_plant_n, R.mipmap.icon_finance_n,
            R.mipmap.icon_train_n, R.mipmap.icon_expert_n, R.mipmap.icon_mine_n};

    @Override
    public void setContentLayout() {
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without fromType behaves
            // like having no extras at all.
            fromType = getIntent().getExtras().getInt("fromType");
        }
        setContentView(R.layout.activity_navigation);
        // Must come after setContentView, because the binder looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);

        setTranslucentStatus(R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
        // xml布局文件中的第一个控件
        if (mContentView.getChildAt(0) != null) {
            // Turning off fitsSystemWindows on the layout's root lets it draw under the
            // translucent status bar instead of being pushed down. The null check covers an empty
            // content view.
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
        }

    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        // 图标数据
        mListData = new ArrayList<>();
        // getData appends to mListData in place, so the list must already exist. The returned
        // reference is the same list and is not needed here.
        getData();
        // 图标内容数据
        String[] from = {"image", "text"};
        // 表示上面的数据在界面的那个组件填充
        int[] to = {R.id.image, R.id.text};
        // Each row map's "image" value fills R.id.image and its "text" value fills R.id.text,
        // because the from and to arrays are paired by index.
        mAdapter = new SimpleAdapter(this, mListData, R.layout.item_navigation_listview, from, to);
        myListview.setAdapter(mAdapter);
        myListview.setOnItemClickListener(this);

    }

    private List<Map<String, Object>> getData() {

        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", icon[i]);
            map.put("text", iconName[i]);
            mListData.add(map);
        }
        return mListData;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new bundle is made on each click and is only filled on the paths that open the login
        // screen.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0://商城
                SkipUtils.startAndFinish(this, MyStoreActivity.class);
                break;
            case 1://农户

                // Cases 1 to 5 all follow this pattern. Without a farm login they open
                // LoginActivity with fromType 1; otherwise they open their own main screen.
                if (!softApplication.isFarmLogin()) {
                    bundle.putInt("fromType", 1);
                    SkipUtils.startAndFinish(this, LoginActivity.class, bundle);
                } else {
                    SkipUtils.startAndFinish(this, MainFarmActivity.class);
                }
                break;
            case 2://种植
                if (!softApplication.isFarmLogin()) {
                    bundle.putInt("fromType", 1);
                    SkipUtils.startAndFinish(this, LoginActivity.class, bundle);
                } else {
                    SkipUtils.startAndFinish(this, MainPlantActivity.class);
                }
                break;
            case 3://金融
                if (!softApplication.isFarmLogin()) {
                    bundle.putInt("fromType", 1);
                    SkipUtils.startAndFinish(this, LoginActivity.class, bundle);
                } else {
                    SkipUtils.startAndFinish(this, MainFinanceActivity.class);
                }
                break;
            case 4://培训
                if (!softApplication.isFarmLogin()) {
                    bundle.putInt("fromType", 1);
                    SkipUtils.startAndFinish(this, LoginActivity.class, bundle);
                } else {
                    SkipUtils.startAndFinish(this, MainTrainActivity.class);
                }
                break;
            case 5://专家
                if (!softApplication.isFarmLogin()) {
                    bundle.putInt("fromType", 1);
                    SkipUtils.startAndFinish(this, LoginActivity.class, bundle);
                } else {
                    SkipUtils.startAndFinish(this, MainExperterActivity.class);
                }
                break;
            case 6://我的
                // With fromType 0, a logged-in user goes to MineActivity and anyone else goes to
                // login with fromType 0. Any other fromType skips the login check.
                if (fromType == 0) {
                    if (softApplication.isLogin()) {
                        SkipUtils.startAndFinish(this, MineActivity.class);
                    } else {
                        bundle.putInt("fromType", 0);
                        SkipUtils.startAndFinish(this, LoginActivity.class, bundle);
                    }
                } else {
                    SkipUtils.startAndFinish(this, FarmMineActivity.class);
                }
                break;

            default:
                break;
        }
    }

    private void checkToken() {
        // 用本地保存的手机号和token校验登录状态
        String phone = SharedPrefHelper.getInstance().getPhoneNumber();
        String token = SharedPrefHelper.getInstance().getToken();
        // The request is built from the phone number and token read from SharedPrefHelper.
        Request request = RequestMaker.getInstance().getUserInfoRequest(phone, token);
        showProgressDialog();
        // The progress dialog shown above is dismissed in both callbacks, so it closes whichever
        // of them the listener calls.
        getNetWorkDate(request, new SubBaseParser<UserInfo>(UserInfo.class), new OnCompleteListener<UserInfo>(this) {

            @Override
            public void onSuccessed(UserInfo result, String resultString) {
                dismissProgressDialog();
                // A null result shows the system error toast. Code "0" opens MineActivity and
                // finishes this screen. Any other code opens login with fromType 0 through start
                // rather than startAndFinish, so this screen stays open behind it.
                if (result == null) {
                    showToast(Constants.ERROR_SYS);
                } else if (result.code.equals("0")) {
                    SkipUtils.startAndFinish(NavigationActivity.this, MineActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 0);
                    SkipUtils.start(NavigationActivity.this, LoginActivity.class, bundle);
                }
            }

            @Override
            public void onCompleted(UserInfo result, String resultString) {
                super.onCompleted(result, resultString);
                dismissProgressDialog();
            }

        });

    }

    @Override
    @OnClick({R.id.ll_close, R.id.tv_return})
    public void onClick(View v) {
        // Both ids fall through to the same finish call. No other view is registered for this
        // listener.
        switch (v.getId()) {
            case R.id.tv_return:
            case R.id.ll_close:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Network state changes are ignored on this screen.
     */
    @Override
    public void onNetChanged(boolean flag, boolean lastFlag) {

    }


}
