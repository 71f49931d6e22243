/*
 * Runs a two-tab training screen: TrainPagerAdapter supplies the ViewPager's pages, and a
 * MagicIndicator shows the indicator_train_video and indicator_train_book titles. As on the
 * planting screen, pager callbacks drive the indicator and title taps drive the pager. initView
 * relies on setContentLayout having bound the views first. The left title button opens
 * NavigationActivity.
 */
package com.brameria.forfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.TrainPagerAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainTrainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private TrainPagerAdapter mPagerAdapter;
    private List<String> mDatas;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main_train);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_main_train), "", R.mipmap.icon_navigation_farm, "", 0);
        // Must come after setContentView so the magic_indicator and viewpager ids can be found.
        ButterKnife.bind(this);
    }


    @Override
    public void onNetChanged(boolean isConnected, boolean isWifi) {

    }

    @Override
    public void initView() {
        // The adapter gets only the fragment manager, so its own getCount decides the page count.
        // The two titles line up with pages only while that count is 2.
        mPagerAdapter = new TrainPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        viewpager.setCurrentItem(0);
        // Keeps up to two pages on each side of the current one alive, so neighbouring training
        // pages are not recreated when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new PageChangeListener());

        setMagicIndicator();
    }


    @OnClick(R.id.titlebar_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_left:
                Intent intent = new Intent(MainTrainActivity.this, NavigationActivity.class);
                // Same fromType value of 1 that MainPlantActivity sends to NavigationActivity.
                intent.putExtra("fromType",1);
                startActivity(intent);
                overridePendingTransition(R.anim.in_to_left,R.anim.out_to_left);
                break;
        }
    }



    private void setMagicIndicator(){
        // The list order sets the tab order: the video title is tab 0 and the book title is tab 1,
        // matching pager positions 0 and 1.
        mDatas = new ArrayList<>();
        mDatas.add(getResStrById(R.string.indicator_train_video));
        mDatas.add(getResStrById(R.string.indicator_train_book));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 自适应模式和平铺模式
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs if the titles are not set; here the list is always filled before
                // the adapter is attached.
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDatas.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_33));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.bottombar_text));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager to the tapped tab; the page listener then updates the
                        // indicator's selected title.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator drawable, only the title colours show which tab is active.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Passes every pager callback straight to magicIndicator so its selection and colour blending
     * follow swipes.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            magicIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }
}
