/*
 * Response bean for the followed stores. Each entry has a shop id, a name and a picture name, all
 * kept as text.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/** 我的关注: the followed stores. */
public class MyAttentionResponse extends BaseResponse {

	/**
	 * Null when the reply has no list. An empty list means no stores are followed.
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
		 * Id of the followed shop, as text.
		 */
		private String shopId;
		private String name;
		private String imageName;

		public String getShopId() {
			return shopId;
		}

		public void setShopId(String shopId) {
			this.shopId = shopId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getImageName() {
			return imageName;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}
	}
}
