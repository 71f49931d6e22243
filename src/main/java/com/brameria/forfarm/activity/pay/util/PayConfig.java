package com.brameria.forfarm.activity.pay.util;

/**
 * 支付配置: the WeChat app id the payment screen registers with.
 */
public class PayConfig {
	public static String APP_ID = "wxforfarm";
}
