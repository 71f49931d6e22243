/*
 * Shows two swipeable fragment pages, a MyFacedListFragment and a MySubscribeFragment, with a
 * strip of tab titles above them. setContentLayout inflates and binds the views, and initView then
 * creates the fragments, installs them in the pager and sets up the strip. Swipes reach the strip
 * through PageChangeListener, and a tap on a title sets the pager's current item, so the pager and
 * the strip mirror each other. The titles in mDatas and the fragments in the pager list share one
 * order, so entry i of each belongs to the same page.
 */
package com.brameria.forfarm.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brameria.forfarm.R;
import com.brameria.forfarm.fragment.MyFacedListFragment;
import com.brameria.forfarm.fragment.MySubscribeFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 面对面预约
 */
public class ExperterFaceActivity extends BaseActivity{

    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles in page order; the navigator adapter reports its size as the tab count.
     */
    private List<String> mDatas;
    private MyPagerAdapter mMyPagerAdapter;

    /**
     * The same objects placed in the pager list, so the adapter hands out these instances.
     */
    private MyFacedListFragment myFaceFrag;
    private MySubscribeFragment mySubsribeFrag;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_experter_face);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_experter_details), "", R.mipmap.titlebar_back, "", 0);
        // Bind after setContentView so the ids resolve against the inflated layout; initView then
        // uses the bound fields and relies on this step having run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        List<Fragment> list=new ArrayList<Fragment>();
        myFaceFrag=new MyFacedListFragment();
        mySubsribeFrag=new MySubscribeFragment();
        list.add(myFaceFrag);
        list.add(mySubsribeFrag);
        // Position 0 is the faced list fragment and 1 is the subscribe fragment, the same order as
        // the titles added in setMagicIndicator.
        mMyPagerAdapter=new MyPagerAdapter(getSupportFragmentManager(),list);
        viewpager.setAdapter(mMyPagerAdapter);
        viewpager.setCurrentItem(0);
        // With two pages, a limit of 2 keeps the hidden page in memory as well, so switching pages
        // does not tear down either fragment's view.
        viewpager.setOffscreenPageLimit(2);//与之相邻的几个界面的缓存数量
        viewpager.addOnPageChangeListener(new PageChangeListener());
        setMagicIndicator();
    }

    private void setMagicIndicator() {
        mDatas=new ArrayList<String>();
        mDatas.add(getResStrById(R.string.indicator_face_list));
        mDatas.add(getResStrById(R.string.indicator_subscribe));

        CommonNavigator commonNavigator=new CommonNavigator(this);
        // Adjust mode gives each title an equal share of the width rather than a scrolling row;
        // the 0.5 pivot keeps the selected title centred when scrolling is used.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a call before mDatas exists; in this flow it is filled before the
                // adapter is attached.
                return mDatas==null?0:mDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView=new ColorTransitionPagerTitleView(context);
                // The normal and selected colors are mixed according to scroll progress, which
                // arrives through the forwarded onPageScrolled calls.
                colorTransitionPagerTitleView.setText(mDatas.get(index));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_33));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.bottombar_text));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping title 0 calls setCurrentItem(0); the pager then scrolls and
                        // reports back through PageChangeListener, updating the strip.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator bar is drawn under the titles, so the selected page is shown only
                // by title color.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }
    //**************************************************inner class**********************************************
    private class PageChangeListener implements ViewPager.OnPageChangeListener{

        /**
         * The pager's scroll, select and state callbacks are forwarded to the MagicIndicator as
         * they are, which keeps its title colors in step with the swipe.
         */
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

    /**
     * Wraps the fragment list it is given; because FragmentPagerAdapter keeps created fragments in
     * the FragmentManager, getItem runs only for positions not yet created.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;
        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList=list;
        }
        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager, which stays below getCount(), so the list lookup
            // stays in range.
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
