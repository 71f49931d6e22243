/*
 * Returns one finance application as an AtFinanceApplyEntity holding applicant details, four land
 * areas, an approval result and a state flag, alongside a public result flag.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class FinanceDetailsResponse extends BaseResponse {

	private AtFinanceApplyEntity atFinanceApply;
	/**
	 * result is public with no accessors and defaults to false, while atFinanceApply stays null
	 * until setAtFinanceApply runs, so check it before reading any field.
	 */
	public boolean result;

	public void setAtFinanceApply(AtFinanceApplyEntity atFinanceApply) {
		this.atFinanceApply = atFinanceApply;
	}

	public AtFinanceApplyEntity getAtFinanceApply() {
		return atFinanceApply;
	}

	/**
	 * Static nested, so an application entity can be created and filled without a
	 * FinanceDetailsResponse instance.
	 */
	public static class AtFinanceApplyEntity {
		private String id;
		private boolean isNewRecord;
		private String applicant;
		private String applyTime;
		/**
		 * The four areas are doubles defaulting to 0.0 and no total is computed here; summing them
		 * is left to the caller, for example 2.5 + 1.5 + 0.0 + 0.0 gives 4.0.
		 */
		private double cultivatedArea;
		private double bareArea;
		private double greenhouseArea;
		private double cattleArea;
		private String fullName;
		/**
		 * tel, address and fullName are kept as plain Strings with no format check.
		 */
		private String tel;
		private String address;
		/**
		 * approvalResult and stateFlag are ints defaulting to 0; this class gives no meaning to
		 * particular values.
		 */
		private int approvalResult;
		private int stateFlag;
		private String createTime;

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setApplicant(String applicant) {
			this.applicant = applicant;
		}

		public void setApplyTime(String applyTime) {
			this.applyTime = applyTime;
		}

		public void setCultivatedArea(double cultivatedArea) {
			this.cultivatedArea = cultivatedArea;
		}

		public void setBareArea(double bareArea) {
			this.bareArea = bareArea;
		}

		public void setGreenhouseArea(double greenhouseArea) {
			this.greenhouseArea = greenhouseArea;
		}

		public void setCattleArea(double cattleArea) {
			this.cattleArea = cattleArea;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setApprovalResult(int approvalResult) {
			this.approvalResult = approvalResult;
		}

		public void setStateFlag(int stateFlag) {
			this.stateFlag = stateFlag;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getId() {
			return id;
		}

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public String getApplicant() {
			return applicant;
		}

		public String getApplyTime() {
			return applyTime;
		}

		public double getCultivatedArea() {
			return cultivatedArea;
		}

		public double getBareArea() {
			return bareArea;
		}

		public double getGreenhouseArea() {
			return greenhouseArea;
		}

		public double getCattleArea() {
			return cattleArea;
		}

		public String getFullName() {
			return fullName;
		}

		public String getTel() {
			return tel;
		}

		public String getAddress() {
			return address;
		}

		public int getApprovalResult() {
			return approvalResult;
		}

		public int getStateFlag() {
			return stateFlag;
		}

		public String getCreateTime() {
			return createTime;
		}
	}

}
