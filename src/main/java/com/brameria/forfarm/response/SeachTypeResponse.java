/*
 * Holds a list of strings, a count and a boolean selection flag, each behind a plain setter and
 * getter; the list is stored by reference, and isSelect stays false until setIsSelect(true) is
 * called.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class SeachTypeResponse extends BaseResponse {

	private int totalCount;
	private List<String> returnData;
	private boolean isSelect;

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(List<String> returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public List<String> getReturnData() {
		return this.returnData;
	}

}
