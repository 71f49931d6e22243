/*
 * Holds store-review data: a count and a ReturnDataEntity with the store's name and image, a
 * CommentcountEntity of tallies and a list of CommentListEntity records. The tallies are stored
 * fields and are never computed from commentList, so they can differ from the list's size; a tally
 * of 5 can sit beside a list of 2 comments. The response's totalCount and the totalCount inside
 * CommentcountEntity are separate fields that nothing links.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class StoreEvaluateResponse extends BaseResponse {

	private int totalCount;
	private ReturnDataEntity returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public ReturnDataEntity getReturnData() {
		return this.returnData;
	}

	/**
	 * Groups the store header with its review tallies and review list; commentcount and
	 * commentList both stay null until set, so callers must test each before reading into it.
	 */
	public static class ReturnDataEntity {
		private CommentcountEntity commentcount;
		private String imageName;
		private String shopName;
		private List<CommentListEntity> commentList;

		public void setCommentcount(CommentcountEntity commentcount) {
			this.commentcount = commentcount;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public void setCommentList(List<CommentListEntity> commentList) {
			this.commentList = commentList;
		}

		public CommentcountEntity getCommentcount() {
			return this.commentcount;
		}

		public String getImageName() {
			return this.imageName;
		}

		public String getShopName() {
			return this.shopName;
		}

		public List<CommentListEntity> getCommentList() {
			return this.commentList;
		}

		/**
		 * Four separate int tallies. Nothing enforces totalCount == goodCount + midleCount +
		 * noCount, so a caller that relies on that relation must check it, and any tally left
		 * unset reads 0.
		 */
		public static class CommentcountEntity {
			private int goodCount;
			private int noCount;
			private int totalCount;
			private int midleCount;

			public void setGoodCount(int goodCount) {
				this.goodCount = goodCount;
			}

			public void setNoCount(int noCount) {
				this.noCount = noCount;
			}

			public void setTotalCount(int totalCount) {
				this.totalCount = totalCount;
			}

			public void setMidleCount(int midleCount) {
				this.midleCount = midleCount;
			}

			public int getGoodCount() {
				return this.goodCount;
			}

			public int getNoCount() {
				return this.noCount;
			}

			public int getTotalCount() {
				return this.totalCount;
			}

			public int getMidleCount() {
				return this.midleCount;
			}
		}

		/**
		 * A single review. star is an int with no range check, and commentDate and buyDay are
		 * unparsed Strings, so ordering reviews by date needs parsing by the caller.
		 */
		public static class CommentListEntity {
			private String userName;
			private String faceImage;
			private int star;
			private String commentDate;
			private String buyDay;
			private String buyProName;
			/**
			 * reply stays null when never set, which lets a caller tell a missing reply apart from
			 * an empty string.
			 */
			private String reply;
			private String content;

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public void setFaceImage(String faceImage) {
				this.faceImage = faceImage;
			}

			public void setStar(int star) {
				this.star = star;
			}

			public void setCommentDate(String commentDate) {
				this.commentDate = commentDate;
			}

			public void setBuyDay(String buyDay) {
				this.buyDay = buyDay;
			}

			public void setBuyProName(String buyProName) {
				this.buyProName = buyProName;
			}

			public void setReply(String reply) {
				this.reply = reply;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getUserName() {
				return this.userName;
			}

			public String getFaceImage() {
				return this.faceImage;
			}

			public int getStar() {
				return this.star;
			}

			public String getCommentDate() {
				return this.commentDate;
			}

			public String getBuyDay() {
				return this.buyDay;
			}

			public String getBuyProName() {
				return this.buyProName;
			}

			public String getReply() {
				return this.reply;
			}

			public String getContent() {
				return this.content;
			}
		}
	}

}
