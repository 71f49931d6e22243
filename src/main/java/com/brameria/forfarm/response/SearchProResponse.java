/*
 * Wraps a list of HotSaleBean items and a count; the list is stored and returned as the same
 * reference, so edits made through getReturnData() show up in this object, and it is null until
 * set.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class SearchProResponse extends BaseResponse {

	private int totalCount;
	private List<HotSaleBean> returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(List<HotSaleBean> returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public List<HotSaleBean> getReturnData() {
		return this.returnData;
	}
}
