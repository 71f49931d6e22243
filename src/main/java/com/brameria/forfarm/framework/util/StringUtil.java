package com.brameria.forfarm.framework.util;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotNull(String str) {
		return !isNullOrEmpty(str);
	}

	/** The text to show: an empty string for null. */
	public static String isNotToEmpty(String str) {
		return str == null ? "" : str;
	}
}
