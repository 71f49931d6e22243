package com.flyco.dialog.listener;

/** Stand-in for FlycoDialog's OnBtnClickL: hears a click on one of a dialog's buttons. */
public interface OnBtnClickL {
	void onBtnClick();
}
