package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Stand-in for FlycoDialog's BottomBaseDialog: a full-width dialog at the bottom of the screen
 * whose content is the subclass's onCreateView(), set up by its setUiBeforShow(). When an
 * animateView is given, the subclass's window animations play on it as the dialog shows and
 * closes.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
	protected Context mContext;
	protected DisplayMetrics mDisplayMetrics;
	private View mAnimateView;

	public BottomBaseDialog(Context context, View animateView) {
		super(context);
		mContext = context;
		mDisplayMetrics = context.getResources().getDisplayMetrics();
		mAnimateView = animateView;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public BottomBaseDialog(Context context) {
		this(context, null);
	}

	public abstract View onCreateView();

	public abstract void setUiBeforShow();

	protected abstract BaseAnimatorSet getWindowInAs();

	protected abstract BaseAnimatorSet getWindowOutAs();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setUiBeforShow();
	}

	@Override
	public void show() {
		super.show();
		if (mAnimateView != null)
			getWindowInAs().playOn(mAnimateView, null);
	}

	@Override
	public void dismiss() {
		if (mAnimateView != null && isShowing())
			getWindowOutAs().playOn(mAnimateView, null);
		super.dismiss();
	}
}
