/*
 * Lazily created singleton over one private preference file, which it opens again from the
 * application context on every call. Each setter writes with apply, which saves in the background
 * while later reads in the process see the new value at once. Strings default to empty, the
 * first-login flag defaults to true and the login flags default to false. User info is stored as
 * raw JSON and parsed again on each read.
 */
package com.brameria.forfarm.framework.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.brameria.forfarm.framework.application.SoftApplication;
import com.brameria.forfarm.framework.bean.UserInfo;

/**
 * The app's one preference store: tokens, phone numbers, login flags and the user's info.
 */
public class SharedPrefHelper {
	private static final String SP_NAME = "forfarm";
	private static final String TOKEN = "token";
	private static final String PHONE_NUMBER = "phoneNumber";
	private static final String FARM_TOKEN = "farmToken";
	private static final String FARM_PHONE = "farmPhone";
	private static final String FARM_NAME = "farmName";
	private static final String FIRST_LOGIN = "firstlogin";
	private static final String IS_LOGIN = "isLogin";
	private static final String IS_FARM_LOGIN = "isFarmLogin";
	private static final String USER_INFO = "userInfo";

	private static SharedPrefHelper sharedPrefHelper;

	private SharedPrefHelper() {
	}

	/**
	 * The helper has no fields, so it makes no difference which instance a caller gets.
	 */
	public static SharedPrefHelper getInstance() {
		if (sharedPrefHelper == null) {
			sharedPrefHelper = new SharedPrefHelper();
		}
		return sharedPrefHelper;
	}

	private SharedPreferences sp() {
		// Needs SoftApplication.onCreate to have run, since the application is read from its
		// static field.
		return SoftApplication.softApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public String getToken() {
		return sp().getString(TOKEN, "");
	}

	public void setToken(String token) {
		sp().edit().putString(TOKEN, token).apply();
	}

	public String getPhoneNumber() {
		return sp().getString(PHONE_NUMBER, "");
	}

	public void setPhoneNumber(String phoneNumber) {
		sp().edit().putString(PHONE_NUMBER, phoneNumber).apply();
	}

	public String getFarmToken() {
		return sp().getString(FARM_TOKEN, "");
	}

	public void setFarmToken(String farmToken) {
		sp().edit().putString(FARM_TOKEN, farmToken).apply();
	}

	public String getFarmPhone() {
		return sp().getString(FARM_PHONE, "");
	}

	public void setFarmPhone(String farmPhone) {
		sp().edit().putString(FARM_PHONE, farmPhone).apply();
	}

	public String getFarmName() {
		return sp().getString(FARM_NAME, "");
	}

	public void setFarmName(String farmName) {
		sp().edit().putString(FARM_NAME, farmName).apply();
	}

	/** True until the guide has been seen. */
	public boolean isFirstlogin() {
		return sp().getBoolean(FIRST_LOGIN, true);
	}

	public void setFirstlogin(boolean firstlogin) {
		sp().edit().putBoolean(FIRST_LOGIN, firstlogin).apply();
	}

	public boolean isLogin() {
		return sp().getBoolean(IS_LOGIN, false);
	}

	public void setLogin(boolean isLogin) {
		sp().edit().putBoolean(IS_LOGIN, isLogin).apply();
	}

	public boolean isFarmLogin() {
		return sp().getBoolean(IS_FARM_LOGIN, false);
	}

	public void setFarmLogin(boolean isFarmLogin) {
		sp().edit().putBoolean(IS_FARM_LOGIN, isFarmLogin).apply();
	}

	public void setUserInfo(String userInfoJson) {
		// Stores the answer text unchanged; getUserInfo does the parsing.
		sp().edit().putString(USER_INFO, userInfoJson).apply();
	}

	/**
	 * The stored user info; an empty one before any login, so callers can always read its
	 * returnData.
	 */
	public UserInfo getUserInfo() {
		UserInfo userInfo = null;
		try {
			// Malformed JSON is caught and logged; either way a null result falls through to the
			// defaults below.
			userInfo = JSON.parseObject(sp().getString(USER_INFO, null), UserInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		// returnData is also filled in when the stored JSON had none, so getReturnData on the
		// result is never null.
		if (userInfo.getReturnData() == null) {
			userInfo.setReturnData(new UserInfo.ReturnDataEntity());
		}
		return userInfo;
	}
}
