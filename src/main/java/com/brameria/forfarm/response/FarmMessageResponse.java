/*
 * Carries a lastPage flag and a notification list whose element type is left open, plus a public
 * result flag with no accessors.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class FarmMessageResponse extends BaseResponse {

	private boolean lastPage;
	/**
	 * Typed List<?>, so setOaNotifyList accepts a list of any element type while getOaNotifyList
	 * yields elements only as Object, which callers must cast.
	 */
	private List<?> oaNotifyList;
	public boolean result;

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setOaNotifyList(List<?> oaNotifyList) {
		this.oaNotifyList = oaNotifyList;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<?> getOaNotifyList() {
		return oaNotifyList;
	}

}
