/*
 * Response bean for one page of messages. Each message has an id, title, content and creation
 * time, all kept as strings.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/** 消息中心: one page of messages; farm notices have the same fields. */
public class MyMessageResponse extends BaseResponse {

	/**
	 * Holds only this page's entries. It is null when the reply omits the list.
	 */
	private List<ReturnDataEntity> returnData;

	public List<ReturnDataEntity> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<ReturnDataEntity> returnData) {
		this.returnData = returnData;
	}

	public static class ReturnDataEntity {
		/**
		 * Message id, as text.
		 */
		private String id;
		private String title;
		private String content;
		/**
		 * The creation time as the server sent it, not parsed into a date.
		 */
		private String createTime;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
	}
}
