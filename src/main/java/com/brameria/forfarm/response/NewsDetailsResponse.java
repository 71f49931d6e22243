/*
 * Holds one news item for the detail view: a result flag and a nested AtNewsNewsinfoEntity with
 * the item's text, type, times, image reference and two int flags. Unlike the member-area
 * responses, result here is private and is reached through isResult and setResult. Every accessor
 * only stores or returns its field.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**资讯详情接口*/
public class NewsDetailsResponse  extends BaseResponse{

	/**
	 * atNewsNewsinfo : {"id":"782bdd4728d248488b0f074506961bb9","isNewRecord":true,"stateFlag":1,"newsType":"新闻","title":"近日讯","newsTime":"3","briefIntro":"近日，福建省福州市高新区","imageName":"http://www.baidu.com","publishTime":"近日，福建省福州市高新区将镇国公园作价","hasInfo":1}
	 * result : true
	 */

	private AtNewsNewsinfoEntity atNewsNewsinfo;
	/**
	 * Private, so read it through isResult; it is false until setResult is called.
	 */
	private boolean result;

	public void setAtNewsNewsinfo(AtNewsNewsinfoEntity atNewsNewsinfo) {
		this.atNewsNewsinfo = atNewsNewsinfo;
	}

	/**
	 * Null until set, so callers must check it before reading the item's fields.
	 */
	public AtNewsNewsinfoEntity getAtNewsNewsinfo() {
		return atNewsNewsinfo;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * The time fields are plain strings with no format rule here, so whatever text arrives is
	 * shown as it is.
	 */
	public static class AtNewsNewsinfoEntity {
		private String id;
		private boolean isNewRecord;
		private int stateFlag;
		private String newsType;
		private String title;
		private String newsTime;
		private String briefIntro;
		private String imageName;
		private String publishTime;
		/**
		 * An int flag with no range check; 0 is both the default and a possible real value.
		 */
		private int hasInfo;
		private String createTime;
		private String creator;

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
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

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setPublishTime(String publishTime) {
			this.publishTime = publishTime;
		}

		public void setHasInfo(int hasInfo) {
			this.hasInfo = hasInfo;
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

		public String getId() {
			return id;
		}

		/**
		 * Named with is plus the field name isNewRecord, which is why is appears twice.
		 */
		public boolean isIsNewRecord() {
			return isNewRecord;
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

		public String getImageName() {
			return imageName;
		}

		public String getPublishTime() {
			return publishTime;
		}

		public int getHasInfo() {
			return hasInfo;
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
	}
}
