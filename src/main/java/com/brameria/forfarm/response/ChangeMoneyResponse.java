/*
 * Wraps a single ReturnDataEntity that holds a money total as text, plus an integer
 * totalDataCount.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class ChangeMoneyResponse extends BaseResponse {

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
		 * Kept as a String, so a caller must parse it before doing arithmetic; if returnData
		 * itself is null there is no total to read.
		 */
		private String totalMoney;

		public void setTotalMoney(String totalMoney) {
			this.totalMoney = totalMoney;
		}

		public String getTotalMoney() {
			return totalMoney;
		}
	}

}
