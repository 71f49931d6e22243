/*
 * Holds payment data in a nested ReturnDataEntity with five String fields (tn, payinfo, prepayid,
 * partnerId, jsParam), plus a count. Every field is a plain property with no checks, so any field
 * left unset stays null and callers must test for null before using it.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class UnionpayResponse extends BaseResponse {
	private ReturnDataEntity returnData;
	private int totalDataCount;

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public void setTotalDataCount(int totalDataCount) {
		this.totalDataCount = totalDataCount;
	}

	public ReturnDataEntity getReturnData() {
		return this.returnData;
	}

	public int getTotalDataCount() {
		return this.totalDataCount;
	}

	/**
	 * Holds prepayid, partnerId and jsParam under the same names that WxResponse keeps at its top
	 * level, so code reading this response must look inside the nested entity instead.
	 */
	public static class ReturnDataEntity {
		private String tn;
		private String payinfo;
		private String prepayid;
		private String partnerId;
		private String jsParam;

		public void setTn(String tn) {
			this.tn = tn;
		}

		public String getTn() {
			return this.tn;
		}

		public String getPayinfo() {
			return payinfo;
		}

		public void setPayinfo(String payinfo) {
			this.payinfo = payinfo;
		}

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
}
