/*
 * Keeps at most one loading dialog in a static field, and showing a new one first dismisses the
 * old one.
 */
package com.brameria.forfarm.framework.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog; dismissing it again does nothing.
 */
public class DialogUtil {
	private static ProgressDialog dialog;

	public static void loadingDialog(Activity activity) {
		dismissDialog();
		// Nothing is shown for an activity that is already closing.
		if (activity.isFinishing()) {
			return;
		}
		dialog = new ProgressDialog(activity);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Cleared even when the dialog was not showing, so the static field stops holding the
		// dialog and its activity.
		dialog = null;
	}
}
