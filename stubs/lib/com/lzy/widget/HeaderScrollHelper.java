package com.lzy.widget;

import android.view.View;

/** Stand-in for HeaderViewPager's HeaderScrollHelper: holds the page contract. */
public class HeaderScrollHelper {

	/** A page under a HeaderViewPager; its scrollable view decides when the header may come back. */
	public interface ScrollableContainer {
		View getScrollableView();
	}
}
