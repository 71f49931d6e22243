/*
 * Holds one crop kind record in public fields, read and written directly with no accessors,
 * together with its list of AtBasisCropvarietyListBean entries, and implements Serializable.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.AtBasisCropvarietyListBean;

import java.io.Serializable;
import java.util.List;

public class AtBasisCropkindList implements Serializable {

	public List<AtBasisCropvarietyListBean> list;
	public String id;
	public String superKindname;
	public String kindName;
	public String isNewRecord;
	public String kindRemark;
	public String createTime;
	public String creator;
	public String stateFlag;
	/**
	 * The only field with an initializer; every other field starts null until assigned.
	 */
	public boolean isClick = false;
}
