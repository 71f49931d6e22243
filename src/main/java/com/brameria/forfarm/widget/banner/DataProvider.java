/*
 * Builds a new list of four mipmap resource ids in a fixed order, so each caller gets its own list
 * to change.
 */
package com.brameria.forfarm.widget.banner;

import com.brameria.forfarm.R;

import java.util.ArrayList;

public class DataProvider {
    public static ArrayList<Integer> getUserGuides() {
        ArrayList<Integer> datas = new ArrayList<>();
        datas.add(R.mipmap.welcome_expert);
        datas.add(R.mipmap.welcome_finance);
        datas.add(R.mipmap.welcome_plant);
        datas.add(R.mipmap.welcome_training);
        return datas;
    }
}
