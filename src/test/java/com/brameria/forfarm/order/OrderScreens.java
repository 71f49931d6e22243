package com.brameria.forfarm.order;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import static com.brameria.forfarm.TestSupport.click;

/** What the order tests do on screens: read texts, click, answer dialogs. */
class OrderScreens {

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Clicks the button with this text in the dialog on screen. */
	static void press(String button) throws ReflectiveOperationException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(find((ViewGroup) dialog.getWindow().getDecorView(), button));
	}

	private static View find(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			View found = child instanceof ViewGroup ? find((ViewGroup) child, text)
					: child instanceof TextView && text.equals(text(child)) ? child : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
