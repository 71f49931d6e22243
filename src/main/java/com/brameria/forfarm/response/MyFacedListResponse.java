/*
 * Holds one page of appointment records: a public result flag, a lastPage flag and a list of
 * AtTrainingAppointmentListEntity rows, each with the same fields as the appointment detail
 * entity. The list is stored and returned by reference without a copy, so changes made through the
 * getter show up in the response. Nothing here counts rows or ties lastPage to the list size; both
 * stay as they were set.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**我的面授-列表解析*/
public class MyFacedListResponse  extends BaseResponse{

	/**
	 * Public and read directly; it has no accessor.
	 */
	public boolean result;
	/**
	 * Defaults to false, so a response that never sets it reads as not the last page.
	 */
	private boolean lastPage;

	/**
	 * Null until set, and it may also be set to an empty list; callers looping over it need to
	 * handle both.
	 */
	private List<AtTrainingAppointmentListEntity> atTrainingAppointmentList;

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setAtTrainingAppointmentList(List<AtTrainingAppointmentListEntity> atTrainingAppointmentList) {
		this.atTrainingAppointmentList = atTrainingAppointmentList;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<AtTrainingAppointmentListEntity> getAtTrainingAppointmentList() {
		return atTrainingAppointmentList;
	}

	/**
	 * A separate class from the detail entity even though the fields match, so a change to one is
	 * not carried over to the other.
	 */
	public static class AtTrainingAppointmentListEntity {
		private String appointmentTime;
		/**
		 * An int flag with no range enforced; 0 is both the default and a possible real value.
		 */
		private int canVisit;
		private String content;
		private String expertId;
		private String expertName;
		private String expertPicName;
		private String farmerId;
		private String farmerName;
		private String id;
		private String createTime;
		private boolean isNewRecord;
		private int isReply;
		private int stateFlag;
		private String title;
		private String visitTime;
		private String creator;
		private String loginAcount;

		public void setAppointmentTime(String appointmentTime) {
			this.appointmentTime = appointmentTime;
		}

		public void setCanVisit(int canVisit) {
			this.canVisit = canVisit;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setExpertId(String expertId) {
			this.expertId = expertId;
		}

		public void setExpertName(String expertName) {
			this.expertName = expertName;
		}

		public void setExpertPicName(String expertPicName) {
			this.expertPicName = expertPicName;
		}

		public void setFarmerId(String farmerId) {
			this.farmerId = farmerId;
		}

		public void setFarmerName(String farmerName) {
			this.farmerName = farmerName;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setIsReply(int isReply) {
			this.isReply = isReply;
		}

		public void setStateFlag(int stateFlag) {
			this.stateFlag = stateFlag;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setVisitTime(String visitTime) {
			this.visitTime = visitTime;
		}

		public String getAppointmentTime() {
			return appointmentTime;
		}

		public int getCanVisit() {
			return canVisit;
		}

		public String getContent() {
			return content;
		}

		public String getExpertId() {
			return expertId;
		}

		public String getExpertName() {
			return expertName;
		}

		public String getExpertPicName() {
			return expertPicName;
		}

		public String getFarmerId() {
			return farmerId;
		}

		public String getFarmerName() {
			return farmerName;
		}

		public String getId() {
			return id;
		}

		/**
		 * The getter name comes from the boolean field isNewRecord under the is-prefix bean rule.
		 */
		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public int getIsReply() {
			return isReply;
		}

		public int getStateFlag() {
			return stateFlag;
		}

		public String getTitle() {
			return title;
		}

		public String getVisitTime() {
			return visitTime;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getCreator() {
			return creator;
		}

		/**
		 * These createTime and creator accessors come after the others but only store and return
		 * like the rest.
		 */
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getLoginAcount() {
			return loginAcount;
		}

		public void setLoginAcount(String loginAcount) {
			this.loginAcount = loginAcount;
		}


	}
}
