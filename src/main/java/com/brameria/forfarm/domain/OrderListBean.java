/*
 * Serializable plain holder for one product line of an order, with its cart row id, product id,
 * name, picture, price, quantity and unit all kept as strings behind plain getters and setters.
 */
package com.brameria.forfarm.domain;

import java.io.Serializable;

/**
 * 订单商品. id is the cart row the product came from ("" when bought at once).
 */
public class OrderListBean implements Serializable {
    private String id;
    private String proId;
    private String proName;
    private String picture;
    /**
     * Price is held as text, so any total must parse it first.
     */
    private String price;
    /**
     * The quantity is text as well and is null until set.
     */
    private String proNum;
    private String unit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProNum() {
        return proNum;
    }

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
