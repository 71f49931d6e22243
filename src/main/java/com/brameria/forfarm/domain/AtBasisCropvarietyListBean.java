/*
 * Holds a crop variety record as public fields. Every field is a String, including yields, prices,
 * costs and the flags, so callers must convert any numbers themselves. Because it is Serializable,
 * instances can be written with Java serialization.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class AtBasisCropvarietyListBean implements Serializable{
    public String id;
    public String isNewRecord;
    public String creator;
    public String createTime;
    public String stateFlag;
    public String cropkindId;
    public String varietyName;
    public String imageName;
    public String yieldPermu;//产量
    public String unitPrice;//单价
    public String totalCost;//总成本
    public String harvestPeriod;
    //栽培要点
    public String plantPoints;
    //种植要点
    public String growingCaution;
    public String manufacturer;
    public String maturePeriod;
    public String insuranceCost;
    public String varietyFeatures;
    public String kindName;
    public String unit;
    public String isEffective;
    public String harvestExp;
    public String usePermu;
}
