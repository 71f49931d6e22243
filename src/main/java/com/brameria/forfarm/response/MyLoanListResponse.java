/*
 * Holds one page of loan applications: a public result flag, a total count, a lastPage flag and a
 * list of AtFinanceApplyListEntity rows. Each row keeps applicant, address and contact text
 * alongside four area figures held as doubles and two int status codes. Every accessor is a single
 * assignment or return, so no value is checked, summed or converted here.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**我的会员--贷款申请--列表*/
public class MyLoanListResponse  extends BaseResponse{

	/**
	 * Public with no accessor; false until assigned.
	 */
	public boolean result;
	/**
	 * Independent of the list: nothing ties it to atFinanceApplyList.size(), so a page of 10 rows
	 * can sit beside a total of 57.
	 */
	private int total;
	private boolean lastPage;

	/**
	 * Returned as the same list instance that was set, and null before that.
	 */
	private List<AtFinanceApplyListEntity> atFinanceApplyList;

	public void setTotal(int total) {
		this.total = total;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setAtFinanceApplyList(List<AtFinanceApplyListEntity> atFinanceApplyList) {
		this.atFinanceApplyList = atFinanceApplyList;
	}

	public int getTotal() {
		return total;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<AtFinanceApplyListEntity> getAtFinanceApplyList() {
		return atFinanceApplyList;
	}

	public static class AtFinanceApplyListEntity {
		private String address;
		private String applicant;
		private String applyTime;
		/**
		 * The area fields are doubles, so a missing value reads 0.0 and cannot be told apart from
		 * a real zero.
		 */
		private double bareArea;
		private double cattleArea;
		private String createTime;
		private double cultivatedArea;
		private double greenhouseArea;
		private String id;
		private boolean isNewRecord;
		private int stateFlag;
		/**
		 * Kept separately from stateFlag; each code has its own setter and nothing keeps the two
		 * in step.
		 */
		private int  approvalResult;
		private String fullName;
		/**
		 * Stored as text, so leading zeros or a plus sign are kept.
		 */
		private String tel;

		public void setAddress(String address) {
			this.address = address;
		}

		public void setApplicant(String applicant) {
			this.applicant = applicant;
		}

		public void setApplyTime(String applyTime) {
			this.applyTime = applyTime;
		}

		public void setBareArea(double bareArea) {
			this.bareArea = bareArea;
		}

		public void setCattleArea(double cattleArea) {
			this.cattleArea = cattleArea;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCultivatedArea(double cultivatedArea) {
			this.cultivatedArea = cultivatedArea;
		}

		public void setGreenhouseArea(double greenhouseArea) {
			this.greenhouseArea = greenhouseArea;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setStateFlag(int stateFlag) {
			this.stateFlag = stateFlag;
		}

		public String getAddress() {
			return address;
		}

		public String getApplicant() {
			return applicant;
		}

		public String getApplyTime() {
			return applyTime;
		}

		public double getBareArea() {
			return bareArea;
		}

		public double getCattleArea() {
			return cattleArea;
		}

		public String getCreateTime() {
			return createTime;
		}

		public double getCultivatedArea() {
			return cultivatedArea;
		}

		public double getGreenhouseArea() {
			return greenhouseArea;
		}

		public String getId() {
			return id;
		}

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public int getStateFlag() {
			return stateFlag;
		}

		public void setApprovalResult(int approvalResult) {
			this.approvalResult = approvalResult;
		}

		public int getApprovalResult() {
			return approvalResult;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}


	}
}
