/*
 * Returns one page of online ask entries together with a lastPage flag and a public result flag.
 * Each entry is an AtTrainingOnlineaskListEntity that holds a title and content alongside the ids
 * and names of a farmer and an expert.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class CusultListResponse extends BaseResponse {

	private boolean lastPage;
	private List<AtTrainingOnlineaskListEntity> atTrainingOnlineaskList;
	/**
	 * result is a public field with no getter or setter, unlike lastPage, so it is read and
	 * written directly; it defaults to false.
	 */
	public boolean result;
	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setAtTrainingOnlineaskList(List<AtTrainingOnlineaskListEntity> atTrainingOnlineaskList) {
		this.atTrainingOnlineaskList = atTrainingOnlineaskList;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<AtTrainingOnlineaskListEntity> getAtTrainingOnlineaskList() {
		return atTrainingOnlineaskList;
	}

	/**
	 * Static nested, so list entries can be built without a CusultListResponse instance.
	 */
	public static class AtTrainingOnlineaskListEntity {
		private String id;
		private boolean isNewRecord;
		private String title;
		private String content;
		private String expertId;
		private String askTime;
		/**
		 * isReply and stateFlag are plain ints that default to 0; nothing here restricts them to
		 * particular values.
		 */
		private int isReply;
		private int stateFlag;
		/**
		 * askTime and createTime are stored as the Strings given, and no date parsing or ordering
		 * happens here.
		 */
		private String createTime;
		private String creator;
		private String farmerId;
		private String expertName;
		private String farmerName;
		private String expertPicName;
		private String loginAcount;

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setExpertId(String expertId) {
			this.expertId = expertId;
		}

		public void setAskTime(String askTime) {
			this.askTime = askTime;
		}

		public void setIsReply(int isReply) {
			this.isReply = isReply;
		}

		public void setStateFlag(int stateFlag) {
			this.stateFlag = stateFlag;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setFarmerId(String farmerId) {
			this.farmerId = farmerId;
		}

		public void setExpertName(String expertName) {
			this.expertName = expertName;
		}

		public void setFarmerName(String farmerName) {
			this.farmerName = farmerName;
		}

		public void setExpertPicName(String expertPicName) {
			this.expertPicName = expertPicName;
		}

		public void setLoginAcount(String loginAcount) {
			this.loginAcount = loginAcount;
		}

		public String getId() {
			return id;
		}

		/**
		 * Because the field is already named isNewRecord, the boolean is-prefix makes this getter
		 * isIsNewRecord; JavaBeans naming maps both it and setIsNewRecord to the same property,
		 * isNewRecord.
		 */
		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		public String getExpertId() {
			return expertId;
		}

		public String getAskTime() {
			return askTime;
		}

		public int getIsReply() {
			return isReply;
		}

		public int getStateFlag() {
			return stateFlag;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getCreator() {
			return creator;
		}

		public String getFarmerId() {
			return farmerId;
		}

		public String getExpertName() {
			return expertName;
		}

		public String getFarmerName() {
			return farmerName;
		}

		public String getExpertPicName() {
			return expertPicName;
		}

		public String getLoginAcount() {
			return loginAcount;
		}
	}
}
