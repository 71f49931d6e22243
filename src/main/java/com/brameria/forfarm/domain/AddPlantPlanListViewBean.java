/*
 * Holds a name, a click flag and a list of grid items. The list starts out null.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;
import java.util.List;

public class AddPlantPlanListViewBean implements Serializable{
    public String name;
    public boolean isClick;
    public List<AddPlantPlanGridviewBean> list;
}
