/*
 * Response bean holding the farmer's own record: real name, mobile number, land area and address,
 * all kept as text.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * 贷款申请--农户本人信息（用于预填申请表）
 */
public class PublishLoanResponse extends BaseResponse {
	/**
	 * Null when the reply has no record, so check it before reading any of the fields.
	 */
	private AtBasisFarmerinfoEntity atBasisFarmerinfo;

	/**
	 * Exposes result, a field inherited from BaseResponse, through a boolean getter.
	 */
	public boolean isResult() {
		return result;
	}

	public AtBasisFarmerinfoEntity getAtBasisFarmerinfo() {
		return atBasisFarmerinfo;
	}

	public void setAtBasisFarmerinfo(AtBasisFarmerinfoEntity atBasisFarmerinfo) {
		this.atBasisFarmerinfo = atBasisFarmerinfo;
	}

	public static class AtBasisFarmerinfoEntity {
		private String realName;
		private String mobile;
		/**
		 * The land area as text. It must be parsed before any arithmetic.
		 */
		private String landArea;
		private String address;

		public String getRealName() {
			return realName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getLandArea() {
			return landArea;
		}

		public void setLandArea(String landArea) {
			this.landArea = landArea;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}
}
