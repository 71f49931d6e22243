/*
 * Holds one page of news items: a result flag, a lastPage flag and a list of
 * AtNewsNewsinfoListEntity rows, each with the same fields as the news detail entity. The list is
 * kept and returned by reference. No accessor filters, sorts or checks anything, and the list size
 * has no link to lastPage.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**资讯列表*/
public class NewsListResponse  extends BaseResponse{


	/**
	 * False until set, so an absent value reads as not the last page.
	 */
	private boolean lastPage;
	/**
	 * Private and reached through isResult and setResult, unlike the public result fields in the
	 * member-area responses.
	 */
	private boolean result;

	/**
	 * Null until set; null and an empty list both need handling when the list is drawn.
	 */
	private List<AtNewsNewsinfoListEntity> atNewsNewsinfoList;

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setAtNewsNewsinfoList(List<AtNewsNewsinfoListEntity> atNewsNewsinfoList) {
		this.atNewsNewsinfoList = atNewsNewsinfoList;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<AtNewsNewsinfoListEntity> getAtNewsNewsinfoList() {
		return atNewsNewsinfoList;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * A separate type from the detail entity, so adding a field to one does not add it to the
	 * other.
	 */
	public static class AtNewsNewsinfoListEntity {
		private String createTime;
		private String creator;
		/**
		 * An int flag that reads 0 when it was never set.
		 */
		private int hasInfo;
		private String id;
		private String imageName;
		private boolean isNewRecord;
		private int stateFlag;
		private String newsType;
		private String title;
		private String newsTime;
		private String briefIntro;
		private String publishTime;

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setHasInfo(int hasInfo) {
			this.hasInfo = hasInfo;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setStateFlag(int stateFlag) {
			this.stateFlag = stateFlag;
		}

		public void setNewsType(String newsType) {
			this.newsType = newsType;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setNewsTime(String newsTime) {
			this.newsTime = newsTime;
		}

		public void setBriefIntro(String briefIntro) {
			this.briefIntro = briefIntro;
		}

		public void setPublishTime(String publishTime) {
			this.publishTime = publishTime;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getCreator() {
			return creator;
		}

		public int getHasInfo() {
			return hasInfo;
		}

		public String getId() {
			return id;
		}

		public String getImageName() {
			return imageName;
		}

		/**
		 * The getter name repeats is because it is built from the boolean field isNewRecord.
		 */
		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public int getStateFlag() {
			return stateFlag;
		}

		public String getNewsType() {
			return newsType;
		}

		public String getTitle() {
			return title;
		}

		public String getNewsTime() {
			return newsTime;
		}

		public String getBriefIntro() {
			return briefIntro;
		}

		public String getPublishTime() {
			return publishTime;
		}
	}
}
