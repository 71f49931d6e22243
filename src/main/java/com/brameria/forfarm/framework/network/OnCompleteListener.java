package com.brameria.forfarm.framework.network;

import android.app.Activity;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * Answers one request on the main thread. onSuccessed runs when the server answered, with a null
 * result when the body could not be parsed; onCompleted runs after every outcome, a failed
 * connection included, with a null result and body then.
 */
public abstract class OnCompleteListener<T extends BaseResponse> {
	protected Activity activity;

	public OnCompleteListener(Activity activity) {
		this.activity = activity;
	}

	public abstract void onSuccessed(T result, String resultString);

	public void onCompleted(T result, String resultString) {
	}
}
