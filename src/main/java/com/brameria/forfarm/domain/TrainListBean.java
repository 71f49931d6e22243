/*
 * Holds one training item's data on top of BaseResponse, keeping video fields and e-book fields
 * side by side in one object. Every field is private and is reached only through plain getters and
 * setters. These store and return values unchanged, with no validation or conversion.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class TrainListBean extends BaseResponse {

	private String id;
	/**
	 * Primitive flag, so it reads false until set. Its getter is named isIsNewRecord, which
	 * applies the is-prefix convention to a name that already starts with is.
	 */
	private boolean isNewRecord;
	private String videoPicname;
	private String videoFilename;
	private String videoSeriesname;
	private String author;
	private String fileType;// 文件类型
	private String introduction;
	private String searchKeyword;
	/**
	 * Primitive int, so an unset state reads as 0 rather than null. Nothing in this class gives
	 * meaning to particular values.
	 */
	private int stateFlag;
	/**
	 * Kept as the raw string; nothing here parses or checks its format.
	 */
	private String createTime;
	private String creator;
	private String bookPicname;// 电子书图片
	private String bookSeriesname;// 电子书名称
	private String bookFilename;// 电子书路径

	public String getBookPicname() {
		return bookPicname;
	}

	public void setBookPicname(String bookPicname) {
		this.bookPicname = bookPicname;
	}

	public String getBookSeriesname() {
		return bookSeriesname;
	}

	public void setBookSeriesname(String bookSeriesname) {
		this.bookSeriesname = bookSeriesname;
	}

	public String getBookFilename() {
		return bookFilename;
	}

	public void setBookFilename(String bookFilename) {
		this.bookFilename = bookFilename;
	}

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

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setSearchKeyword(String searchKeyword) {
		this.searchKeyword = searchKeyword;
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

	public String getFileType() {
		return fileType;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getSearchKeyword() {
		return searchKeyword;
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
