/*
 * Holds one evaluation entry: its time, name, icon and content as private Strings with getters and
 * setters. It extends BaseResponse. Each field is null until it is set.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class EvaluateListBean extends BaseResponse {
    private String criticTime;
    private String criticName;
    private String criticIcon;
    private String criticConton;

    public String getCriticTime() {
        return criticTime;
    }

    public void setCriticTime(String criticTime) {
        this.criticTime = criticTime;
    }

    public String getCriticName() {
        return criticName;
    }

    public void setCriticName(String criticName) {
        this.criticName = criticName;
    }

    public String getCriticIcon() {
        return criticIcon;
    }

    public void setCriticIcon(String criticIcon) {
        this.criticIcon = criticIcon;
    }

    public String getCriticConton() {
        return criticConton;
    }

    public void setCriticConton(String criticConton) {
        this.criticConton = criticConton;
    }
}
