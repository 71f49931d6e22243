/*
 * Runs a two-page planting screen: a ViewPager holds a plan-list fragment and an add-plan
 * fragment, and a MagicIndicator above it shows one colour-changing title per page. initView
 * depends on setContentLayout having run first, because viewpager and magic_indicator are only set
 * once ButterKnife binds the inflated layout. Pager scroll events are passed to the indicator, and
 * tapping a title moves the pager, so tabs and pages stay in step. The title bar's left button
 * opens NavigationActivity with a slide transition.
 */
package com.brameria.forfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.fragment.AddPlantPlanFragment;
import com.brameria.forfarm.fragment.PlantPlanListFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainPlantActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Kept as fields as well as handed to the adapter; position 0 is the plan list and position 1
     * the add-plan page.
     */
    PlantPlanListFragment planListFragment;
    AddPlantPlanFragment addPlantPlanFragment;
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * Tab titles by page index. The entry at index i labels pager page i, so this list must keep
     * the same order and count as the fragment list.
     */
    private List<String> mDatas;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_main_plant);
        setStatusBarTextColor(this, 1);
        setTranslucentStatus(R.color.titlebar_bg);
        setMyTitle(this, getString(R.string.title_main_farm), "", R.mipmap.icon_navigation_farm, "", 0);
        // Binding has to follow setContentView, since it looks up the ids in the layout that call
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        planListFragment = new PlantPlanListFragment();
        addPlantPlanFragment = new AddPlantPlanFragment();
        // The order of these adds fixes the page positions that setCurrentItem and the tab indexes
        // refer to.
        fragmentList.add(planListFragment);
        fragmentList.add(addPlantPlanFragment);

        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(mMyPagerAdapter);
        viewpager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive once created, so swiping
        // back and forth does not rebuild either page's view.
        viewpager.setOffscreenPageLimit(2);
        // Added before setMagicIndicator attaches the navigator, but scroll callbacks only come
        // from user swipes or setCurrentItem after setup.
        viewpager.addOnPageChangeListener(new PageChangeListener());

        setMagicIndicator();
    }


    @Override
    public void onNetChanged(boolean isConnected, boolean isWifi) {

    }

    /**
     * Passes each pager callback on unchanged, including the fractional offset during a drag, so
     * the title colours blend as the page moves.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            magic_indicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            magic_indicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Serves fragments by position from the list it was given. It keeps that same list object, so
     * getCount is its size: 2 pages from initView.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
    private void setMagicIndicator(){
        // Titles are added in fragment order: plant_plan labels page 0 and add_plant_plan labels
        // page 1.
        mDatas = new ArrayList<>();
        mDatas.add(getResStrById(R.string.plant_plan));
        mDatas.add(getResStrById(R.string.add_plant_plan));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 自适应模式和平铺模式
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard yields zero tabs if the titles are not set; here mDatas is filled
                // before the adapter is attached.
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDatas.get(index));
                // The title colour shifts between the normal and selected colours as the pager
                // offset changes.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_33));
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
                // Returning null draws no underline; only the title colour marks the current page.
                return null;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.titlebar_left)
    @Override
    public void onClick(View v) {
        // Only titlebar_left is handled; any other id falls through and does nothing.
        switch (v.getId()){
            case R.id.titlebar_left:
                Intent intent = new Intent(MainPlantActivity.this, NavigationActivity.class);
                intent.putExtra("fromType",1);
                startActivity(intent);
                // Called right after startActivity so the two slide animations replace the default
                // transition for this launch.
                overridePendingTransition(R.anim.in_to_left,R.anim.out_to_left);
                break;
        }
    }
}
