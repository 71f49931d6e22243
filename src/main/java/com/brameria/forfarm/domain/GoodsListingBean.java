package com.brameria.forfarm.domain;

import java.io.Serializable;

/**
 * 购物车商品. id is the cart row's id; checked is "y" or "n" as the server keeps it, and choose
 * is the screen's own copy of it.
 */
public class GoodsListingBean implements Serializable {
    private String id;
    private String proName;
    private String picture;
    private String price;
    private String proNum;
    private String checked;
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
