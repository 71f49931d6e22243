package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** Stand-in for FlycoAnimation's SlideBottomExit: the view slides down and fades out. */
public class SlideBottomExit extends BaseAnimatorSet {

	@Override
	public void setAnimation(View view) {
		float to = 250 * view.getResources().getDisplayMetrics().density;
		animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, to).setDuration(300),
				ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(300));
	}
}
