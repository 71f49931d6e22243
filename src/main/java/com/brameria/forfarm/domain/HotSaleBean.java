/*
 * Serializable product record shared by the product lists. It holds id, name, current price,
 * introduction, minimum buy count and picture as plain fields, with setters and getters that do no
 * checks.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

/**
 * 商品列表项（热卖、发现、搜索、店铺商品）
 */
public class HotSaleBean implements Serializable {

    private String id;
    private String name;
    private String nowPrice;
    private String introduce;
    /**
     * The only numeric field; it is 0 until set, while the String fields start as null.
     */
    private int minBuyNum;
    private String picture;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMinBuyNum(int minBuyNum) {
        this.minBuyNum = minBuyNum;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getMinBuyNum() {
        return minBuyNum;
    }

    public String getPicture() {
        return picture;
    }
}
