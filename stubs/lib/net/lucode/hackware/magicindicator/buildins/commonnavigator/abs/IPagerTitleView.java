package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerTitleView: a title view of a navigator (a View). */
public interface IPagerTitleView {

	/** How far this title is selected: 1 selected, 0 not, between while the pager turns. */
	void setSelectedFraction(float fraction);
}
