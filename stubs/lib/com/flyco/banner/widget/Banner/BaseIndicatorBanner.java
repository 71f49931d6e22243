package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoBanner's BaseIndicatorBanner: pages through mDatas in a ViewPager, one page
 * per onCreateItemView(position), and after startScroll() moves on by itself every five seconds.
 * A bar at the bottom holds the page's title (onTitleSlect) and a row of dots marking the page
 * shown. Setters return the subclass, so they chain.
 */
@SuppressWarnings("unchecked")
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends RelativeLayout {
	private static final long DELAY = 5000;
	protected Context mContext;
	protected DisplayMetrics mDisplayMetrics;
	protected List<E> mDatas = new ArrayList<>();
	private ViewPager mViewPager;
	private LinearLayout mBar;
	private TextView mTvTitle;
	private LinearLayout mLlIndicators;
	private float mIndicatorWidth, mIndicatorHeight, mIndicatorGap, mIndicatorCornerRadius;
	private Class<? extends ZoomInEnter> mSelectAnimClass;
	private final Runnable mNextPage = new Runnable() {
		@Override
		public void run() {
			if (mDatas.size() > 1)
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
			postDelayed(this, DELAY);
		}
	};

	public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		mIndicatorWidth = mIndicatorHeight = dp(6);
		mIndicatorGap = dp(8);
		mIndicatorCornerRadius = dp(3);
		mViewPager = new ViewPager(context);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mBar = new LinearLayout(context);
		mBar.setGravity(Gravity.CENTER_VERTICAL);
		mBar.setPadding((int) dp(10), (int) dp(5), (int) dp(10), (int) dp(5));
		LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		barParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(mBar, barParams);
		mTvTitle = new TextView(context);
		mTvTitle.setTextColor(Color.WHITE);
		mTvTitle.setSingleLine();
		mBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		mLlIndicators = new LinearLayout(context);
		mLlIndicators.setGravity(Gravity.CENTER_VERTICAL);
		mBar.addView(mLlIndicators);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	/** The page for the item at position. */
	public abstract View onCreateItemView(int position);

	/** Fills the bar's title for the page at position; shows none unless overridden. */
	public void onTitleSlect(TextView tv, int position) {
	}

	public T setSource(List<E> list) {
		mDatas = list;
		return (T) this;
	}

	/** Builds the pages and dots from mDatas, shows the first page and starts turning pages. */
	public void startScroll() {
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mDatas.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = onCreateItemView(position);
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mLlIndicators.removeAllViews();
		for (int i = 0; i < mDatas.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) mIndicatorWidth, (int) mIndicatorHeight);
			params.leftMargin = i == 0 ? 0 : (int) mIndicatorGap;
			mLlIndicators.addView(new View(mContext), params);
		}
		select(0);
		removeCallbacks(mNextPage);
		postDelayed(mNextPage, DELAY);
	}

	public T setIndicatorWidth(float indicatorWidth) {
		mIndicatorWidth = dp(indicatorWidth);
		return (T) this;
	}

	public T setIndicatorHeight(float indicatorHeight) {
		mIndicatorHeight = dp(indicatorHeight);
		return (T) this;
	}

	public T setIndicatorGap(float indicatorGap) {
		mIndicatorGap = dp(indicatorGap);
		return (T) this;
	}

	public T setIndicatorCornerRadius(float indicatorCornerRadius) {
		mIndicatorCornerRadius = dp(indicatorCornerRadius);
		return (T) this;
	}

	/** The animation the dot of the page shown plays as it is selected. */
	public T setSelectAnimClass(Class<? extends ZoomInEnter> selectAnimClass) {
		mSelectAnimClass = selectAnimClass;
		return (T) this;
	}

	/** Padding of the bottom bar, in dp. */
	public T barPadding(float left, float top, float right, float bottom) {
		mBar.setPadding((int) dp(left), (int) dp(top), (int) dp(right), (int) dp(bottom));
		return (T) this;
	}

	public T setIndicatorShow(boolean isIndicatorShow) {
		mLlIndicators.setVisibility(isIndicatorShow ? VISIBLE : GONE);
		return (T) this;
	}

	private void select(int position) {
		for (int i = 0; i < mLlIndicators.getChildCount(); i++) {
			View dot = mLlIndicators.getChildAt(i);
			GradientDrawable drawable = new GradientDrawable();
			drawable.setCornerRadius(mIndicatorCornerRadius);
			drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
			dot.setBackground(drawable);
			// Unlike FlycoBanner, which creates an instance of the select animation class and
			// plays it on the dot, this stub never instantiates the class: it only scales the
			// selected dot to 1.5 when a class is set.
			float scale = i == position && mSelectAnimClass != null ? 1.5f : 1f;
			dot.animate().scaleX(scale).scaleY(scale).setDuration(300);
		}
		if (position < mDatas.size())
			onTitleSlect(mTvTitle, position);
	}

	private float dp(float value) {
		return value * mDisplayMetrics.density;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(mNextPage);
	}
}
