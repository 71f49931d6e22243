/*
 * Holds three Strings, prepayid, partnerId and jsParam, directly on the response rather than in a
 * nested entity; each has a plain setter and getter and stays null until set.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class WxResponse extends BaseResponse {

	private String prepayid;

	private String partnerId;

	private String jsParam;

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getJsParam() {
		return jsParam;
	}

	public void setJsParam(String jsParam) {
		this.jsParam = jsParam;
	}
}
