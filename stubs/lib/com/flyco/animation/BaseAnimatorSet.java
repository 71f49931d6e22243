package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Stand-in for FlycoAnimation's BaseAnimatorSet: a subclass fills {@link #animatorSet}
 * (an android.animation.AnimatorSet) for a view in setAnimation; the dialogs play it.
 */
public abstract class BaseAnimatorSet {
	protected AnimatorSet animatorSet = new AnimatorSet();

	public abstract void setAnimation(View view);

	/** Fills a fresh set for the view and starts it; the listener, when given, hears its end. */
	public void playOn(View view, Animator.AnimatorListener listener) {
		animatorSet = new AnimatorSet();
		setAnimation(view);
		if (listener != null)
			animatorSet.addListener(listener);
		animatorSet.start();
	}
}
