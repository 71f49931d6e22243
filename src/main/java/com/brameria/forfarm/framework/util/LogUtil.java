/*
 * Writes debug and error logs under one tag. A null message is logged as the text "null".
 */
package com.brameria.forfarm.framework.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "forfarm";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void logError(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
