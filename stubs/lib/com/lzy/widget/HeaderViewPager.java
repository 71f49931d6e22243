package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for HeaderViewPager: a vertical LinearLayout whose first child is a header that
 * scrolls away as the user scrolls up, leaving the children below it the whole height. The
 * header comes back on a downward scroll only once the current page's scrollable view is at its
 * top.
 */
public class HeaderViewPager extends LinearLayout {
	private HeaderScrollHelper.ScrollableContainer mScrollableContainer;
	private final int mTouchSlop;
	private int mMaxScroll;
	private float mLastY;

	public HeaderViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
		mScrollableContainer = scrollableContainer;
	}

	/** The children get the own height plus the header's, so the rest fills the view once it is gone. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View header = getChildAt(0);
		if (header == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
			return;
		mMaxScroll = header.getMeasuredHeight();
		int height = MeasureSpec.getSize(heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxScroll, MeasureSpec.EXACTLY));
		setMeasuredDimension(getMeasuredWidth(), height);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mLastY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = mLastY - ev.getY();
			if (Math.abs(dy) > mTouchSlop && canMove(dy)) {
				mLastY = ev.getY();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = mLastY - ev.getY();
			mLastY = ev.getY();
			if (canMove(dy))
				scrollBy(0, (int) dy);
		}
		return true;
	}

	/** Up while the header shows; down while it is partly gone and the page is at its top. */
	private boolean canMove(float dy) {
		if (dy > 0)
			return getScrollY() < mMaxScroll;
		View scrollable = mScrollableContainer == null ? null : mScrollableContainer.getScrollableView();
		return getScrollY() > 0 && (scrollable == null || !scrollable.canScrollVertically(-1));
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, Math.max(0, Math.min(y, mMaxScroll)));
	}
}
