/*
 * Holds a fertilizer record as public fields. Every field is a String, including unit price and
 * yield, so numbers stay text until a caller converts them.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class AtBasisFertilizerList implements Serializable{
    public String id;
    public String isNewRecord;
    public String creator;
    public String createTime;
    public String modifier;
    public String modifyTime;
    public String stateFlag;
    public String fertName;
    public String fertVariety;
    public String ingredients;
    public String manufacturer;
    public String unit;
    public String unitPrice;
    public String yieldPermu;
    public String varietyFeatures;
    public String instructions;
    public String classify;
    public String isEffective;
    public String useCaution;
}
