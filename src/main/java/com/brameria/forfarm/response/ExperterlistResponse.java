/*
 * Carries one page of ExperterListBean items with a total, a lastPage flag and a result flag, all
 * through plain accessors.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.ExperterListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

public class ExperterlistResponse extends BaseResponse {

	/**
	 * Unlike the public result field in some sibling responses, this one is private and reached
	 * through isResult and setResult; it defaults to false.
	 */
	private boolean result;

	private boolean lastPage;
	private int total;
	private List<ExperterListBean> atTrainingExpertList;

	public void setTotal(int total) {
		this.total = total;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setAtTrainingExpertList(List<ExperterListBean> atTrainingExpertList) {
		this.atTrainingExpertList = atTrainingExpertList;
	}

	public int getTotal() {
		return total;
	}

	public boolean isResult() {
		return result;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public List<ExperterListBean> getAtTrainingExpertList() {
		return atTrainingExpertList;
	}

}
