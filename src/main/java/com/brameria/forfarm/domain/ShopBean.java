/*
 * Serializable holder for one recommended shop, with its id, name, image name, a whole-number
 * total count and an optional distance, behind plain getters and setters.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

/**
 * 首页推荐店铺
 */
public class ShopBean implements Serializable {

    private String id;
    private String name;
    private String imageName;
    /**
     * This count is an int, so a missing value reads as 0, unlike the text count in ShopListBean.
     */
    private int totalCount;
    /**
     * 距离（公里），未定位时为空
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
