/*
 * Holds one shop's details: a count and a nested ReturnDataEntity with location, contact, image,
 * status and counter fields. Both classes only store and return values through setters and
 * getters, with no checks or conversions, so unset String fields read null.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class ShopDetailsResponse extends BaseResponse {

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
		private String name;
		private String provinceName;
		private String ctiyName;
		/**
		 * distance is text, not a number, so sorting or comparing by distance needs parsing by the
		 * caller.
		 */
		private String distance;
		private String desc;
		private String phoneNo;
		private String imageName;
		/**
		 * status and favriteSID are free Strings; this class fixes no set of allowed values for
		 * them.
		 */
		private String status;
		private String favriteSID;
		/**
		 * Reads 0 when never set; its accessors are named setFCount and getFCount, with a capital
		 * F, which matters to anything that finds properties by accessor name.
		 */
		private int fCount;

		public void setName(String name) {
			this.name = name;
		}

		public void setProvinceName(String provinceName) {
			this.provinceName = provinceName;
		}

		public void setCtiyName(String ctiyName) {
			this.ctiyName = ctiyName;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setPhoneNo(String phoneNo) {
			this.phoneNo = phoneNo;
		}

		public void setImageName(String imageName) {
			this.imageName = imageName;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setFavriteSID(String favriteSID) {
			this.favriteSID = favriteSID;
		}

		public void setFCount(int fCount) {
			this.fCount = fCount;
		}

		public String getName() {
			return this.name;
		}

		public String getProvinceName() {
			return this.provinceName;
		}

		public String getCtiyName() {
			return this.ctiyName;
		}

		public String getDistance() {
			return this.distance;
		}

		public String getDesc() {
			return this.desc;
		}

		public String getPhoneNo() {
			return this.phoneNo;
		}

		public String getImageName() {
			return this.imageName;
		}

		public String getStatus() {
			return this.status;
		}

		public String getFavriteSID() {
			return this.favriteSID;
		}

		public int getFCount() {
			return this.fCount;
		}
	}

}
