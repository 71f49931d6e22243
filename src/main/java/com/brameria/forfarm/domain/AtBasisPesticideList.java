/*
 * Holds a pesticide record as public fields. It matches the fertilizer record, with pest names in
 * place of fertilizer names, plus an image name and dosage forms. Every field is a String.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class AtBasisPesticideList implements Serializable {
        public String id;
        public String isNewRecord;
        public String creator;
        public String createTime;
        public String modifier;
        public String modifyTime;
        public String stateFlag;
        public String pestName;
        public String pestVariety;
        public String ingredients;
        public String manufacturer;
        public String unit;
        public String unitPrice;
        public String yieldPermu;
        public String varietyFeatures;
        public String instructions;
        public String classify;
        public String imageName;
        public String dosageForms;
        public String isEffective;
        public String useCaution;
}
