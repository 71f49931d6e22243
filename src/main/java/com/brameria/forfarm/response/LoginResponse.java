/*
 * Carries a count and a single String returnData, unlike the list or entity payloads of the other
 * responses; both are plain set-and-get values.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class LoginResponse extends BaseResponse {

	private int totalCount;
	private String returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(String returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getReturnData() {
		return returnData;
	}

}
