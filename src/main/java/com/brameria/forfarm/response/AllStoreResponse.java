/*
 * Carries a total count and a list of ShopListBean items on top of what BaseResponse holds; each
 * getter returns exactly what its setter stored.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.ShopListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class AllStoreResponse extends BaseResponse {

	private int totalCount;
	private List<ShopListBean> returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(List<ShopListBean> returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * Returns the stored list itself rather than a copy, so edits through it change this response;
	 * it is null until setReturnData runs.
	 */
	public List<ShopListBean> getReturnData() {
		return returnData;
	}

}
