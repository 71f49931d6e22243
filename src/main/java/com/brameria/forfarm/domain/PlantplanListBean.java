/*
 * Holds a planting plan row. It has the planting plan fields plus text forms of the plant and
 * harvest times and the growth progress values.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class PlantplanListBean implements Serializable {

    public String id;
    public String isNewRecord;
    public String creator;
    public String createTime;
    public String modifier;
    public String modifyTime;
    public String stateFlag;
    public String farmerId;
    public String farmerName;
    public String plantArea;
    public String planApprovereslut;
    public String kindId;
    public String kindName;
    public String varietyId;
    public String varietyName;
    public String varietyImageName;
    public String landType;
    public String totalCosts;
    public String seedCosts;
    public String estimatedYield;//预计产量
    public String seedUse;
    /**
     * These Str fields sit beside plantStime, plantEtime and harvestTime. Both forms are separate
     * fields, and nothing keeps them in step.
     */
    public String harvestTimeStr;
    public String plantEtimeStr;
    public String plantStimeStr;
    /**
     * This is the only int field, and it is 0 until it is set. growingRatio, next to it, is a
     * String.
     */
    public int growingDays;//生长天数
    public String growingRatio; //生长百分比
    public String seedUseUnit;
    public String outputPushFlag;
    public String plantStime;
    public String plantEtime;
    public String harvestTime;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String countyId;
    public String countyName;
    public String townsId;
    public String townsName;
    public String villageId;
    public String villageName;
    public String plantStandards;

    public String maturePeriod;
    public String insuranceCost;
}
