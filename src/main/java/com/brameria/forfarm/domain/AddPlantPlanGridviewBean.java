/*
 * Holds a single public name, and instances can be serialized.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class AddPlantPlanGridviewBean implements Serializable {
    public String name;
}
