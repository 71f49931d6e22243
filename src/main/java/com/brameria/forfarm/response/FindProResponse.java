/*
 * Wraps a HotSaleBean product list one level down inside a ReturnDataEntity, with a separate
 * totalDataCount alongside it.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class FindProResponse extends BaseResponse {

	private ReturnDataEntity returnData;
	private int totalDataCount;

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public void setTotalDataCount(int totalDataCount) {
		this.totalDataCount = totalDataCount;
	}

	public ReturnDataEntity getReturnData() {
		return returnData;
	}

	public int getTotalDataCount() {
		return totalDataCount;
	}

	public static class ReturnDataEntity {

		/**
		 * Callers reach this list as getReturnData().getProList() and must check both
		 * getReturnData() and the list itself for null.
		 */
		private List<HotSaleBean> proList;

		public void setProList(List<HotSaleBean> proList) {
			this.proList = proList;
		}

		public List<HotSaleBean> getProList() {
			return proList;
		}

	}

}
