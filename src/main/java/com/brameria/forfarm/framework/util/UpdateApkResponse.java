/*
 * Response bean for the update check. The version details sit two levels down, in returnData and
 * then versionInfo, and either level stays null when the reply lacks it.
 */
package com.brameria.forfarm.framework.util;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * The newest version on the server: its number, whether it is forced ("n" = not) and the url of
 * its APK.
 */
public class UpdateApkResponse extends BaseResponse {

	/**
	 * Null until set. Readers must check it before calling getVersionInfo.
	 */
	private ReturnDataEntity returnData;

	public ReturnDataEntity getReturnData() {
		return returnData;
	}

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public static class ReturnDataEntity {
		private VersionInfoEntity versionInfo;

		public VersionInfoEntity getVersionInfo() {
			return versionInfo;
		}

		public void setVersionInfo(VersionInfoEntity versionInfo) {
			this.versionInfo = versionInfo;
		}

		public static class VersionInfoEntity {
			/**
			 * The version as dotted text, not as a number. It has to be split and parsed before it
			 * can be compared.
			 */
			private String versionNo;
			/**
			 * A string and not a boolean. The reader compares it with "n" to decide whether the
			 * update is forced.
			 */
			private String isForce;
			/**
			 * Address of the APK file to download.
			 */
			private String url;

			public String getVersionNo() {
				return versionNo;
			}

			public void setVersionNo(String versionNo) {
				this.versionNo = versionNo;
			}

			public String getIsForce() {
				return isForce;
			}

			public void setIsForce(String isForce) {
				this.isForce = isForce;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}
}
