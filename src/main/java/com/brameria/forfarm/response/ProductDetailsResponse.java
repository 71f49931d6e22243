/*
 * Holds the result of a single-product lookup: a top-level count plus one nested ReturnDataEntity
 * whose fields carry the product's text, price, image, counter and flag values. Both classes are
 * plain holders with one setter and one getter per field. Nothing here computes, checks or
 * converts, so whatever a caller or mapper stores comes back unchanged. The inherited BaseResponse
 * state is kept apart from these fields. Callers must handle a null from getReturnData(), since
 * the field stays null until setReturnData is called.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class ProductDetailsResponse extends BaseResponse {

	/**
	 * Stays 0 until set and is not tied to returnData, so a count of 1 next to a null returnData
	 * can occur.
	 */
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
	 * One product record. Setters store the given reference as is and getters return that same
	 * reference. There is no copying, defaulting or cross-field rule, so nowPrice, for example, is
	 * never derived from price.
	 */
	public static class ReturnDataEntity {
		private String id;
		private String name;
		private String introduce;
		/**
		 * Prices are held as text, so comparing or adding them needs parsing by the caller;
		 * "12.50" and "12.5" are different values here.
		 */
		private String price;
		private String nowPrice;
		private String productHTML;
		private String picture;
		private String maxPicture;
		private String images;
		/**
		 * The int fields score, hit, sellcount, stock and fPCount read 0 when never set, so an
		 * unset value cannot be told apart from a real 0.
		 */
		private int score;
		/**
		 * isnew, sale, isTimePromotion and minBuyNum are Strings, so a caller that needs a boolean
		 * or a number must convert them and handle null itself.
		 */
		private String isnew;
		private String sale;
		private int hit;
		private String unit;
		private int sellcount;
		private int stock;
		private String isTimePromotion;
		private String title;
		private String description;
		private String keywords;
		private String minBuyNum;
		private int fPCount;
		private String favritePID;
		private String brandId;
		private String remark;

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setNowPrice(String nowPrice) {
			this.nowPrice = nowPrice;
		}

		public void setProductHTML(String productHTML) {
			this.productHTML = productHTML;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public void setMaxPicture(String maxPicture) {
			this.maxPicture = maxPicture;
		}

		public void setImages(String images) {
			this.images = images;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public void setIsnew(String isnew) {
			this.isnew = isnew;
		}

		public void setSale(String sale) {
			this.sale = sale;
		}

		public void setHit(int hit) {
			this.hit = hit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public void setSellcount(int sellcount) {
			this.sellcount = sellcount;
		}

		public void setStock(int stock) {
			this.stock = stock;
		}

		public void setIsTimePromotion(String isTimePromotion) {
			this.isTimePromotion = isTimePromotion;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setKeywords(String keywords) {
			this.keywords = keywords;
		}

		public void setMinBuyNum(String minBuyNum) {
			this.minBuyNum = minBuyNum;
		}

		/**
		 * The accessors capitalise the first two letters (setFPCount/getFPCount), so code that
		 * finds properties by accessor name must use that form.
		 */
		public void setFPCount(int fPCount) {
			this.fPCount = fPCount;
		}

		public void setFavritePID(String favritePID) {
			this.favritePID = favritePID;
		}

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getId() {
			return this.id;
		}

		public String getName() {
			return this.name;
		}

		public String getIntroduce() {
			return this.introduce;
		}

		public String getPrice() {
			return this.price;
		}

		public String getNowPrice() {
			return this.nowPrice;
		}

		public String getProductHTML() {
			return this.productHTML;
		}

		public String getPicture() {
			return this.picture;
		}

		public String getMaxPicture() {
			return this.maxPicture;
		}

		public String getImages() {
			return this.images;
		}

		public int getScore() {
			return this.score;
		}

		public String getIsnew() {
			return this.isnew;
		}

		public String getSale() {
			return this.sale;
		}

		public int getHit() {
			return this.hit;
		}

		public String getUnit() {
			return this.unit;
		}

		public int getSellcount() {
			return this.sellcount;
		}

		public int getStock() {
			return this.stock;
		}

		public String getIsTimePromotion() {
			return this.isTimePromotion;
		}

		public String getTitle() {
			return this.title;
		}

		public String getDescription() {
			return this.description;
		}

		public String getKeywords() {
			return this.keywords;
		}

		public String getMinBuyNum() {
			return this.minBuyNum;
		}

		public int getFPCount() {
			return this.fPCount;
		}

		public String getFavritePID() {
			return this.favritePID;
		}

		public String getBrandId() {
			return this.brandId;
		}

		public String getRemark() {
			return this.remark;
		}
	}

}
