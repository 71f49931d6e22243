/*
 * Wraps a list of GoodsListingBean entries in a ReturnDataEntity next to a separate count; every
 * member only stores or returns a value.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.GoodsListingBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.ArrayList;

public class TrolleyListResponse extends BaseResponse {

	private ReturnDataEntity returnData;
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
		 * Declared as ArrayList rather than List, so only an ArrayList or a subclass can be
		 * assigned, and changing the type would change the public setter and getter signatures.
		 */
		private ArrayList<GoodsListingBean> shopCarList;
		public void setShopCarList(ArrayList<GoodsListingBean> shopCarList) {
			this.shopCarList = shopCarList;
		}
		public ArrayList<GoodsListingBean> getShopCarList() {
			return this.shopCarList;
		}
	}

}
