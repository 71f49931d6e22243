/*
 * Holds one page of TrainListBean items with a total, a lastPage flag and a result flag, each
 * behind a plain setter and getter. Unlike most responses here, the list sits directly on the
 * response rather than inside a ReturnDataEntity.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.TrainListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class TrainListResponse extends BaseResponse {

	private int total;
	/**
	 * Both booleans default to false, so an unset lastPage or result reads the same as an explicit
	 * false.
	 */
	private boolean lastPage;
	private List<TrainListBean> atTrainingVideoList;
	private boolean result;
	
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setAtTrainingVideoList(List<TrainListBean> atTrainingVideoList) {
		this.atTrainingVideoList = atTrainingVideoList;
	}

	public int getTotal() {
		return this.total;
	}

	public boolean isLastPage() {
		return this.lastPage;
	}

	public List<TrainListBean> getAtTrainingVideoList() {
		return this.atTrainingVideoList;
	}

	
}
