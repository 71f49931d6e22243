/*
 * Shows the first-run guide as a full-screen banner of pages. setContentLayout makes the status
 * bar translucent, lets the layout draw beneath it, keeps the window's decor view and then builds
 * the banner. The banner's jump action clears the first-login flag and replaces this screen with
 * MyStoreActivity.
 */
package com.brameria.forfarm.activity;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;
import com.brameria.forfarm.framework.util.SkipUtils;
import com.brameria.forfarm.framework.util.ViewFindUtils;
import com.brameria.forfarm.widget.banner.DataProvider;
import com.brameria.forfarm.widget.banner.SimpleGuideBanner;

/**
 * 应用内容描述：引导页面
 */

public class GuideActivity extends BaseActivity {

    private View decorView;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_guide);
        setTranslucentStatus(R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Turning off fitsSystemWindows on the layout root stops it padding itself below the
        // translucent status bar; the null check covers a content view with no child.
        ViewGroup mContentView = findViewById(android.R.id.content);
        if (mContentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
        }
        decorView = getWindow().getDecorView();
        // Must come after decorView is assigned, since the banner is looked up inside it.
        initGuideBanner();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onNetChanged(boolean preNetStatus, boolean currentNetStatus) {

    }
    private void initGuideBanner() {
        SimpleGuideBanner banner = ViewFindUtils.find(decorView, R.id.sgb);
        // The indicator's size, gap, corner and select animation are configured, but
        // setIndicatorShow(false) then hides it. Pages come from DataProvider.getUserGuides, and
        // scrolling starts right away.
        banner.setIndicatorWidth(6).setIndicatorHeight(6).setIndicatorGap(12).setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class).barPadding(0, 10, 0, 10).setSource(DataProvider.getUserGuides())
                .setIndicatorShow(false).startScroll();
        banner.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
            @Override
            public void onJumpClick() {
                SharedPrefHelper.getInstance().setFirstlogin(false);
                SkipUtils.startAndFinish(mActivity, MyStoreActivity.class);
            }
        });
    }
}
