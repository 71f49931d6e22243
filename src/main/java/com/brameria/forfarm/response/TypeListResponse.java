/*
 * Holds a list of CatalogTypebean entries and a count as plain properties; the count is set
 * separately and is not derived from the list's size, and the list is null until set.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.CatalogTypebean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class TypeListResponse extends BaseResponse {

	private List<CatalogTypebean> returnData;
	private int totalCount;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(List<CatalogTypebean> returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public List<CatalogTypebean> getReturnData() {
		return this.returnData;
	}

}
