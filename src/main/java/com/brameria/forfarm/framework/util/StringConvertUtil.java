package com.brameria.forfarm.framework.util;

public class StringConvertUtil {

	/** The number in the text, or 0 when there is none. */
	public static int parseStringToInteger(String str) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
