/*
 * Holds fixed Chinese user messages for busy-system, phone, password and password-mismatch errors,
 * shared as static string constants.
 */
package com.brameria.forfarm.framework.contant;

public class Constants {

	public static final String ERROR_SYS = "系统繁忙，请稍后再试";
	public static final String ERROR_PHONE = "请输入正确的手机号";
	/**
	 * Only states the 6–16 letters-or-digits rule; nothing here enforces it.
	 */
	public static final String ERROR_PSW = "密码为6-16位字母或数字";
	public static final String NO_PHONE = "请输入手机号";
	public static final String NO_PASSWORD = "请输入密码";
	public static final String NO_SAME_PSW = "两次输入的密码不一致";
}
