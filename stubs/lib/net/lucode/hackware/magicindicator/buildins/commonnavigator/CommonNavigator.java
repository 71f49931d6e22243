package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views. In adjust
 * mode the titles share the width equally; otherwise the row scrolls sideways and keeps the
 * selected title at the scroll pivot (a fraction of the width). The selected title takes its
 * selected colour, blending into the next one while the pager turns.
 */
public class CommonNavigator extends FrameLayout {
	private boolean mAdjustMode;
	private float mScrollPivotX = 0.5f;
	private HorizontalScrollView mScrollView;
	private LinearLayout mTitleContainer;
	private final List<IPagerTitleView> mTitles = new ArrayList<>();

	public CommonNavigator(Context context) {
		super(context);
	}

	public void setAdjustMode(boolean is) {
		mAdjustMode = is;
	}

	public void setScrollPivotX(float scrollPivotX) {
		mScrollPivotX = scrollPivotX;
	}

	/** Builds the row from the adapter's titles and selects the first. */
	public void setAdapter(CommonNavigatorAdapter adapter) {
		removeAllViews();
		mTitles.clear();
		mScrollView = null;
		mTitleContainer = new LinearLayout(getContext());
		for (int i = 0; i < adapter.getCount(); i++) {
			IPagerTitleView title = adapter.getTitleView(getContext(), i);
			mTitles.add(title);
			mTitleContainer.addView((View) title, mAdjustMode
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		if (mAdjustMode) {
			addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		} else {
			mScrollView = new HorizontalScrollView(getContext());
			mScrollView.setHorizontalScrollBarEnabled(false);
			mScrollView.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		onPageSelected(0);
	}

	/** Blends the two titles the pager is turning between. */
	public void onPageScrolled(int position, float positionOffset) {
		for (int i = 0; i < mTitles.size(); i++) {
			mTitles.get(i).setSelectedFraction(i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0);
		}
	}

	public void onPageSelected(int position) {
		for (int i = 0; i < mTitles.size(); i++) {
			mTitles.get(i).setSelectedFraction(i == position ? 1 : 0);
		}
		if (mScrollView != null && position < mTitles.size()) {
			View title = (View) mTitles.get(position);
			mScrollView.smoothScrollTo((int) (title.getLeft() + title.getWidth() / 2f - mScrollView.getWidth() * mScrollPivotX), 0);
		}
	}
}
