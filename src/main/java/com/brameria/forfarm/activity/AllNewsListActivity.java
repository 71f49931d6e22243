/*
 * Shows news in swipeable pages under a row of tab titles and keeps the two in step. initView
 * installs NewsPagerAdapter on the ViewPager, then builds four titles whose list order must match
 * the page order. Tapping a title selects that page, and PageChangeListener forwards every scroll
 * and selection from the pager to the indicator.
 */
package com.brameria.forfarm.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.adapter.NewsPagerAdapter;
import com.brameria.forfarm.framework.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class AllNewsListActivity extends BaseActivity {
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private NewsPagerAdapter mPagerAdapter;
    /**
     * Title texts in page order; the navigator adapter reads this list for both the count and each
     * title.
     */
    private List<String> mDatas;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_news_list);
        setMyTitle(this, getString(R.string.title_farm_allnews), "", R.mipmap.titlebar_back, "", 0);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        viewpager.setCurrentItem(0);
        // Keeps up to four pages on each side alive, so with the four pages the titles name, no
        // page is dropped once it has been created.
        viewpager.setOffscreenPageLimit(4);
        // Without this listener the indicator would not follow swipes; only title taps would
        // change it.
        viewpager.addOnPageChangeListener(new PageChangeListener());
        // Runs after the adapter is set, so a title tap always has a page to select.
        setMagicIndicator();
    }

    private void setMagicIndicator() {
        mDatas = new ArrayList<String>();
        mDatas.add(getResStrById(R.string.indicator_news_company));
        mDatas.add(getResStrById(R.string.indicator_news_information));
        mDatas.add(getResStrById(R.string.indicator_news_media));
        mDatas.add(getResStrById(R.string.indicator_news_policy));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against an unset list; here the list is always filled above before the
                // navigator asks for the count.
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // index is final so the click listener below can jump to the matching page.
                colorTransitionPagerTitleView.setText(mDatas.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_33));
                // The title fades between these two colours as the pager scrolls, and the selected
                // colour marks the current page.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.bottombar_text));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator bar is drawn; only the title colours show which page is selected.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    /**
     * Passes all three pager callbacks on unchanged, so the indicator moves along with the swipe
     * instead of jumping when it ends.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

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

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isLastNetStatus) {

    }
}
