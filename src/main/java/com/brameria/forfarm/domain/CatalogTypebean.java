/*
 * Holds a catalog entry's id, name and image as private Strings behind getters and setters. It
 * extends BaseResponse and is Serializable, so it carries whatever fields BaseResponse adds.
 */
package com.brameria.forfarm.domain;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.io.Serializable;

/**
 * 目录实体类
 *
 */
public class CatalogTypebean extends BaseResponse implements Serializable{

    /**
     * Each field is null until its setter is called.
     */
    private String id;
    private String catalogName;
    private String catalogImg;

    public void setId(String id) {
        this.id = id;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCatalogImg(String catalogImg) {
        this.catalogImg = catalogImg;
    }

    public String getId() {
        return id;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCatalogImg() {
        return catalogImg;
    }
}
