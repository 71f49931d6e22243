/*
 * Bundles four independent lists, of recommended experts, forum topics, hot videos and news items,
 * with a result flag; each list holds its own static nested entity type. Setting one list leaves
 * the others as they were, and any list left unset reads back as null, so a caller must null-check
 * each one before iterating. Every getter hands back the stored reference, not a copy.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class FarmHomeResponse extends BaseResponse {
	private List<RecommendExpertListEntity> recommendExpertList;//热门专家

	private List<AtForumTopicListEntity> atForumTopicList;//论坛
	private List<HotVideoListEntity> hotVideoList;//视频
	private List<AtNewsNewsinfoListEntity> atNewsNewsinfoList;//资讯头条

	/**
	 * Defaults to false; nothing here ties it to whether any of the four lists were filled.
	 */
	private boolean result;

	public void setAtForumTopicList(List<AtForumTopicListEntity> atForumTopicList) {
		this.atForumTopicList = atForumTopicList;
	}

	public void setAtNewsNewsinfoList(List<AtNewsNewsinfoListEntity> atNewsNewsinfoList) {
		this.atNewsNewsinfoList = atNewsNewsinfoList;
	}

	public void setHotVideoList(List<HotVideoListEntity> hotVideoList) {
		this.hotVideoList = hotVideoList;
	}

	public void setRecommendExpertList(List<RecommendExpertListEntity> recommendExpertList) {
		this.recommendExpertList = recommendExpertList;
	}

	public List<AtForumTopicListEntity> getAtForumTopicList() {
		return atForumTopicList;
	}

	public List<AtNewsNewsinfoListEntity> getAtNewsNewsinfoList() {
		return atNewsNewsinfoList;
	}

	public List<HotVideoListEntity> getHotVideoList() {
		return hotVideoList;
	}

	public List<RecommendExpertListEntity> getRecommendExpertList() {
		return recommendExpertList;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	// 咨询头条
	public static class AtNewsNewsinfoListEntity {
		/**
		 * A news entry keeps its id and text as Strings and its flags as ints and a boolean; each
		 * field starts at null, 0 or false until its setter runs.
		 */
		private String id;
		private boolean isNewRecord;
		private String newsType;
		private String title;
		/**
		 * newsTime, publishTime and createTime are separate Strings; no parsing or ordering among
		 * them happens here.
		 */
		private String newsTime;
		private String briefIntro;
		/**
		 * Holds only the name string as given; nothing here turns it into a full path.
		 */
		private String imageName;
		private String publishTime;
		/**
		 * hasInfo is an int rather than a boolean and defaults to 0; this class does not limit it
		 * to 0 or 1.
		 */
		private int hasInfo;
		private int stateFlag;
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
		 * The is-prefix on a field already named isNewRecord yields isIsNewRecord; JavaBeans
		 * naming maps it and setIsNewRecord to the same property, isNewRecord.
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
	// 论坛

	public static class AtForumTopicListEntity {
		/**
		 * A forum entry keeps only summary data: title, poster name, a top flag and reply and read
		 * counts.
		 */
		private String id;
		private boolean isNewRecord;
		private String topicTitle;// 主体
		private String userName;// 用户名
		/**
		 * isTop is an int defaulting to 0; this class does not restrict it to 0 or 1.
		 */
		private int isTop;
		/**
		 * Counts are ints, so the largest value they can hold is 2147483647.
		 */
		private int topicReplyNum;
		private int topicReadNum;

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setTopicTitle(String topicTitle) {
			this.topicTitle = topicTitle;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setIsTop(int isTop) {
			this.isTop = isTop;
		}

		public void setTopicReplyNum(int topicReplyNum) {
			this.topicReplyNum = topicReplyNum;
		}

		public void setTopicReadNum(int topicReadNum) {
			this.topicReadNum = topicReadNum;
		}

		public String getId() {
			return id;
		}

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public String getTopicTitle() {
			return topicTitle;
		}

		public String getUserName() {
			return userName;
		}

		public int getIsTop() {
			return isTop;
		}

		public int getTopicReplyNum() {
			return topicReplyNum;
		}

		public int getTopicReadNum() {
			return topicReadNum;
		}

	}

	// 视频
	public static class HotVideoListEntity {
		/**
		 * A video entry pairs a picture name and a file name with series, author, a recommend flag
		 * and a play count.
		 */
		private String id;
		private boolean isNewRecord;
		private String videoPicname;
		private String videoFilename;// 播放地址
		private String videoSeriesname;
		private String author;
		/**
		 * isRecommend is an int defaulting to 0, the same type as the flag of the same name in
		 * RecommendExpertListEntity.
		 */
		private int isRecommend;
		/**
		 * playTimes is only stored and returned; nothing here increments it.
		 */
		private int playTimes;

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setVideoPicname(String videoPicname) {
			this.videoPicname = videoPicname;
		}

		public void setVideoFilename(String videoFilename) {
			this.videoFilename = videoFilename;
		}

		public void setVideoSeriesname(String videoSeriesname) {
			this.videoSeriesname = videoSeriesname;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setIsRecommend(int isRecommend) {
			this.isRecommend = isRecommend;
		}

		public void setPlayTimes(int playTimes) {
			this.playTimes = playTimes;
		}

		public String getId() {
			return id;
		}

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public String getVideoPicname() {
			return videoPicname;
		}

		public String getVideoFilename() {
			return videoFilename;
		}

		public String getVideoSeriesname() {
			return videoSeriesname;
		}

		public String getAuthor() {
			return author;
		}

		public int getIsRecommend() {
			return isRecommend;
		}

		public int getPlayTimes() {
			return playTimes;
		}
	}

	// 热门专家
	public static class RecommendExpertListEntity {
		/**
		 * An expert entry; its picture field is expertPicname, which differs in case from
		 * expertPicName in CusultListResponse, so code moving values between the two must use each
		 * class's own accessor.
		 */
		private String id;
		private boolean isNewRecord;
		private String expertPicname;
		private String expertName;
		private String email;
		private String introduction;
		/**
		 * Stored as a single String, with no splitting into separate tags here.
		 */
		private String expertTag;
		/**
		 * An int defaulting to 0, matching the isRecommend field on HotVideoListEntity.
		 */
		private int isRecommend;

		public void setId(String id) {
			this.id = id;
		}

		public void setIsNewRecord(boolean isNewRecord) {
			this.isNewRecord = isNewRecord;
		}

		public void setExpertPicname(String expertPicname) {
			this.expertPicname = expertPicname;
		}

		public void setExpertName(String expertName) {
			this.expertName = expertName;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		public void setExpertTag(String expertTag) {
			this.expertTag = expertTag;
		}

		public void setIsRecommend(int isRecommend) {
			this.isRecommend = isRecommend;
		}

		public String getId() {
			return id;
		}

		public boolean isIsNewRecord() {
			return isNewRecord;
		}

		public String getExpertPicname() {
			return expertPicname;
		}

		public String getExpertName() {
			return expertName;
		}

		public String getEmail() {
			return email;
		}

		public String getIntroduction() {
			return introduction;
		}

		public String getExpertTag() {
			return expertTag;
		}

		public int getIsRecommend() {
			return isRecommend;
		}
	}
}
