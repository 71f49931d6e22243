/*
 * Response bean whose crop kinds are read directly from a public field.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**
 * 作物种类列表（每个种类带其品种）
 */
public class CropkindListResponse extends BaseResponse {
	/**
	 * Null when the reply has no such list.
	 */
	public List<AtBasisCropkindList> atBasisCropkindList;
}
