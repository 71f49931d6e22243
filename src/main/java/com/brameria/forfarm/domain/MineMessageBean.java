/*
 * Holds one message's content with a getter and setter. It extends BaseResponse.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

public class MineMessageBean extends BaseResponse {
   private  String messageConton;

    public String getMessageConton() {
        return messageConton;
    }

    public void setMessageConton(String messageConton) {
        this.messageConton = messageConton;
    }
}
