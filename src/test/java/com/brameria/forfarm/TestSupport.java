package com.brameria.forfarm;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background work, and logs in without the login screen. */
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
}
