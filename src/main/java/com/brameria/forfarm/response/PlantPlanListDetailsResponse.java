/*
 * Response bean that carries one saved plan's crop info together with its event, fertilizer and
 * pesticide lists. All four are public fields that stay null when the reply omits them.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.domain.AtBasisFertilizerList;
import com.brameria.forfarm.domain.AtBasisPesticideList;
import com.brameria.forfarm.domain.AtPlanCropinfo;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**
 * 种植计划详情
 */
public class PlantPlanListDetailsResponse extends BaseResponse {
	public AtPlanCropinfo atPlanCropinfo;
	public List<AtBasisCropvarietyeventList> atBasisCropvarietyeventList;
	public List<AtBasisFertilizerList> atBasisFertilizerList;
	public List<AtBasisPesticideList> atBasisPesticideList;
}
