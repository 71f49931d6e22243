package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Stand-in for MagicIndicator's CommonNavigatorAdapter: the titles (and indicator) of a navigator. */
public abstract class CommonNavigatorAdapter {

	public abstract int getCount();

	public abstract IPagerTitleView getTitleView(Context context, int index);

	/** The bar under the titles; the callers draw none and return null. */
	public abstract IPagerIndicator getIndicator(Context context);
}
