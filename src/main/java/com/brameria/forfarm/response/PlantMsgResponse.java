/*
 * Response bean that carries the previewed plan's crop info together with its event, fertilizer
 * and pesticide lists. All four are read through public fields, and each stays null when the reply
 * omits it.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.AtBasisCropvarietyeventList;
import com.brameria.forfarm.domain.AtBasisFertilizerList;
import com.brameria.forfarm.domain.AtBasisPesticideList;
import com.brameria.forfarm.domain.AtPlanCropinfo;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**
 * 种植计划预览：由品种、面积、土地类型、种植标准和开始时间算出，未保存
 */
public class PlantMsgResponse extends BaseResponse {
	public AtPlanCropinfo atPlanCropinfo;
	public List<AtBasisCropvarietyeventList> atBasisCropvarietyeventList;
	public List<AtBasisFertilizerList> atBasisFertilizerList;
	public List<AtBasisPesticideList> atBasisPesticideList;
}
