package com.brameria.forfarm.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.forfarm.framework.application.SoftApplication;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests do on screens: read texts, click, answer dialogs. */
class OrderScreens {

	static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Clicks as a user does. ButterKnife drops a click until the one before it has been idled
	 * away, and a test that ended without idling leaves it so; this starts from a clean state.
	 */
	static void click(View view) throws ReflectiveOperationException {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity activity, int id) throws ReflectiveOperationException {
		click(activity.findViewById(id));
	}

	/**
	 * Waits until no request of the app is on its way and every answer has been handled. Some
	 * screens send two requests side by side, so one answer alone does not say they are done.
	 */
	static void settle() throws Exception {
		Field field = SoftApplication.class.getDeclaredField("okHttpClient");
		field.setAccessible(true);
		Dispatcher dispatcher = ((OkHttpClient) field.get(SoftApplication.softApplication)).dispatcher();
		do {
			waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
			shadowOf(Looper.getMainLooper()).idle();
		} while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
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
