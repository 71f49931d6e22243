/*
 * Holds a banner's order number and URL. orderNum is 0 and url is null until they are set.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private int orderNum;
    private String url;

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getUrl() {
        return url;
    }
}
