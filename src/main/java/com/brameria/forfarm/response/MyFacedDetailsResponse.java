/*
 * Carries one appointment record for the detail view: a public result flag beside one nested
 * AtTrainingAppointmentEntity whose fields are filled and read only through one-line setters and
 * getters. The entity repeats the consultation detail layout and adds appointmentTime, canVisit
 * and visitTime. No field is checked or converted, so times stay as strings in whatever format
 * they arrive, and any parsing is left to the caller.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**我的会员-我的面授-详情接口*/
public class MyFacedDetailsResponse  extends BaseResponse{

	/**
	 * Public with no getter or setter; a new instance reads false.
	 */
	public boolean result;

	/**
	 * Null until set; getAtTrainingAppointment returns this same object, so edits made through it
	 * change the response.
	 */
	private AtTrainingAppointmentEntity atTrainingAppointment;

	public void setAtTrainingAppointment(AtTrainingAppointmentEntity atTrainingAppointment) {
		this.atTrainingAppointment = atTrainingAppointment;
	}

	public AtTrainingAppointmentEntity getAtTrainingAppointment() {
		return atTrainingAppointment;
	}

	public static class AtTrainingAppointmentEntity {
		private String appointmentTime;
		/**
		 * An int rather than a boolean, so values other than 0 and 1 pass through untouched; an
		 * unset field reads 0.
		 */
		private int canVisit;
		private String content;
		private String createTime;
		private String creator;
		private String expertId;
		private String expertName;
		private String expertPicName;
		private String farmerId;
		private String farmerName;
		private String id;
		private boolean isNewRecord;
		private int isReply;
		private int stateFlag;
		private String title;
		/**
		 * Held separately from appointmentTime; neither setter touches the other, so the two can
		 * disagree.
		 */
		private String visitTime;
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
		 * Named from the boolean field isNewRecord by adding is, hence the repeat.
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
		 * The accessors for createTime, creator and loginAcount sit after the others but behave
		 * the same way.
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
