/*
 * Shows the login screen as two pages, account login and farm login, with a radio group acting as
 * tabs. initView attaches the page adapter, picks the starting tab from the fromType extra, then
 * registers two listeners that keep the checked button and the visible page in step in either
 * direction. Switching tabs also swaps the title bar's right text, register on the account tab and
 * empty on the farm tab, and changes which background under the tabs is visible. A tap on the
 * title bar's right opens registration only while the account page is showing.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.LoginPagerAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.util.SkipUtils;

/**
 * 应用内容描述：登录
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rb_account_login)
    RadioButton rbAccountLogin;
    @Bind(R.id.rb_farm_login)
    RadioButton rbFarmLogin;
    @Bind(R.id.rg_login)
    RadioGroup rgLogin;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.bg_account)
    View bgAccount;
    @Bind(R.id.bg_farm)
    View bgFarm;

    private LoginPagerAdapter mPagerAdapter;

    private int fromType = 0;   //0 账号登录，其他为农场登录

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        mPagerAdapter = new LoginPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);

        // Without extras, fromType keeps its 0 default and the account tab opens.
        if (getIntent().getExtras() != null) {
            fromType = getIntent().getExtras().getInt("fromType");
        }
        // These branches set the title, tab and page directly because the listeners are only
        // attached at the end of initView, so the initial selection fires neither of them.
        if (fromType == 0) {
            setMyTitle(this, getString(R.string.title_login), "", R.mipmap.titlebar_back,
                    getString(R.string.title_register), 0);
            rgLogin.check(R.id.rb_account_login);
            viewpager.setCurrentItem(0);
            bgAccount.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden background's space in the layout.
            bgFarm.setVisibility(View.INVISIBLE);
        } else {
            setMyTitle(this, getString(R.string.title_login), "", R.mipmap.titlebar_back,
                    "", 0);
            bgFarm.setVisibility(View.VISIBLE);
            bgAccount.setVisibility(View.INVISIBLE);
            rgLogin.check(R.id.rb_farm_login);
            viewpager.setCurrentItem(1);
        }
        // A limit of 2 keeps up to two pages on each side of the current one alive, so
        // neighbouring login pages are not torn down when tabs switch.
        viewpager.setOffscreenPageLimit(2);
        rgLogin.setOnCheckedChangeListener(checkListener);
        viewpager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onNetChanged(boolean preNetStatus, boolean currentNetStatus) {

    }

    @OnClick(R.id.titlebar_right)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_right:
                // The title shows 注册 on the account tab only, whichever tab the screen opened on.
                if (viewpager.getCurrentItem() == 0) {
                    SkipUtils.start(this, RegisterActivity.class);
                }
                break;
        }
    }

    /**
     * Tapping a tab moves the page and updates the title and backgrounds. Swiping reaches this
     * listener too, through the rgLogin.check call in pageChangeListener.
     */
    RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_account_login:
                    viewpager.setCurrentItem(0);
                    setMyTitle(LoginActivity.this, getString(R.string.title_login), "", R.mipmap.titlebar_back,
                            getString(R.string.title_register), 0);
                    bgAccount.setVisibility(View.VISIBLE);
                    bgFarm.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_farm_login:
                    viewpager.setCurrentItem(1);
                    setMyTitle(LoginActivity.this, getString(R.string.title_login), "", R.mipmap.titlebar_back,
                            "", 0);
                    bgFarm.setVisibility(View.VISIBLE);
                    bgAccount.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 are mapped to tab buttons; any other position leaves the
            // checked tab unchanged.
            switch (position) {
                case 0:
                    rgLogin.check(R.id.rb_account_login);
                    break;
                case 1:
                    rgLogin.check(R.id.rb_farm_login);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

}
