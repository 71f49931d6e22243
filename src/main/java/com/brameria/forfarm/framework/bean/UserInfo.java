/*
 * Response bean for user info that adds a returnData record, holding id, account name, nickname,
 * image, sex and birthday, to the BaseResponse fields; SharedPrefHelper rebuilds it from the
 * stored JSON.
 */
package com.brameria.forfarm.framework.bean;

import java.io.Serializable;

/**
 * The user-info answer; returnData is the logged-in user, whose userName is the account.
 */
public class UserInfo extends BaseResponse {

	/**
	 * Null when the JSON has no returnData; SharedPrefHelper.getUserInfo then puts an empty one in
	 * its place.
	 */
	private ReturnDataEntity returnData;

	public ReturnDataEntity getReturnData() {
		return returnData;
	}

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	/**
	 * fastjson fills these fields through getter and setter names, so renaming an accessor changes
	 * which JSON key fills that field.
	 */
	public static class ReturnDataEntity implements Serializable {
		private String id;
		private String userName;
		private String nikeName;
		private String image;
		/** f, m or s. */
		private String sex;
		private String brithday;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getNikeName() {
			return nikeName;
		}

		public void setNikeName(String nikeName) {
			this.nikeName = nikeName;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getBrithday() {
			return brithday;
		}

		public void setBrithday(String brithday) {
			this.brithday = brithday;
		}
	}
}
