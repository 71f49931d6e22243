package com.brameria.forfarm.activity.pay.util;

import java.util.Map;

/**
 * 支付宝支付结果: the map PayTask.payV2 answers, read by its keys resultStatus and result.
 * resultStatus "9000" means paid.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
