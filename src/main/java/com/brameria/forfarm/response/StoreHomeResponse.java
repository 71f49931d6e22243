/*
 * Bundles a pictures string with lists of ShopBean, HotSaleBean and CatalogTypebean items inside a
 * ReturnDataEntity, next to a separate count. Each list is stored and returned as the same
 * reference with no copy, so edits made through a getter change this object.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.CatalogTypebean;
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.domain.ShopBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class StoreHomeResponse extends BaseResponse {

	private ReturnDataEntity returnData;
	/**
	 * Set independently of the nested lists, so it need not match any list's size.
	 */
	private int totalDataCount;

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public void setTotalDataCount(int totalDataCount) {
		this.totalDataCount = totalDataCount;
	}

	public ReturnDataEntity getReturnData() {
		return this.returnData;
	}

	public int getTotalDataCount() {
		return this.totalDataCount;
	}

	public static class ReturnDataEntity {
		/**
		 * Held as one String; this class does not split it into separate entries.
		 */
		private String pictures;
		private List<ShopBean> shopList;
		private List<HotSaleBean> proList;

		private List<CatalogTypebean> catalogType;

		public void setPictures(String pictures) {
			this.pictures = pictures;
		}

		public void setShopList(List<ShopBean> shopList) {
			this.shopList = shopList;
		}

		public void setProList(List<HotSaleBean> proList) {
			this.proList = proList;
		}

		public String getPictures() {
			return this.pictures;
		}

		public List<ShopBean> getShopList() {
			return this.shopList;
		}

		public List<HotSaleBean> getProList() {
			return this.proList;
		}

		public List<CatalogTypebean> getCatalogType() {
			return catalogType;
		}

		public void setCatalogType(List<CatalogTypebean> catalogType) {
			this.catalogType = catalogType;
		}

	}

}
