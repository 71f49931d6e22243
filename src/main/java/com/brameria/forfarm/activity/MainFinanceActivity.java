/*
 * Finance screen with two pages, a list fragment and an apply fragment, inside a header view pager
 * with a title strip. The header must scroll whichever fragment is on screen, and three paths keep
 * that true: tab clicks, page selection in PageChangeListener, and MyPagerAdapter.instantiateItem,
 * which also refreshes the fragment fields. The title strip is not linked to the pager on its own,
 * so PageChangeListener forwards every scroll event to it. Page order, title order and every
 * position check share the rule that 0 is the list and any other index is the apply page.
 */
package com.brameria.forfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brameria.forfarm.R;
import com.brameria.forfarm.fragment.FinanceApplyFragment;
import com.brameria.forfarm.fragment.FinanceListFragment;
import com.brameria.forfarm.framework.activity.BaseActivity;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**金融资金主界面*/
public class MainFinanceActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.my_hvp)
	HeaderViewPager myHvp;

	/**
	 * The tab clicks and the page listener read these to choose the header's scroll container;
	 * MyPagerAdapter.instantiateItem reassigns them.
	 */
	private FinanceListFragment mListFrag;
	private FinanceApplyFragment mApplyFrag;
	/**
	 * Tab titles in page order: finance_list at 0, finance_apply at 1.
	 */
	private List<String> mDatas;
	private MyPagerAdapter mMyPagerAdapter;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_main_finance);
		setStatusBarTextColor(this, 1);
		setTranslucentStatus(R.color.titlebar_bg);
		setMyTitle(this, getString(R.string.title_main_fianance) , "", R.mipmap.icon_navigation_farm, "", 0);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		List<Fragment> fragmentList = new ArrayList<Fragment>();
        mApplyFrag = new FinanceApplyFragment();
        mListFrag = new FinanceListFragment();
        // The list fragment must stay at index 0 and the apply fragment at 1, because every
        // position check in this class treats 0 as the list and anything else as the apply page.
        fragmentList.add(mListFrag);
        fragmentList.add(mApplyFrag);
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(mMyPagerAdapter);
		viewpager.setCurrentItem(0);
		// A limit of 2 covers both pages, so the pager keeps both fragments alive while either one
		// is shown.
		viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new PageChangeListener());
		setMagicIndicator();
		// Starts the header on the list fragment, matching page 0 set above.
		myHvp.setCurrentScrollableContainer(mListFrag);
	}

	private void setMagicIndicator() {
		mDatas = new ArrayList<>();
		mDatas.add(getResStrById(R.string.finance_list));
		mDatas.add(getResStrById(R.string.finance_apply));
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the titles over the indicator's width instead of letting them
		// scroll; the pivot of 0.5 centres the selected title when scrolling applies.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setScrollPivotX(0.5f);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// Returns 0 while mDatas is null, so the navigator then shows no titles.
				return mDatas == null ? 0 : mDatas.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setText(mDatas.get(index));
				// Unselected titles use black_33 and the selected one bottombar_text; the title
				// view blends between them as the page scrolls.
				colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_33));
				colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.bottombar_text));
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Index 0 hands header scrolling to the list fragment, and any other index
						// to the apply fragment. Swipes hand it over in PageChangeListener.
						viewpager.setCurrentItem(index);
						if (index == 0) {
                            myHvp.setCurrentScrollableContainer(mListFrag);
                        } else {
                            myHvp.setCurrentScrollableContainer(mApplyFrag);
                        }
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// Returning null draws no indicator line, so selection shows only through the
				// title colors.
				return null;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	@OnClick({R.id.titlebar_left})
	@Override
	public void onClick(View v) {
		// Only the left title bar button is handled; it opens NavigationActivity with fromType 1,
		// and overridePendingTransition applies the left slide only because it runs right after
		// startActivity.
		switch (v.getId()) {
        case R.id.titlebar_left:
            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("fromType", 1);
            startActivity(intent);
            this.overridePendingTransition(R.anim.in_to_left, R.anim.out_to_left);
            break;

        default:
            break;
		}

	}

	/**
	 * Serves a fixed list of fragments by position; getCount is the list size, two here.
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager hands back the restored fragments, not the ones made in
            // initView, so the fields and the header follow the ones on screen.
            Object fragment = super.instantiateItem(container, position);
            // The casts hold only while initView keeps the list fragment at 0 and the apply
            // fragment at 1.
            if (position == 0) {
                mListFrag = (FinanceListFragment) fragment;
            } else {
                mApplyFrag = (FinanceApplyFragment) fragment;
            }
            // Only the page currently shown takes over header scrolling, so building the
            // off-screen page does not take it away.
            if (position == viewpager.getCurrentItem()) {
                myHvp.setCurrentScrollableContainer(position == 0 ? mListFrag : mApplyFrag);
            }
            return fragment;
        }

    }

	/**
	 * Forwards every pager event to magicIndicator so the titles follow swipes as well as taps.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			magicIndicator.onPageSelected(position);
			// Position 0 gives header scrolling to the list fragment, and any other position gives
			// it to the apply fragment.
			myHvp.setCurrentScrollableContainer(position == 0 ? mListFrag : mApplyFrag);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			magicIndicator.onPageScrollStateChanged(state);
		}

	}

}
