/*
 * Drops the view from 250dp above with overshoot, fading it in.
 */
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.flyco.animation.BaseAnimatorSet;

/** Stand-in for FlycoAnimation's BounceTopEnter: the view drops in from above and bounces. */
public class BounceTopEnter extends BaseAnimatorSet {

	@Override
	public void setAnimation(View view) {
		float from = -250 * view.getResources().getDisplayMetrics().density;
		ObjectAnimator drop = ObjectAnimator.ofFloat(view, "translationY", from, 0).setDuration(500);
		drop.setInterpolator(new OvershootInterpolator());
		animatorSet.playTogether(drop, ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(300));
	}
}
