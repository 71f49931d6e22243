/*
 * Response bean for the delivery address list. Each entry is Serializable, so it can be put in an
 * Intent or Bundle and passed to another screen.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/** 地址管理: the user's delivery addresses; isdefault is "y" or "n". */
public class AddrManagerResponse extends BaseResponse {

	/**
	 * Null when the reply has no list. ListUtils.isNullList treats null and empty the same way.
	 */
	private List<ReturnDataEntity> returnData;

	public List<ReturnDataEntity> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<ReturnDataEntity> returnData) {
		this.returnData = returnData;
	}

	/**
	 * Serializable works here because every field is a String.
	 */
	public static class ReturnDataEntity implements Serializable {
		/**
		 * The address id, kept as text.
		 */
		private String id;
		private String receiver;
		private String phoneNum;
		private String area;
		private String address;
		/**
		 * The default flag as text. Callers compare it with "y", not with a boolean.
		 */
		private String isdefault;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getReceiver() {
			return receiver;
		}

		public void setReceiver(String receiver) {
			this.receiver = receiver;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public void setPhoneNum(String phoneNum) {
			this.phoneNum = phoneNum;
		}

		public String getArea() {
			return area;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getIsdefault() {
			return isdefault;
		}

		public void setIsdefault(String isdefault) {
			this.isdefault = isdefault;
		}
	}
}
