/*
 * Holds a crop variety event record. Every field is a public String, including days and the remind
 * and finish flags, so any conversion is left to callers.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class AtBasisCropvarietyeventList implements Serializable{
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
