package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Stand-in for MagicIndicator's MagicIndicator: shows its navigator (the row of titles) and passes
 * on the pager's page events, which the screen's own page listener hands it.
 */
public class MagicIndicator extends FrameLayout {
	private CommonNavigator mNavigator;

	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNavigator(CommonNavigator navigator) {
		removeAllViews();
		mNavigator = navigator;
		addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mNavigator != null)
			mNavigator.onPageScrolled(position, positionOffset);
	}

	public void onPageSelected(int position) {
		if (mNavigator != null)
			mNavigator.onPageSelected(position);
	}

	/** The titles follow the scroll offsets and the selection, so the state changes nothing. */
	public void onPageScrollStateChanged(int state) {
	}
}
