/*
 * Process-wide singleton that holds the server address, one OkHttp client, a main-thread Handler
 * and the list of live activities, and passes login flags and user info through to
 * SharedPrefHelper. onCreate must run first, because it sets the static softApplication that other
 * classes read. A request posts its parameters as a form without blocking the caller and hands the
 * parsed answer back to the listener on the main thread. Activities are tracked through lifecycle
 * callbacks so that quit can finish them all.
 */
package com.brameria.forfarm.framework.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.bean.BaseResponse;
import com.brameria.forfarm.framework.bean.UserInfo;
import com.brameria.forfarm.framework.config.AppInfo;
import com.brameria.forfarm.framework.network.OnCompleteListener;
import com.brameria.forfarm.framework.network.Request;
import com.brameria.forfarm.framework.parser.BaseParser;
import com.brameria.forfarm.framework.spfs.SharedPrefHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class SoftApplication extends Application {
	/**
	 * Null until onCreate runs, so every reader depends on the application being created first.
	 */
	public static SoftApplication softApplication;
	public AppInfo appInfo;
	private OkHttpClient okHttpClient;
	private Handler mainHandler;
	/** The screens now open, so that quit can close them all. */
	private List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		softApplication = this;
		appInfo = new AppInfo();
		appInfo.serverAddress = getString(R.string.server_address);
		okHttpClient = new OkHttpClient();
		mainHandler = new Handler(Looper.getMainLooper());
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Screens are added on creation and removed on destruction, so the list holds the
				// activities that have not yet been destroyed.
				activities.add(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	/**
	 * Posts the request's parameters as a form, off the main thread, then parses the body and
	 * answers the listener on the main thread.
	 */
	public <T extends BaseResponse> void requestNetWork(Request request, final OnCompleteListener<T> onCompleteListener, final BaseParser<T> parser) {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, String> entry : request.getParams().entrySet()) {
			// Null values are skipped, so a parameter set to null is left out of the form rather
			// than sent empty.
			if (entry.getValue() != null) {
				form.add(entry.getKey(), entry.getValue());
			}
		}
		// The url is exactly what the operation's getOpt returns; no server address is added here.
		okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.getOpt().getOpt()).post(form.build()).build();
		okHttpClient.newCall(httpRequest).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// On failure only onCompleted runs, with a null result and a null body, and it is
				// posted to the main thread so listeners can touch views.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onCompleteListener.onCompleted(null, null);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read off the main thread. The HTTP status is not checked, so the
				// body of an error answer is parsed the same way.
				final String resultString = response.body().string();
				final T result = parser.parse(resultString);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// onSuccessed always runs before onCompleted, and both run in one posted
						// runnable.
						onCompleteListener.onSuccessed(result, resultString);
						onCompleteListener.onCompleted(result, resultString);
					}
				});
			}
		});
	}

	/** The app's one HTTP client, shared by every request, upload and download. */
	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

	public boolean isLogin() {
		return SharedPrefHelper.getInstance().isLogin();
	}

	public void setLoginStatus(boolean isLogin) {
		SharedPrefHelper.getInstance().setLogin(isLogin);
	}

	public boolean isFarmLogin() {
		return SharedPrefHelper.getInstance().isFarmLogin();
	}

	public void setFarmLoginStatus(boolean isFarmLogin) {
		SharedPrefHelper.getInstance().setFarmLogin(isFarmLogin);
	}

	/** Keeps the raw user-info answer; SharedPrefHelper.getUserInfo reads it back. */
	public void setUserInfo(String userInfoJson) {
		SharedPrefHelper.getInstance().setUserInfo(userInfoJson);
	}

	public UserInfo getUserInfo() {
		return SharedPrefHelper.getInstance().getUserInfo();
	}

	/** The version name, such as "1.0", which callers read as a number. */
	public String getAppVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The fallback "0" keeps callers that read the name as a number from failing.
			return "0";
		}
	}

	/** Closes every open screen. */
	public void quit() {
		// A copy is looped over, because finishing a screen leads the lifecycle callback to remove
		// it from activities.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}
}
