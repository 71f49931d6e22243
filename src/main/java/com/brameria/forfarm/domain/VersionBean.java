/*
 * Public fields for version code, name and URL, plus a nested same-type result.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * 版本更新对象
 */
public class VersionBean extends BaseResponse {
	public VersionBean result;
	public String versionCode;
	public String versionName;
	public String url;
}
