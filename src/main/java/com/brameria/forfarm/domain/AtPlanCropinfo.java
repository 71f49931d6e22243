package com.brameria.forfarm.domain;

import java.io.Serializable;

/**
 * Holds a planting plan for one farmer and crop variety as public String fields. It covers area,
 * costs, expected yield, seed use, planting and harvest times, and a location from province down
 * to village.
 */
public class AtPlanCropinfo implements Serializable {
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
    public String estimatedYield;
    public String seedUse;
    public String seedUseUnit;
    public String outputPushFlag;
    public String plantStime;
    public String plantEtime;
    public String harvestTime;
    /**
     * Each location level is kept as a separate id and name pair. Nothing links the two, so
     * setting one does not update the other.
     */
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
