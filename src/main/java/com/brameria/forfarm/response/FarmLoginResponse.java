/*
 * Login reply bean that adds a token and a user name to the base response.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

/** 农户登录: the farm token and the farmer's name. */
public class FarmLoginResponse extends BaseResponse {

	private String token;
	private String userName;

	/**
	 * Exposes result, a field inherited from BaseResponse, through a boolean getter.
	 */
	public boolean isResult() {
		return result;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
