/*
 * Holds a store's product listing: a count and a ReturnDataEntity with an image name, a shop name
 * and a list of HotSaleBean products. It extends BaseResponse, so the inherited response state
 * sits alongside these fields, and every member only stores or returns a value.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class StoreProListBean extends BaseResponse {

	/**
	 * Independent of proList's size; stays 0 unless set.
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

	public static class ReturnDataEntity {
		private String imageName;
		private String shopName;
		private List<HotSaleBean> proList;
		
		public void setImageName(String imageName) {
			this.imageName = imageName;
		}
		public void setShopName(String shopName) {
			this.shopName = shopName;
		}
		public void setProList(List<HotSaleBean> proList) {
			this.proList = proList;
		}
		public String getImageName() {
			return this.imageName;
		}
		public String getShopName() {
			return this.shopName;
		}
		public List<HotSaleBean> getProList() {
			return this.proList;
		}
	}

}
