/*
 * Holds a search type's name and a selection flag with accessors. It extends BaseResponse.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

/**
 * 分类  搜索具体项  bean
 *
 */
public class SearchTypebean extends BaseResponse {

    /**
     * Defaults to false. The getter shares the field's name, isSelect, and the setter is
     * setIsSelect.
     */
    private boolean isSelect;
    private String type_name;

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
