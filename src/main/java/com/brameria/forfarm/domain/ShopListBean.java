/*
 * Serializable holder for one shop in a list, with the fields of ShopBean except distance; every
 * field here is a string.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

/**
 * 店铺列表项
 */
public class ShopListBean implements Serializable {

    private String id;
    private String name;
    private String imageName;
    /**
     * Kept as text, so it is null until set rather than 0.
     */
    private String totalCount;// 总销量

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
