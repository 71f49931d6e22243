/*
 * Holds the details of one consultation record: an outer object with a public result flag and one
 * nested AtTrainingOnlineaskEntity, which is a flat set of strings, ints and a boolean behind
 * plain setters and getters. Nothing is checked or derived. Each setter stores its argument, and
 * each getter returns the same value or reference. A caller reads the record by calling
 * getAtTrainingOnlineask() and then the entity's getters.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**我的会员-我的咨询-详情*/
public class MyConsultDetailsResponse  extends BaseResponse{

	/**
	 * Public and without accessors, so it is read and written directly; it stays false until
	 * assigned.
	 */
	public boolean result;

	/**
	 * Stays null until setAtTrainingOnlineask runs, so callers must check it before reading its
	 * fields.
	 */
	private AtTrainingOnlineaskEntity atTrainingOnlineask;

	public void setAtTrainingOnlineask(AtTrainingOnlineaskEntity atTrainingOnlineask) {
		this.atTrainingOnlineask = atTrainingOnlineask;
	}


	public AtTrainingOnlineaskEntity getAtTrainingOnlineask() {
		return atTrainingOnlineask;
	}

	/**
	 * Every field is reached only through its own one-line setter and getter; the order in which
	 * setters are called does not matter.
	 */
	public static class AtTrainingOnlineaskEntity {
		private String askTime;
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
		/**
		 * Kept as a raw int with no range check; a never-set value reads 0, so an absent reply
		 * state and an explicit 0 look the same.
		 */
		private int isReply;
		private String loginAcount;
		private int stateFlag;
		private String title;

		public void setAskTime(String askTime) {
			this.askTime = askTime;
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

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setLoginAcount(String loginAcount) {
			this.loginAcount = loginAcount;
		}

		public String getAskTime() {
			return askTime;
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
		 * The doubled prefix follows the bean rule of is plus the capitalised field name
		 * isNewRecord.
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

		public String getCreateTime() {
			return createTime;
		}

		public String getCreator() {
			return creator;
		}

		public String getLoginAcount() {
			return loginAcount;
		}
	}
}
