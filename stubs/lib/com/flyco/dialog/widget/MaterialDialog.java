package com.flyco.dialog.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Stand-in for FlycoDialog's MaterialDialog: a message over a row of text buttons, in btnText
 * order from left to right. Each button calls the OnBtnClickL at its place in setOnBtnClickL, or
 * closes the dialog when it has none.
 */
public class MaterialDialog extends Dialog {
	private LinearLayout root;
	/**
	 * Unlike FlycoDialog's MaterialDialog, which shows a title above the content by default, this
	 * stub has no title view: only the content text and the button row are laid out.
	 */
	private TextView tvContent;
	private LinearLayout llBtns;
	private String[] btnTexts = {"取消", "确定"};
	private OnBtnClickL[] onBtnClickLs = {};
	private BaseAnimatorSet showAnim;
	private BaseAnimatorSet dismissAnim;
	private boolean dismissing;

	public MaterialDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
		root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(pad, pad, pad, pad / 2);
		tvContent = new TextView(context);
		tvContent.setTextColor(Color.parseColor("#383838"));
		tvContent.setTextSize(15);
		root.addView(tvContent);
		llBtns = new LinearLayout(context);
		llBtns.setGravity(Gravity.END);
		llBtns.setPadding(0, pad, 0, 0);
		root.addView(llBtns);
		setContentView(root, new ViewGroup.LayoutParams(
				(int) (context.getResources().getDisplayMetrics().widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public MaterialDialog content(String content) {
		tvContent.setText(content);
		return this;
	}

	public MaterialDialog btnText(String... btnTexts) {
		this.btnTexts = btnTexts;
		return this;
	}

	public MaterialDialog showAnim(BaseAnimatorSet showAnim) {
		this.showAnim = showAnim;
		return this;
	}

	public MaterialDialog dismissAnim(BaseAnimatorSet dismissAnim) {
		this.dismissAnim = dismissAnim;
		return this;
	}

	public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
		this.onBtnClickLs = onBtnClickLs;
	}

	@Override
	public void show() {
		llBtns.removeAllViews();
		int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
		for (int i = 0; i < btnTexts.length; i++) {
			final int index = i;
			TextView btn = new TextView(getContext());
			btn.setText(btnTexts[i]);
			btn.setTextColor(Color.parseColor("#468ED0"));
			btn.setTextSize(15);
			btn.setPadding(pad, pad, pad, pad);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (index < onBtnClickLs.length && onBtnClickLs[index] != null)
						onBtnClickLs[index].onBtnClick();
					else
						dismiss();
				}
			});
			llBtns.addView(btn);
		}
		super.show();
		if (showAnim != null)
			showAnim.playOn(root, null);
	}

	/** Plays the dismiss animation, if one is set, and closes the dialog at its end. */
	@Override
	public void dismiss() {
		if (dismissAnim == null || !isShowing()) {
			super.dismiss();
			return;
		}
		if (dismissing)
			return;
		dismissing = true;
		dismissAnim.playOn(root, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				dismissing = false;
				MaterialDialog.super.dismiss();
			}
		});
	}
}
