/*
 * Holds one attention entry's icon and name as private Strings with accessors. It extends
 * BaseResponse.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class MineAttentionBean extends BaseResponse {

    private String attentionIcon;
    private String attentionName;

    public String getAttentionIcon() {
        return attentionIcon;
    }

    public void setAttentionIcon(String attentionIcon) {
        this.attentionIcon = attentionIcon;
    }

    public String getAttentionName() {
        return attentionName;
    }

    public void setAttentionName(String attentionName) {
        this.attentionName = attentionName;
    }
}
