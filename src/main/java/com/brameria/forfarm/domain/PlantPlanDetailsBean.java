/*
 * Holds one plan event record. Its public String fields are the same as those of
 * AtBasisCropvarietyeventList, and it is Serializable.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class PlantPlanDetailsBean implements Serializable{

    public String id;
    public String isNewRecord;
    public String creator;
    public String createTime;
    public String modifier;
    public String modifyTime;
    public String stateFlag;
    public String cropvarietyId;
    public String varietyName;
    public String eventTime;
    public String eventType;
    public String inputsObjtype;
    public String days;
    public String needRemind;
    public String evnetFinishStatus;
}
