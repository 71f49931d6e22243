package com.brameria.forfarm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background work, logs in without the login screen, and acts on screens. */
public class TestSupport {

	/** Runs the paused main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting");
	}

	/**
	 * Waits until no request of the app is on its way and every answer has been handled. Some
	 * screens send two requests side by side, so one answer alone does not say they are done; and
	 * a test ends with it, so that no answer reaches the next test.
	 */
	public static void settle() throws Exception {
		Dispatcher dispatcher = SoftApplication.softApplication.getOkHttpClient().dispatcher();
		do {
			waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
			shadowOf(Looper.getMainLooper()).idle();
		} while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
	}

	/** Leaves the app logged in as the seeded mall user, as the login screen does. */
	public static void loginUser(StubServer server, String account) {
		JSONObject user = (JSONObject) server.store.find("users", "userName", account).clone();
		user.remove("password");
		JSONObject userInfo = new JSONObject();
		userInfo.put("code", "0");
		userInfo.put("returnData", user);
		SharedPrefHelper.getInstance().setToken(server.sessions.loginUser(account));
		SharedPrefHelper.getInstance().setPhoneNumber(account);
		SoftApplication.softApplication.setUserInfo(userInfo.toJSONString());
		SoftApplication.softApplication.setLoginStatus(true);
	}

	/** Leaves the app logged in as the seeded farmer, as the farm login does. */
	public static void loginFarmer(StubServer server, String username) {
		SharedPrefHelper.getInstance().setFarmToken(server.sessions.loginFarmer(username));
		SoftApplication.softApplication.setFarmLoginStatus(true);
	}

	/**
	 * Clicks as a user does. ButterKnife drops a click until the one before it has been idled
	 * away, and a test that ended without idling leaves it so; this starts from a clean state.
	 */
	public static void click(View view) {
		try {
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	/** Sets the date picker just opened to this date (month from 0) and confirms it. */
	public static void pickDate(int year, int month, int dayOfMonth) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, dayOfMonth);
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen's fragment of that type, or null. */
	public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		return null;
	}

	/** The first text view under root that shows the text, or null. */
	public static TextView withText(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Flings the list towards its end and lets it come to rest. */
	public static void flingToEnd(RecyclerView list) {
		list.fling(0, 20000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}
}
