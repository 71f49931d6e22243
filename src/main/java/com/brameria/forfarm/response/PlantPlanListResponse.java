/*
 * Response bean whose list of plans is read from one public field.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.PlantplanListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**
 * 种植计划列表
 */
public class PlantPlanListResponse extends BaseResponse {
	public List<PlantplanListBean> atPlanCropinfoList;
}
