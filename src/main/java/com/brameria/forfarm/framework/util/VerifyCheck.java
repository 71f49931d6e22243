package com.brameria.forfarm.framework.util;

public class VerifyCheck {

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isMobilePhoneVerify(String phone) {
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/** 6 to 16 letters or digits. */
	public static boolean isPswVerify(String psw) {
		return psw != null && psw.matches("[A-Za-z0-9]{6,16}");
	}
}
