/*
 * Carries one page of TrainListBean items with a total, a lastPage flag and a result flag, each
 * set and read through plain accessors.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.TrainListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class BookListResponse extends BaseResponse {

	/**
	 * Unset fields keep Java defaults, so a response never filled in reads as result false,
	 * lastPage false, total 0 and a null trainingBooksList.
	 */
	private boolean result;
	private int total;
	private boolean lastPage;
	private List<TrainListBean> trainingBooksList;

	public void setTotal(int total) {
		this.total = total;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setTrainingBooksList(List<TrainListBean> trainingBooksList) {
		this.trainingBooksList = trainingBooksList;
	}

	public int getTotal() {
		return total;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<TrainListBean> getTrainingBooksList() {
		return trainingBooksList;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

}
