/*
 * Unlike MagicIndicator, where setting a colour only stores it, either setter here repaints at
 * once from the stored fraction.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a title whose text colour goes
 * from the normal to the selected colour as it is selected.
 */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
	private int mNormalColor;
	private int mSelectedColor;
	private float mFraction;

	public ColorTransitionPagerTitleView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setSingleLine();
		setTextSize(15);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
	}

	public void setNormalColor(int normalColor) {
		mNormalColor = normalColor;
		setSelectedFraction(mFraction);
	}

	public void setSelectedColor(int selectedColor) {
		mSelectedColor = selectedColor;
		setSelectedFraction(mFraction);
	}

	@Override
	public void setSelectedFraction(float fraction) {
		mFraction = fraction;
		setTextColor((Integer) new ArgbEvaluator().evaluate(fraction, mNormalColor, mSelectedColor));
	}
}
